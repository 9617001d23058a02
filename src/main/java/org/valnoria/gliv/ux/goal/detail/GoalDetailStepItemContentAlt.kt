/*
 * Does the same forwarding to StepItem as GoalDetailStepItemContent: a note, a checked flag, a
 * modifier and two (Note) callbacks, passed unchanged in constructor order when invoked from
 * composition.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.db.user.note.Note

class GoalDetailStepItemContentAlt(
    private val note: Note,
    private val checked: Boolean,
    private val modifier: Modifier,
    private val function: (Note) -> Unit,
    private val function1: (Note) -> Unit
) {
    @Composable
    operator fun invoke() {
        StepItem(note, checked, modifier, function, function1)
    }
}
