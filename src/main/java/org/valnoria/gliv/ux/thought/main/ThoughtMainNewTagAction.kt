/*
 * Opens the new-tag dialog on the view model with an empty title.
 */
package org.valnoria.gliv.ux.thought.main

class ThoughtMainNewTagAction(
    private val model: ThoughtMainViewModel,
) {
    operator fun invoke() {
        model.showNewTagDialogFlow.value = true
        model.tagTitleFlow.value = ""
    }
}
