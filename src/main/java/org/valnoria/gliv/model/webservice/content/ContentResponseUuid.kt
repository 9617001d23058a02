/*
 * Same paged shape as the tag response but carrying Uuid values; an absent limit or offset decodes
 * as zero.
 */
package org.valnoria.gliv.model.webservice.content

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid

@Serializable
data class ContentResponseUuid(
    val data: List<Uuid>,
    val limit: Int = 0,
    val offset: Int = 0,
    val total: Int,
    val correlationToken: String,
)
