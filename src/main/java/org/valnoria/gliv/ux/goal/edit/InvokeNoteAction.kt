/*
 * Binds one StepReflectionNote to a note callback so that it can be passed around as a no-argument
 * action.
 */
package org.valnoria.gliv.ux.goal.edit

import org.valnoria.gliv.model.data.StepReflectionNote

private class InvokeNoteAction(
    private val noteAction: (StepReflectionNote) -> Unit,
    private val note: StepReflectionNote,
) : () -> Unit {
    override fun invoke() {
        noteAction(note)
    }
}
