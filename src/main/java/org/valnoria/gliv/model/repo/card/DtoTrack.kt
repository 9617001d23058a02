/*
 * Serializable track record holding optional metadata, item and number, plus an id derived from
 * the metadata.
 */
package org.valnoria.gliv.model.repo.card

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.model.ws.mad.DtoProperties

@Serializable
data class DtoTrack(
    val metaProperties: DtoProperties? = null,
    val trackItem: DtoTrackItem? = null,
    val trackNumber: Int? = null,
) {
    /**
     * Computed once at construction; as a body property it is left out of equals, hashCode and
     * copy.
     */
    val id: String = (metaProperties?.id?.toString()).preferEmpty()
}
