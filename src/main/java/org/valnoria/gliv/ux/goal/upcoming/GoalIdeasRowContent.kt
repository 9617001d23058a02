/*
 * Fills a lazy row with one clickable idea card per content item, each of the given width, and
 * then adds a trailing blank spacer.
 */
package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import org.valnoria.gliv.model.data.Content

class GoalIdeasRowContent(
    private val cardWidth: Dp,
    private val ideas: List<Content>,
    private val onClick: (Content) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Items are addressed by index only, and every card shares the one onClick callback. An
        // empty list yields only the spacer.
        scope.items(ideas.size) { i ->
            GoalIdeaCard(
                width = cardWidth,
                item = ideas[i],
                modifier = null,
                onClick,
            )
        }
        // The spacer is as wide as one card, which leaves a card's width of empty space after the
        // last card.
        scope.item {
            Spacer(
                modifier = Modifier.width(
                    width = cardWidth,
                )
            )
        }
    }
}
