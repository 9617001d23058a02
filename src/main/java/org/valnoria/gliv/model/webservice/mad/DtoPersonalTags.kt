/*
 * Serializable list of Uuid values with a total and a correlation token, each defaulting to null
 * when absent.
 */
package org.valnoria.gliv.model.webservice.mad

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid

@Serializable
data class DtoPersonalTags(
    val data: List<Uuid>? = null,
    val total: Int? = null,
    val correlationToken: String? = null,
) {
}
