/*
 * Item callback that does nothing with the thought item it receives.
 */
package org.valnoria.gliv.ux.thought.list

import org.valnoria.gliv.ux.thought.main.ThoughtItem

class NoOpThoughtItemAction() : (ThoughtItem) -> Unit {
    override fun invoke(item: ThoughtItem) {
    }
}
