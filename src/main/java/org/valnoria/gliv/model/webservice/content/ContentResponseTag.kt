/*
 * Holds one decoded page of tags; a missing limit or offset becomes zero, but total and
 * correlationToken must be present.
 */
package org.valnoria.gliv.model.webservice.content

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.webservice.mad.DtoTag

@Serializable
data class ContentResponseTag(
    val data: List<DtoTag>,
    val limit: Int = 0,
    val offset: Int = 0,
    val total: Int,
    val correlationToken: String,
)
