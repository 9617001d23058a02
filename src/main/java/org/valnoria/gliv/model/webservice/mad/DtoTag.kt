/*
 * Serializable tag holding an id, rootId and label, where any missing key decodes to null.
 */
package org.valnoria.gliv.model.webservice.mad

import kotlinx.serialization.Serializable

/**
 * Not a data class, so two tags with equal fields still compare unequal.
 */
@Serializable
class DtoTag(
    val id: String? = null,
    val rootId: String? = null,
    val label: String? = null,
)
