/*
 * Gates app startup. On each start it applies the stored theme, then asks the user repo whether
 * this build is expired. An expired build gets a blocking update dialog whose button or dismissal
 * opens the store listing. Otherwise the stored onboarding flag picks OnBoardingActivity or
 * NavActivity, and the splash finishes. Every prefs read takes a single current value with first()
 * rather than collecting the flow.
 */
package org.valnoria.gliv.ux.nav

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.lifecycle.lifecycleScope
import co.touchlab.kermit.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.ui.util.ThemeManager

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var prefs: DevicePrefsRepo

    @Inject
    lateinit var userApi: UserRepo

    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var themeManager: ThemeManager

    /**
     * Runs only when the build is not expired. A false flag sends the user to onboarding, while a
     * true flag marks the fresh-install pref before opening NavActivity. finish() drops the splash
     * from the back stack.
     */
    private suspend fun startFirst() {
        val onBoardingCompleteFlow = prefs.onBoardingCompleteFlow.first()
        val intent = if (!onBoardingCompleteFlow) {
            Intent(this, OnBoardingActivity::class.java)
        } else {
            prefs.setIsFreshInstall()
            Intent(this, NavActivity::class.java)
        }
        startActivity(intent)
        Logger.i { "--------> LOGGING ENABLED <--------" }
        finish()
    }

    override fun onStart() {
        super.onStart()
        // Because this is launched in onStart, the expiry check runs again each time the activity
        // becomes visible, for example after returning from the store.
        lifecycleScope.launch {
            themeManager.applyTheme(prefs.themeFlow.first())
            if (userApi.isExpired()) {
                setContent {
                    AlertDialog(
                        onDismissRequest = ::showExpired,
                        confirmButton = {
                            TextButton(onClick = ::showExpired) { Text(text = "OK") }
                        },
                        title = {
                            Text(text = "Update Required")
                        },
                        text = {
                            Text(text = "Your version of this application is out of date.  Please visit the App store to download the latest version.")
                        },
                    )
                }
            } else {
                startFirst()
            }
        }
    }

    private fun showExpired() {
        val packageName = "org.valnoria.liv"
        try {
            // The market: scheme opens an installed store app. If nothing handles it,
            // ActivityNotFoundException triggers the web fallback below.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            externalIntents.context.startActivity(intent)
        } catch (e1: ActivityNotFoundException) {
            // No store app installed, fall back to the web page
            externalIntents.openUrl("https://play.google.com/store/apps/details?id=$packageName")
        }
    }
}
