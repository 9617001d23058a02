/*
 * Builds a callback for the settings button that logs the tap, then either opens this app's
 * notification settings screen or asks for the notification permission through the given launcher.
 */
package org.valnoria.gliv.ux.circle.list

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher

@Suppress("FunctionName")
fun CircleListSettingsLaunchAction(
    model: CircleListViewModel?,
): (ManagedActivityResultLauncher<String, Boolean>) -> Unit =
    { launcher ->
        model?.apply {
            analytics.postEvent("Go To Settings")
            // The Settings state opens the system screen; any other state requests the permission,
            // but only on Android 13 and later, so on older versions nothing happens here.
            if (_notificationPromptState.value == CircleListViewModel.NotificationPromptState.Settings) {
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                val context = intents.context
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                // Starting an activity from a context that is not an activity requires this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
