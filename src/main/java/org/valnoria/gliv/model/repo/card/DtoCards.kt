/*
 * Holds a deserialized card list and an optional exception text; absent fields default to empty
 * and null.
 */
package org.valnoria.gliv.model.repo.card

import kotlinx.serialization.Serializable

@Serializable
class DtoCards(
    val cards: List<DtoCard> = emptyList(),
    val exception: String? = null,
)
