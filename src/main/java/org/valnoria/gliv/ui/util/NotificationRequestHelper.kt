package org.valnoria.gliv.ui.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import org.valnoria.gliv.model.datastore.UserPreferenceDataSource
import org.valnoria.gliv.model.repository.UserPrefsRepo

/**
 * Decides when the app may ask for the notification permission (Android 13 and later) and asks:
 * not while notifications are on, not after the user has refused with "don't ask again", and not
 * again within REQUEST_INTERVAL of the last request.
 */
@Singleton
class NotificationRequestHelper @Inject constructor(
    @ApplicationContext val context: Context,
    private val userPrefsRepo: UserPrefsRepo,
    private val userPreferenceDataSource: UserPreferenceDataSource,
) {
    enum class PermissionState {
        /** The permission may be requested now. */
        PermissionGranted,
        NotificationsEnabled,
        RequestedRecently,
        /** The user refused before; only the system settings can turn notifications on. */
        PermissionDenied,
    }

    private val notificationsEnabledFlow = MutableStateFlow(areNotificationsEnabled())

    /**
     * Cleared when the user hides the in-app prompt, which then stays hidden until the app restarts.
     */
    val _showNotificationPromptForSessionFlow = MutableStateFlow(true)

    /**
     * Whether to show the in-app prompt: notifications are off and the user hasn't hidden it.
     */
    val showNotificationPromptForSessionFlow =
        combine(notificationsEnabledFlow.asStateFlow(), _showNotificationPromptForSessionFlow) { enabled, show -> !enabled && show }

    /**
     * Reads the notification setting again, as after the user comes back from the system settings.
     */
    fun checkNotificationStatus() {
        notificationsEnabledFlow.value = areNotificationsEnabled()
    }

    suspend fun getNotificationPermissionState(
        activity: Activity,
        launcher: ActivityResultLauncher<String>,
        callback: (PermissionState) -> Unit,
    ) {
        val time = userPrefsRepo.lastNotificationRequestTimeFlow.first()
        val state = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || areNotificationsEnabled() -> PermissionState.NotificationsEnabled
            ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS) -> PermissionState.PermissionDenied
            Clock.System.now() - time.toInstant(TimeZone.currentSystemDefault()) < REQUEST_INTERVAL -> PermissionState.RequestedRecently
            else -> PermissionState.PermissionGranted
        }
        callback(state)
    }

    /**
     * Notes the time of this request, then shows the system permission dialog; its answer goes to
     * the launcher's callback.
     */
    suspend fun requestNotificationPermission(launcher: ActivityResultLauncher<String>) {
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        userPreferenceDataSource.setValue(UserPreferenceDataSource.Keys.LAST_NOTIFICATION_REQUEST_TIME, now.toString(), false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun areNotificationsEnabled(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED &&
                NotificationManagerCompat.from(context).areNotificationsEnabled()
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

    companion object {
        val REQUEST_INTERVAL = 7.days
    }
}
