/*
 * Selects the item in the list state, then opens the add-to-collection route. A null navigator
 * skips only the navigation, not the selection.
 */
package org.valnoria.gliv.ux.thought.list

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.thought.addtocollection.AddToCollectionRoute
import org.valnoria.gliv.ux.thought.main.ThoughtItem

class SelectAndAddToCollection(private val state: ThoughtListState, private val navigator: Navigator?) : (ThoughtItem) -> Unit {
    override fun invoke(item: ThoughtItem) {
        state.onSelectThought(item)
        // The tag id is null when the thought has no tag.
        navigator?.navigateSafely(AddToCollectionRoute(item.thought.tag?.id, false))
    }
}
