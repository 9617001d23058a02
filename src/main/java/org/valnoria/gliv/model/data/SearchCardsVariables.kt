/*
 * Serializable wrapper that holds the search text for a card search.
 */
package org.valnoria.gliv.model.data

import kotlinx.serialization.Serializable

@Serializable
data class SearchCardsVariables(
    val searchText: String
)
