/*
 * Restarts the app after a 500 ms pause: it starts the package's launch intent carrying the given
 * Uri, closes this task's activities, then ends the process.
 */
package org.valnoria.gliv.ux.nav

import android.net.Uri
import kotlinx.coroutines.delay
import kotlin.system.exitProcess

internal class RestartAppJob(private val activity: NavActivity, private val data: Uri) {
    suspend operator fun invoke() {
        delay(500)
        val packageManager = activity.packageManager
        val intent = packageManager.getLaunchIntentForPackage(activity.packageName)
        intent?.data = data
        activity.finishAffinity()
        activity.startActivity(intent)

        // Kill the process
        exitProcess(0)
    }
}
