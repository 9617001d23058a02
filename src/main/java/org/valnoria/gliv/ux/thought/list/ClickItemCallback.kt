/*
 * Binds one fixed item to an item handler, giving a no-argument action that calls the handler with
 * that item.
 */
package org.valnoria.gliv.ux.thought.list

import org.valnoria.gliv.ux.thought.main.ThoughtItem

class ClickItemCallback(private val function: (ThoughtItem) -> Unit, private val item: ThoughtItem) : () -> Unit {
    override fun invoke() {
        function(item)
    }
}
