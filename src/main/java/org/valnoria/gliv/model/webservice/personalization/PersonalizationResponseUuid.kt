/*
 * Holds a decoded list of UUIDs plus paging counts; limit and offset become 0 when the input omits
 * them.
 */
package org.valnoria.gliv.model.webservice.personalization

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid

@Serializable
class PersonalizationResponseUuid(
    val data: List<Uuid>,
    val limit: Int = 0,
    val offset: Int = 0,
    val total: Int,
    val correlationToken: String,
)
