/*
 * Card list plus optional exception text, where missing keys default to an empty list and null.
 */
package org.valnoria.gliv.model.data

import kotlinx.serialization.Serializable

@Serializable
data class DtoCards(
    val cards: List<DtoCard> = emptyList(),
    val exception: String? = null,
)
