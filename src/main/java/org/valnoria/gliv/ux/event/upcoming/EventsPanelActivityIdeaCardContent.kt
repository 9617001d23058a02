/*
 * Captures a card width, a content item, a modifier and a click handler so that a composable
 * lambda can later render ActivityIdeaCard with them. The Composer and change-flag arguments are
 * ignored.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import org.valnoria.gliv.model.data.Content

class EventsPanelActivityIdeaCardContent(
    private val width: Dp,
    private val content: Content,
    private val modifier: Modifier,
    private val onClick: (Content) -> Unit,
): @Composable (Composer?, Int) -> Unit {
    @Composable override fun invoke(composer: Composer?, changed: Int) { ActivityIdeaCard(width, content, modifier, onClick) }
}
