/*
 * Runs the editor's save and reacts to the SaveResult the model returns. CONTINUE leaves the
 * editor, ERROR and DATE_TIME_TOO_EARLY raise the shared error-dialog flag, and CONFIRM_DELETE
 * asks the model for its delete dialog. SUCCESS shows a saved toast, asks for the notification
 * permission and then evicts the event's image from the caches through ClearImageCacheAction.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.event.edit.EventEditViewModel.SaveResult.CONFIRM_DELETE
import org.valnoria.gliv.ux.event.edit.EventEditViewModel.SaveResult.CONTINUE
import org.valnoria.gliv.ux.event.edit.EventEditViewModel.SaveResult.DATE_TIME_TOO_EARLY
import org.valnoria.gliv.ux.event.edit.EventEditViewModel.SaveResult.ERROR
import org.valnoria.gliv.ux.event.edit.EventEditViewModel.SaveResult.SUCCESS
import org.valnoria.liv.R

class SaveEventAction(
    private val scope: CoroutineScope,
    private val model: EventEditViewModel,
    private val onLeave: LeaveEditAction,
    private val showErrorDialogState: MutableState<Boolean>,
    private val navigator: Navigator?,
    private val onClearCache: ClearImageCacheAction,
    private val showBackupDialogState: MutableState<Boolean>
) : (EventEditState, FragmentActivity?, ManagedActivityResultLauncher<String, Boolean>) -> Unit {
    override fun invoke(
        state: EventEditState,
        activity: FragmentActivity?,
        postNotificationsPermissionRequest: ManagedActivityResultLauncher<String, Boolean>
    ) {
        // trySave runs inside scope.launch, so invoke returns at once and the result is handled
        // later on that scope.
        scope.launch {
            when (model.trySave()) {
                // Leaving goes through LeaveEditAction, which also clears the model's previous
                // arguments before popping the back stack.
                CONTINUE -> onLeave()

                ERROR -> showErrorDialogState.value = true

                SUCCESS -> {
                    // When navigator is null, no toast is shown, but the permission request and
                    // the cache eviction still run.
                    navigator?.showToast({ it.getString(R.string.activity_toast_saved) }, true)
                    model.showNotificationPermissionDialog(
                        activity as FragmentActivity,
                        postNotificationsPermissionRequest
                    )
                    // The cache is cleared last, using the same editor state that was passed in
                    // when the save began.
                    onClearCache(state, activity)
                }

                // Start date and time too early: the error dialog is shown and the editor stays open.
                DATE_TIME_TOO_EARLY -> showErrorDialogState.value = true

                CONFIRM_DELETE -> model.onShowDeleteDialog()
            }
        }
    }
}
