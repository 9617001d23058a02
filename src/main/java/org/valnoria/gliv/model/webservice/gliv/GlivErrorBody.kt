/*
 * Holds a deserializable error response whose fields all default to null when absent.
 */
package org.valnoria.gliv.model.webservice.gliv

import kotlinx.serialization.Serializable

@Serializable
data class GlivErrorBody(
    val type: String? = null,
    val errors: List<ErrorsItem>? = null,
    val warnings: List<WarningsItem?>? = null
)
