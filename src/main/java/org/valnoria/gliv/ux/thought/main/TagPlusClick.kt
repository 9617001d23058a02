/*
 * Binds a TagPlus to an action so it becomes a no-argument click handler.
 */
package org.valnoria.gliv.ux.thought.main

import org.valnoria.gliv.model.data.TagPlus

class TagPlusClick(
    private val action: (TagPlus) -> Unit,
    private val tagPlus: TagPlus,
) : () -> Unit {
    override fun invoke() {
        action(tagPlus)
    }
}
