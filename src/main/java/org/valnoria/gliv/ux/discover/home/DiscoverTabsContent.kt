/*
 * Draws one Tab per DiscoverTab entry, in declaration order. The tab equal to selectedTab's
 * current value gets both the selected flag and the primary text color.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
internal fun DiscoverTabsContent(
    state: DiscoverHomeState,
    selectedTab: MutableState<DiscoverTab>,
) {
    // Clicks only report to state.onSelectTab and never write selectedTab, so the highlight moves
    // only when that state's owner updates it.
    DiscoverTab.entries.forEach { tab ->
        Tab(
            selected = tab == selectedTab.value,
            onClick = { state.onSelectTab(tab) },
            content = {
                Text(
                    text = stringResource(tab.titleResId, "FSY"),
                    modifier = Modifier.padding(12.dp),
                    color = if (tab == selectedTab.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyMedium,
                )
            },
        )
    }
}
