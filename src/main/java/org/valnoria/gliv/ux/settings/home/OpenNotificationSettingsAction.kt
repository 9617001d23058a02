/*
 * Opens the system notification settings page for this app. The stable callback builds an Intent
 * with the app-notification-settings action, names the app's own package as the target, and starts
 * it from the captured Context.
 */
package org.valnoria.gliv.ux.settings.home

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable

@Suppress("unused")
@Composable
@ReadOnlyComposable
fun rememberOpenNotificationSettingsAction(context: Context): OpenNotificationSettings {
    return OpenNotificationSettingsAction(
        context = context,
    )
}

@Stable
fun interface OpenNotificationSettings : () -> Unit
private class OpenNotificationSettingsAction(
    private val context: Context,
) : OpenNotificationSettings {
    override fun invoke() {
        context.let {
            val intent: Intent = Intent()
            // ACTION_APP_NOTIFICATION_SETTINGS together with EXTRA_APP_PACKAGE is the platform
            // pair that selects one app's notification page, so both must be set.
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, it.packageName)
            // startActivity is not wrapped, so any failure to launch the intent propagates to
            // whoever invoked the callback.
            it.startActivity(intent)
        }
    }
}
