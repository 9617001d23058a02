/*
 * Opens a store page listing the publisher's apps. The callback logs a screen event first, then
 * asks the package manager which package installed this app, and picks one of two web links from
 * the answer. Any failure in that lookup falls back to the default link.
 */
package org.valnoria.gliv.ux.settings.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import org.valnoria.gliv.analytics.Analytics

@Suppress("unused")
@Composable
@ReadOnlyComposable
fun rememberOpenStoreAction(analytics: Analytics, context: Context): OpenStore {
    return OpenStoreAction(
        analytics = analytics,
        context = context,
    )
}

@Stable
fun interface OpenStore : () -> Unit
private class OpenStoreAction(
    private val analytics: Analytics,
    private val context: Context,
) : OpenStore {
    override fun invoke() {
        // The screen event is posted before any lookup or launch, so it is recorded even if
        // starting the activity later throws.
        analytics.postScreen("Featured Apps")
        // If packageName is null, the whole installer check is skipped and control falls through
        // to the default link.
        context.packageName?.let { packageName ->
            val installerPackageName = context.packageManager?.runCatching {
                // On API 30 and above the install-source API is used. Older releases only have the
                // deprecated direct query.
                if (SDK_INT >= Build.VERSION_CODES.R) {
                    getInstallSourceInfo(packageName).installingPackageName
                } else {
                    @Suppress("deprecation")
                    getInstallerPackageName(packageName)
                }
            }?.getOrNull()

            // Only this one installer name gets its own link, and the return stops the default
            // launch that follows. A null or any other name reaches the empty else branch.
            when (installerPackageName) {
                "com.amazon.venezia" -> {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://www.amazon.com/s?rh=n%3A2350149011%2Cp_4%3AExample+Publisher&ref=bl_dp_s_web_0"))
                    )
                    return
                }

                else -> {}
            }
        }
        // This is the default link, reached when no installer matched, when the lookup failed, or
        // when packageName was null.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"))
        )
    }
}
