package org.valnoria.gliv.ux.discover.search

import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.cardType

internal fun isSearchResultContent(content: Content): Boolean {
    // Card types at ordinals 13 and 14 are left out of search results
    val ordinal = content.cardType.ordinal
    // Ordinal checks break silently if the card type enum is reordered.
    return ordinal != 13 && ordinal != 14
}
