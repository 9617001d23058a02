/*
 * Renders the CircleTabs overload that takes an explicit tab, a selected id and a highlighted id,
 * either of which may be null, plus a callback for tab selection.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.Composable
import org.valnoria.gliv.ux.circle.list.CircleTab

private class CircleTabsSelectedContent(
    private val tab: CircleTab,
    private val selectedId: Int?,
    private val highlightedId: Int?,
    private val onSelectTab: (CircleTab) -> Unit
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        CircleTabs(tab, selectedId, highlightedId, onSelectTab)
    }
}
