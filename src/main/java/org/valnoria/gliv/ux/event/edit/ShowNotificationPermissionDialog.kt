/*
 * Handles the notification permission when an activity is available and does nothing when the
 * activity is null. It asks the helper for the permission state, and its callback chooses the next
 * step.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.ui.util.NotificationRequestHelper

internal suspend fun showNotificationPermissionDialog(fragmentActivity: FragmentActivity?, viewModel: EventEditViewModel, permissionLauncher: ManagedActivityResultLauncher<String, Boolean>) {
    fragmentActivity?.let { activity ->
        viewModel.notificationRequestHelper.getNotificationPermissionState(activity, permissionLauncher) { permissionState ->
            when (permissionState) {
                // A granted state launches requestNotificationPermission on the view model's scope
                // rather than in this suspend call.
                NotificationRequestHelper.PermissionState.PermissionGranted -> {
                    viewModel.viewModelScope.launch {
                        viewModel.notificationRequestHelper.requestNotificationPermission(permissionLauncher)
                    }
                }

                else -> {
                    // Any other state clears the saved previous args before popping the back
                    // stack, as the dismiss action does.
                    viewModel._previousArgs = null
                    viewModel.popBackStack()
                }
            }
        }
    }
}
