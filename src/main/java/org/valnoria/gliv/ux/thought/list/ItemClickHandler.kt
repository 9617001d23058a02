/*
 * Wraps an item-click callback as a function object that forwards each item unchanged.
 */
package org.valnoria.gliv.ux.thought.list

import org.valnoria.gliv.ux.thought.main.ThoughtItem

class ItemClickHandler(private val onItemClick: (ThoughtItem) -> Unit) : Function1<ThoughtItem, Unit> {

    override operator fun invoke(item: ThoughtItem) {
        onItemClick(item)
    }
}
