/*
 * Takes edit actions from the view model's channel one at a time and turns each into a step on the
 * fragment. Depending on the action, the fragment opens a date or time prompt, goes to the
 * location or link editor, asks for a photo, shows an error, confirms a deletion or offers the
 * backup dialog.
 */
package org.valnoria.gliv.ux.event

import kotlinx.coroutines.channels.ReceiveChannel

internal suspend fun collectEventActions(editEventActionFlow: ReceiveChannel<EditEventViewModel.EventEditAction>, fragment: EditEventFragment) {
    // The loop waits while the channel is empty and ends only when the channel is closed. Each
    // action is removed once received, so a relaunch does not replay earlier actions.
    for (eventEditAction in editEventActionFlow) {
        when (eventEditAction) {
            is EditEventViewModel.EventEditAction.StartDateEdit -> {
                fragment.askStartDate()
            }
            is EditEventViewModel.EventEditAction.EndDateEdit -> {
                fragment.askEndDate()
            }
            is EditEventViewModel.EventEditAction.StartTimeEdit -> {
                fragment.askStartTime()
            }
            is EditEventViewModel.EventEditAction.EndTimeEdit -> {
                fragment.askEndTime()
            }
            is EditEventViewModel.EventEditAction.LocationEdit -> {
                fragment.navigateSafely(EditEventFragmentDirections.actionLocation())
            }
            is EditEventViewModel.EventEditAction.LinkAdd -> {
                // The action's index is passed to the link editor as its navigation argument.
                fragment.navigateSafely(EditEventFragmentDirections.actionLinkEdit(eventEditAction.index))
            }
            is EditEventViewModel.EventEditAction.ImageView -> {
                fragment.helper.photoPrompt()
            }
            is EditEventViewModel.EventEditAction.InvalidEnd -> {
                fragment.showError()
            }
            is EditEventViewModel.EventEditAction.EventDelete -> {
                fragment.confirmDelete()
            }
            is EditEventViewModel.EventEditAction.ShowBackupDialog -> {
                fragment.backupDialogPrompt()
            }
        }
    }
}
