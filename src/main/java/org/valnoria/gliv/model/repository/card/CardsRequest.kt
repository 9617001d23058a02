/*
 * Holds the inputs of a card query and renders them as a compact string. Ids and enum names become
 * plain strings at construction. A non-blank search text suppresses every filter list, and
 * toString prints either the search text or the remaining filters.
 */
package org.valnoria.gliv.model.repository.card

import java.util.Locale
import org.valnoria.gliv.model.data.CardType
import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.Uuid

class CardsRequest(
    uuids: List<Uuid>? = null,
    emphases: List<Emphasis>? = null,
    cardTypes: ArrayList<CardType>? = null,
    searchText: String? = null,
    val excludeInjected: Boolean = false,
) {
    val searchText = searchText

    // Filters are dropped whenever a search text is given
    val feedPrefIds =
        uuids?.map { it.uuid }?.takeUnless { !searchText.isNullOrBlank() }

    /**
     * Locale.ROOT keeps the lowercased names the same whatever the device locale is.
     */
    val emphasisFilters =
        emphases?.map { it.name.lowercase(Locale.ROOT) }?.takeUnless { !searchText.isNullOrBlank() }
    val typeFilters =
        cardTypes?.map { it.name.lowercase(Locale.ROOT) }?.takeUnless { !searchText.isNullOrBlank() }

    /**
     * A non-blank search text alone decides the output, e.g. "cat" gives s{cat}s, and otherwise
     * the non-null lists are appended in p, t, e order.
     */
    override fun toString(): String = if (!searchText.isNullOrBlank()) {
        "s{$searchText}s"
    } else {
        buildString {
            feedPrefIds?.let {
                // A comma goes only between groups, e.g. ids [a] and types [x] give "p{a}p,
                // t{x}t", while no filters give an empty string.
                if (isNotEmpty()) append(", ")
                append(it.joinToString(prefix = "p{", postfix = "}p"))
            }
            typeFilters?.let {
                if (isNotEmpty()) append(", ")
                append(it.joinToString(prefix = "t{", postfix = "}t"))
            }
            emphasisFilters?.let {
                if (isNotEmpty()) append(", ")
                append(it.joinToString(prefix = "e{", postfix = "}e"))
            }
        }
    }
}
