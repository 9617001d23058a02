package org.valnoria.ldsaccount.ui.navigation

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import co.touchlab.kermit.Logger

/**
 * NavUriLogger is a class that logs the URI of the current destination.
 * It can be used to debug navigation flows and see what URIs are being used.
 *
 * To use NavUriLogger, you can add it to your NavController like this:
 * ```
 * navController.addOnDestinationChangedListener(NavUriLogger())
 * ```
 */
class NavUriLogger : NavController.OnDestinationChangedListener {

    /**
     * A prefix to be added to the log messages. This can be used to identify the source of the log message.
     */
    val prefix: String = ""

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // Nothing is logged for destinations reached without arguments, since the deep-link intent
        // can only come from this bundle.
        arguments ?: return
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The class-typed overload is only available from API 33, so older releases fall back
            // to the deprecated untyped lookup and a safe cast.
            arguments.getParcelable("android-support-nav:controller:deepLinkIntent", Intent::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>("android-support-nav:controller:deepLinkIntent") as? Intent
        }
        // Stops silently when there is no intent or the intent carries no data URI.
        val uri = intent?.data?.toString() ?: return

        // Routes navigated within the app are encoded as URIs with this internal scheme
        val internalScheme = "android-app://androidx.navigation/"
        if (uri.startsWith(internalScheme)) {
            // The route shown is the URI with the internal scheme stripped, next to the
            // destination's route pattern for comparison.
            Logger.d { "$prefix Route Navigate -> route: [${uri.removePrefix(internalScheme)}] definition: [${destination.route}]" }
        } else {
            Logger.d { "$prefix DeepLink Navigate -> uri: [$uri] " }
        }
    }
}
