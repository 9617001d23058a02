/*
 * Builds a flow-row content lambda that lays out the suggestions in list order, one pill each, all
 * sharing the same creation callback.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.data.Uuid

// Flow row content: one pill per suggestion.
@OptIn(ExperimentalLayoutApi::class)
internal fun suggestionPillsListContent(
    elementList: List<ThoughtPill>,
    createThought: (uuid: Uuid, pill: ThoughtPill, index: Int) -> Unit,
): @Composable FlowRowScope.() -> Unit = {
    for (suggestion in elementList) {
        // An empty list yields an empty row.
        SuggestionPill(suggestion, createThought)
    }
}
