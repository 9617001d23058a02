/*
 * Holds a card query's parameters and renders them as a compact string. Non-blank search text is
 * rendered alone; otherwise feed preference ids, types and emphases appear as tagged groups.
 */
package org.valnoria.gliv.model.repo.card

import org.valnoria.gliv.model.data.CardType
import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.Uuid

class CardsRequest(
    feedPrefs: List<Uuid>? = null,
    emphases: List<Emphasis>? = null,
    types: List<CardType>? = null,
    val searchText: String? = null,
) {
    // Filters only apply when there is no search text
    val feedPrefIds = feedPrefs?.map { it.toString() }.takeIf { searchText.isNullOrBlank() }
    /**
     * Enum values are kept as their lowercased names.
     */
    val emphasisFilters = emphases?.map { it.name.lowercase() }.takeIf { searchText.isNullOrBlank() }
    val typeFilters = types?.map { it.name.lowercase() }.takeIf { searchText.isNullOrBlank() }

    override fun toString(): String {
        if (!searchText.isNullOrBlank()) {
            return "s{$searchText}s"
        }
        // Groups are written as feed prefs, then types, then emphases.
        val stringBuilder = StringBuilder()
        feedPrefIds?.also {
            // A comma separator is added only after a group has already been written.
            if (stringBuilder.isNotEmpty()) stringBuilder.append(", ")
            stringBuilder.append(it.joinToString(prefix = "p{", postfix = "}p"))
        }
        typeFilters?.also {
            if (stringBuilder.isNotEmpty()) stringBuilder.append(", ")
            stringBuilder.append(it.joinToString(prefix = "t{", postfix = "}t"))
        }
        emphasisFilters?.also {
            if (stringBuilder.isNotEmpty()) stringBuilder.append(", ")
            stringBuilder.append(it.joinToString(prefix = "e{", postfix = "}e"))
        }
        // An empty list still emits its tags, such as "p{}p". The result is empty only when all
        // three lists are null.
        return stringBuilder.toString()
    }
}
