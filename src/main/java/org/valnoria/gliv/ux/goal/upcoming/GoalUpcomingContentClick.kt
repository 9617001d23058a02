/*
 * No-argument click callback that forwards its fixed content item to the wrapped handler.
 */
package org.valnoria.gliv.ux.goal.upcoming

import org.valnoria.gliv.model.data.Content

class GoalUpcomingContentClick(
    private val onClick: (Content) -> Unit,
    private val content: Content
) : () -> Unit {
    override fun invoke() {
        onClick(content)
    }
}
