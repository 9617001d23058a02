/*
 * Holds optional deep-link parts, each null when absent.
 */
package org.valnoria.gliv.model.data

import org.valnoria.gliv.model.webservice.mad.DtoAction

data class DeepLinkData(
    val reference: ItemReference? = null,
    val action: DtoAction? = null,
    val renditions: String? = null,
) {
    // Generated per instance; not part of equals/hashCode/copy
    val id: Uuid = Uuid()

    /**
     * True when at least one of the three parts is present.
     */
    fun hasData() = reference != null || action != null || renditions != null
}
