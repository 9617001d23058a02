/*
 * Builds a callback that refreshes the helper's notification status and then decides which
 * notification prompt the list should show, writing Dialog or Settings into the view model's
 * prompt state. Dialog is chosen only on Android 13 and later, when no rationale is due and
 * notifications are neither permitted nor enabled; every other path picks Settings. A null model
 * makes the callback do nothing.
 */
package org.valnoria.gliv.ux.circle.list

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

@Suppress("FunctionName")
fun CircleListNotificationPromptAction(model: CircleListViewModel?): (FragmentActivity?) -> Unit =
    { activity ->
        model?.apply {
            notificationRequestHelper.checkNotificationStatus()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // A null activity counts as no rationale being due.
                val shouldShowRationale =
                    activity?.let { ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.POST_NOTIFICATIONS) }
                        ?: false
                if (shouldShowRationale.not()) {
                    val context = notificationRequestHelper.context
                    // On this branch the SDK check is always true, so this is true when the
                    // permission is held or notifications are enabled for the app.
                    val postNotificationGranted =
                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) ||
                            NotificationManagerCompat.from(context).areNotificationsEnabled()
                    if (postNotificationGranted.not()) {
                        _notificationPromptState.value = CircleListViewModel.NotificationPromptState.Dialog
                    } else {
                        _notificationPromptState.value = CircleListViewModel.NotificationPromptState.Settings
                    }
                } else {
                    // When a rationale is due, the user is sent to settings instead of the system
                    // permission dialog.
                    _notificationPromptState.value = CircleListViewModel.NotificationPromptState.Settings
                }
            } else {
                // Older Android version
                _notificationPromptState.value = CircleListViewModel.NotificationPromptState.Settings
            }
        }
    }
