package org.valnoria.gliv.ux.thought.main

import org.valnoria.gliv.model.data.TagPlus

/**
 * Forwards a tag rename request unchanged to the view model's tagRename.
 */
class ThoughtMainTagRenameAction(
    private val model: ThoughtMainViewModel,
) {
    operator fun invoke(tag: TagPlus) {
        model.tagRename(tag)
    }
}
