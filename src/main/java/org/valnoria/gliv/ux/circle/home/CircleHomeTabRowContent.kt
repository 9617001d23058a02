/*
 * Draws a scrollable tab row with one tab per CircleTab entry, marking the selected tab and
 * sending clicks to onSelectTab. Conversations and NeedsAttention titles include their counts when
 * those counts are non-null. Every other tab, and either of those two when its count is null, uses
 * the tab's own title resource.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import org.valnoria.gliv.ux.circle.list.CircleTab
import org.valnoria.liv.R

class CircleHomeTabRowContent(
    private val selectedTab: CircleTab,
    private val onSelectTab: (CircleTab) -> Unit,
    private val circlesCount: Int?,
    private val administrationCount: Int?,
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // selectedTabIndex is the enum ordinal, which matches because the tabs below are emitted
        // in CircleTab.entries order, so reordering either side would highlight the wrong tab.
        PrimaryScrollableTabRow(
            selectedTabIndex = selectedTab.ordinal,
            modifier = Modifier,
            containerColor = MaterialTheme.colorScheme.surface,
        ) {
            CircleTab.entries.forEach { tab ->
                val onClick = remember(onSelectTab, tab) { { onSelectTab(tab) } }
                Tab(
                    selected = tab == selectedTab,
                    onClick = onClick,
                    selectedContentColor = MaterialTheme.colorScheme.primary,
                    unselectedContentColor = MaterialTheme.colorScheme.onBackground,
                ) {
                    // Tabs with a known count show it in their title
                    val title = if (tab == CircleTab.Conversations && circlesCount != null) {
                        stringResource(R.string.circles_tab_conversations_count, circlesCount)
                    } else if (tab == CircleTab.NeedsAttention && administrationCount != null) {
                        stringResource(R.string.circles_tab_administration_count, administrationCount)
                    } else {
                        stringResource(tab.titleId)
                    }
                    Text(title, Modifier.padding(12.dp))
                }
            }
        }
    }
}
