package org.valnoria.gliv.ux.thought.main

import org.valnoria.gliv.model.data.TagPlus

/**
 * Forwards a tag delete request unchanged to the view model's tagDelete.
 */
class ThoughtMainTagDeleteAction(
    private val model: ThoughtMainViewModel,
) {
    operator fun invoke(tag: TagPlus) {
        model.tagDelete(tag)
    }
}
