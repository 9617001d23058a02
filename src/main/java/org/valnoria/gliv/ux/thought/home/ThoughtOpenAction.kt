/*
 * Opening a thought marks it as seen in the view model, then navigates to its deep link.
 */
package org.valnoria.gliv.ux.thought.home

import org.valnoria.gliv.ui.base.Navigator

internal class ThoughtOpenAction(
    private val viewModel: ThoughtsViewModel,
    private val navigator: Navigator?,
) : (ThoughtItem) -> Unit {
    override fun invoke(item: ThoughtItem) {
        viewModel.markSeen(item)
        // When there is no navigator, only the seen mark happens.
        navigator?.navigateSafely(navigator.deepLinks.thoughtView(item.thought.note.id))
    }
}
