package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.ux.goal.upcoming.UpcomingItem

/**
 * Captures card inputs; selected and modifier pass through to UpcomingCard as given.
 */
class UpcomingCardContent(
    private val item: UpcomingItem,
    private val selected: Boolean,
    private val modifier: Modifier,
    private val onClick: (UpcomingItem) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        UpcomingCard(item, selected, modifier, onClick)
    }
}
