/*
 * Maps each search row kind to the layout resource that SearchAdapter inflates for it.
 */
package org.valnoria.gliv.ux.discover.feed

import androidx.annotation.LayoutRes
import org.valnoria.gliv.R

enum class SearchType(@LayoutRes val layoutId: Int) {
    HEADER(R.layout.item_search_header),
    RECENT(R.layout.item_search),
    SUGGESTION(R.layout.item_search)
}
