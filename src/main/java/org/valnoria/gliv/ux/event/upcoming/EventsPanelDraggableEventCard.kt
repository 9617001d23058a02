/*
 * Captures an event item, a drag flag, a modifier, the inner content and two callbacks. When
 * invoked as a composable lambda, it forwards them unchanged to DraggableEventCard. Its Composer
 * and change-flag arguments go unused, so this wrapper does no recomposition bookkeeping of its
 * own.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class EventsPanelDraggableEventCard(
    private val item: EventItem,
    private val draggable: Boolean,
    private val modifier: Modifier,
    private val content: @Composable () -> Unit,
    private val onAction: (EventItem, Boolean) -> Unit,
    private val onItemClick: (EventItem) -> Unit,
): @Composable (Composer?, Int) -> Unit {
    @Composable override fun invoke(p1: Composer?, p2: Int) {
        DraggableEventCard(
            item = item,
            draggable = draggable,
            modifier = modifier,
            content = content,
            onAction = onAction,
            onItemClick = onItemClick,
        )
    }
}
