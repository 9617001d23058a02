/*
 * An item handler that ignores the item it receives and does nothing when called.
 */
package org.valnoria.gliv.ux.thought.list

import org.valnoria.gliv.ux.thought.main.ThoughtItem

class EmptyThoughtItemAction : (ThoughtItem) -> Unit {
    override fun invoke(item: ThoughtItem) {}
}
