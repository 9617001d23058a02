/*
 * Serializable record of one warning entry; every field is nullable.
 */
package org.valnoria.gliv.model.webservice.gliv

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when any key is absent.
 */
@Serializable
data class WarningsItem(
    val severity: String? = null,
    val documentation: String? = null,
    val type: String? = null,
    val error: String? = null,
    val fields: List<String?>? = null,
)
