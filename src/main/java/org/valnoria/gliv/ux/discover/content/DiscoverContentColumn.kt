/*
 * Stacks the discover content items top to bottom in a column that scrolls vertically. Every item
 * renderer gets the same screen state, and a fixed bottom margin follows the items.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import org.valnoria.liv.R

@Composable
internal fun DiscoverContentColumn(
    content: List<ContentItem>?,
    state: DiscoverContentState,
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        // A null list draws no items, but the spacer below is still added.
        content?.forEach { contentItem ->
            ContentItem(
                contentItem,
                state
            )
        }
        // Because the spacer sits after the items, the margin adds to the scrollable height below
        // the last item.
        Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
    }
}
