/*
 * UI entry points that set the search text, start searches and edit the recent-search list held by
 * the card API.
 */
package org.valnoria.gliv.ux.discover.search

internal fun DiscoverSearchViewModel.setSearchText(text: String) {
    searchTextFlow.value = text
}

internal fun DiscoverSearchViewModel.searchCurrentText() {
    trySearch(searchTextFlow.value)
}

internal fun DiscoverSearchViewModel.removeRecentSearch(text: String) {
    val recentSearches = cardApi.recentSearchesFlow
    // Every entry equal to the text is dropped, duplicates included; an absent text leaves the
    // contents unchanged.
    val updated = recentSearches.value.filterNot { it == text }
    recentSearches.value = updated
}

internal fun DiscoverSearchViewModel.trySearchFor(text: String) {
    trySearch(text)
}
