/*
 * Describes one serializable error entry; every field defaults to null, so missing keys still
 * decode.
 */
package org.valnoria.gliv.model.webservice.gliv

import kotlinx.serialization.Serializable

@Serializable
data class ErrorsItem(
    val severity: String? = null,
    val documentation: String? = null,
    val type: String? = null,
    val error: String? = null,
    val fields: List<String?>? = null,
)
