/*
 * Renders the uppercase label of one circle tab, with its color set by whether the tab is
 * selected.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.R

private class CircleTabLabel(
    private val isSelected: Boolean,
    private val tab: CircleTab,
    private val circlesCount: Int?,
    private val eventCount: Int?,
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // A count is shown only when it is known. The conversations tab uses circlesCount and the
        // events tab uses eventCount. A null count, or any other tab, falls back to the tab's
        // plain title. For example, EVENTS with eventCount 3 formats the activities-count string
        // with 3.
        val label: String = when {
            tab == CircleTab.CONVERSATIONS && circlesCount != null -> stringResource(
                R.string.circles_tab_conversations_count,
                circlesCount
            )
            tab == CircleTab.EVENTS && eventCount != null -> stringResource(
                R.string.circles_tab_activities_count,
                eventCount
            )
            else -> stringResource(tab.titleId)
        }
        // Uppercasing follows the current Compose locale. A selected tab uses the theme's primary
        // color, and any other tab uses onBackground.
        Text(
            text = label.toUpperCase(Locale.current),
            modifier = Modifier.padding(12.dp),
            color = if (isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body2
        )
    }
}
