/*
 * Opens the detail screen for a thought item, routing by the id of its note and leaving the other
 * two route arguments null.
 */
package org.valnoria.gliv.ux.thought.list

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.thought.detail.ThoughtDetailRoute
import org.valnoria.gliv.ux.thought.main.ThoughtItem

class OpenThoughtDetailAction(private val navigator: Navigator?) : (ThoughtItem) -> Unit {
    override fun invoke(item: ThoughtItem) {
        navigator?.navigateSafely(ThoughtDetailRoute(item.thought.note.id, null, null))
    }
}
