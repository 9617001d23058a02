package org.valnoria.gliv.model.webservice.mad

import kotlinx.serialization.Serializable

/**
 * A page of tags as the tag endpoints return it.
 */
@Serializable
data class DtoTags(
    val data: List<DtoTag>? = null,
)
