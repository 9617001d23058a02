/*
 * Builds the goal editor's app bar from the note-edit state. Save is enabled only when canSaveFlow
 * is true and neither isBusy nor isPhotoBusy is set. Cancel delegates to onCancel, whose callback
 * pops the back stack.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import org.valnoria.gliv.ui.base.Navigator

class GoalEditTopBarContent(
    val state: GoalEditState,
    val isPhotoBusy: Boolean,
    val navigator: Navigator?,
    val keyboard: SoftwareKeyboardController?,
    val isBusy: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        // Collected with the lifecycle, so the save button follows canSaveFlow while the screen is
        // active.
        val canSave = state.noteEditState.canSaveFlow.collectAsStateWithLifecycle()
        // With a null navigator, cancel still runs onCancel but pops nothing; with a null
        // keyboard, save runs without hiding it.
        AppBar(
            isNew = state.noteEditState.isNew,
            canSave = canSave.value && !isBusy.value && !isPhotoBusy,
            onCancelClick = {
                state.noteEditState.onCancel { navigator?.popBackStack() }
            },
            onSaveClick = {
                keyboard?.hide()
                state.noteEditState.onSave()
            },
        )
    }

}
