/*
 * Deserialized response with a card list, empty by default, and an optional exception string.
 */
package org.valnoria.gliv.model.webservice.mad

import kotlinx.serialization.Serializable

@Serializable
class DtoCards(

    val cards: List<DtoCard> = listOf(),

    val exception: String? = null,

    )
