/*
 * Serializable favorites payload; missing keys fall back to an empty list and null.
 */
package org.valnoria.gliv.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DtoFavorites(
    @SerialName("favorites") val ids: List<String> = emptyList(),
    val exception: String? = null,
)
