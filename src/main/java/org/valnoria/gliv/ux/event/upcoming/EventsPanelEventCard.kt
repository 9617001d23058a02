/*
 * Captures an event item, an expansion flag, a modifier, the inner content and an action callback.
 * When invoked as a composable lambda, it forwards them unchanged to EventCard. The Composer and
 * change-flag arguments are ignored.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class EventsPanelEventCard(
    private val item: EventItem,
    private val isExpanded: Boolean,
    private val modifier: Modifier,
    private val content: @Composable () -> Unit,
    private val onAction: (EventItem, Boolean) -> Unit,
): @Composable (Composer?, Int) -> Unit {
    @Composable override fun invoke(p1: Composer?, p2: Int) {
        EventCard(
            item = item,
            isExpanded = isExpanded,
            modifier = modifier,
            content = content,
            onAction = onAction,
        )
    }
}
