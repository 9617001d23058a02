/*
 * Restart callback for CircleFeedTabs that keeps the selected tab, the selection handler and a
 * Modifier.Companion value.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import org.valnoria.gliv.ux.circle.list.CircleFeedTab

// Restarts CircleFeedTabs on recomposition
class CircleFeedTabsRecompose(
    val tab: CircleFeedTab,
    val companion: Modifier.Companion,
    val onSelect: (CircleFeedTab) -> Unit,
    changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val updateChangedFlags = updateChangedFlags(1)
        // The stored Modifier.Companion is the empty Modifier object, so CircleFeedTabs gets no
        // extra modifiers. The changed mask is always updateChangedFlags(1).
        CircleFeedTabs(tab, companion, onSelect, composer, updateChangedFlags)
    }
}
