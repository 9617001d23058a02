/*
 * Renders a tab row with one tab per GoalTab entry and reports clicks through onChange. The caller
 * holds the selection and must pass the clicked tab back before the highlight moves.
 */
package org.valnoria.gliv.ux.goal.list.common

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
import org.valnoria.gliv.ux.goal.list.GoalTab

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GoalTabs(
    selectedTab: GoalTab,
    onChange: (GoalTab) -> Unit,
) {
    // The selected index is the enum ordinal. It matches each tab's position below because both
    // follow the declaration order of GoalTab.entries.
    PrimaryTabRow(
        selectedTabIndex = selectedTab.ordinal,
        containerColor = MaterialTheme.colorScheme.surface,
    ) {
        GoalTab.entries.forEach { tab ->
            val isSelected = tab == selectedTab
            Tab(
                selected = isSelected,
                onClick = { onChange(tab) },
            ) {
                Text(
                    text = stringResource(tab.nameId),
                    modifier = Modifier.padding(12.dp),
                    color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
