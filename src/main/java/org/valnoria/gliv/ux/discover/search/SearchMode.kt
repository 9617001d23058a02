package org.valnoria.gliv.ux.discover.search

import co.touchlab.kermit.Logger
import org.valnoria.gliv.ux.discover.search.DiscoverSearchViewModel.SearchMode

internal fun resolveSearchMode(
    current: SearchMode,
    text: String,
    refreshing: Boolean,
    model: DiscoverSearchViewModel,
): SearchMode {
    var mode = current
    // Ordinals 0 and 1 always leave as RECENT_SEARCHES or FILTERED_TAGS depending on whether the text is empty,
    // recording the text for the later comparison.
    when (mode.ordinal) {
        0, 1 -> {
            mode = if (text.isEmpty()) SearchMode.RECENT_SEARCHES else SearchMode.FILTERED_TAGS
            model.previousText = text
        }
        2 -> {
            // Results show only on a refresh that has just finished, a true-to-false change, not
            // while one is still running.
            if (model.wasRefreshing && !refreshing) {
                mode = SearchMode.FILTERED_SAVED_CARDS
            }
            model.wasRefreshing = refreshing
        }
        3 -> {
            // In results mode, any text that differs from the recorded text sends the state back
            // to FILTERED_TAGS.
            if (text != model.previousText) {
                // if current changes, then it must be from user text change
                mode = SearchMode.FILTERED_TAGS
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }

    // The shared flow is written only on change, so observers see no repeated states.
    if (mode != model._searchModeFlow.value) {
        // A state transition occurred
        Logger.v { "previous (${model.previousText}), current (${model.searchTextFlow.value}), from ${model._searchModeFlow.value}, to $mode, refreshing $refreshing" }
        model._searchModeFlow.value = mode
    }

    return mode
}
