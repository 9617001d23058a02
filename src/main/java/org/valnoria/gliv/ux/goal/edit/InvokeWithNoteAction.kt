/*
 * Captures a note at construction and passes that same note to function on every invoke.
 */
package org.valnoria.gliv.ux.goal.edit

import org.valnoria.gliv.model.data.StepReflectionNote

private class InvokeWithNoteAction(
    private val function: ((StepReflectionNote) -> Unit),
    private val note: StepReflectionNote,
) : () -> Unit {
    override fun invoke() {
        function(note)
    }
}
