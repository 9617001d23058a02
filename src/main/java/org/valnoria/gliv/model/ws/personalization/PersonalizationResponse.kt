/*
 * Generic paged result; limit and offset default to 0 when missing, while total and
 * correlationToken must be present.
 */
package org.valnoria.gliv.model.ws.personalization

import kotlinx.serialization.Serializable

@Serializable
class PersonalizationResponse<T>(
    val data: List<T>,
    val limit: Int = 0,
    val offset: Int = 0,
    val total: Int,
    val correlationToken: String
)
