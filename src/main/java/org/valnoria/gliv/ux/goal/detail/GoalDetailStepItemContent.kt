/*
 * Composable holder that renders StepItem for one note with its checked flag, modifier and two
 * (Note) callbacks, forwarded unchanged in constructor order when invoked.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.db.user.note.Note

class GoalDetailStepItemContent(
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
