/*
 * Generic envelope for content query results: the items, paging counts and a correlation token.
 */
package org.valnoria.gliv.model.ws.content

import kotlinx.serialization.Serializable

@Serializable
data class ContentResponse<D> (
    val data: List<D>,
    val limit: Int = 0,
    val offset: Int = 0,
    val total: Int,
    val correlationToken: String
)
