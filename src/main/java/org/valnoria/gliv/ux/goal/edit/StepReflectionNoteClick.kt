/*
 * Opens the step editor for a clicked step note, first storing the note in navHelper under the
 * note's id, which is also the route's stepId. Nothing happens when navigator is null.
 */
package org.valnoria.gliv.ux.goal.edit

import org.valnoria.gliv.model.data.StepReflectionNote
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.goal.step.edit.StepEditRoute

class StepReflectionNoteClick(val navigator: Navigator?) {

    operator fun invoke(note: StepReflectionNote) {
        navigator?.apply {
            val route = StepEditRoute(stepId = note.note.id)
            // Hand the note over to the step editor before navigating
            navHelper.setData(note, note.note.id)
            navigateSafely(route = route)
        }
    }

}
