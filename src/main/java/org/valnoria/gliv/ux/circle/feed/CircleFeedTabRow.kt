/*
 * Shows one tab per CircleFeedTab entry, marks the given tab as selected and reports taps through
 * the callback; the caller must pass the new tab back in for the highlight to move.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.ux.circle.list.CircleFeedTab

/**
 * Tab row button selection styling
 */
internal class CircleFeedTabRow(private val selectedTab: CircleFeedTab, private val onSelectTab: (selectedTab: CircleFeedTab) -> Unit) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        PrimaryTabRow(
            selectedTabIndex = selectedTab.ordinal,
            containerColor = MaterialTheme.colorScheme.surface,
            tabs = {
                CircleFeedTab.entries.forEach { tab ->
                    val selected = tab == selectedTab
                    // Selected tabs take the primary colour and others the onBackground colour;
                    // tapping the already selected tab still calls onSelectTab.
                    Tab(
                        selected = selected,
                        onClick = {
                            onSelectTab(tab)
                        },
                        selectedContentColor = MaterialTheme.colorScheme.primary,
                        unselectedContentColor = MaterialTheme.colorScheme.onBackground,
                    ) {
                        // The title comes from the entry's string resource id.
                        Text(
                            text = stringResource(tab.titleId),
                            modifier = Modifier.padding(12.dp)
                        )
                    }
                }
            })
    }
}
