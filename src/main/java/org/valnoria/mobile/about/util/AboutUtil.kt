package org.valnoria.mobile.about.util

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Holds the Application so helpers can use an app-wide context instead of an Activity.
 */
public class AboutUtil(public val application: Application) {

    /** Puts the app instance id on the clipboard, for a user to paste into a support request. */
    fun copyAppId(appInstanceId: String) {
        val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("App ID", appInstanceId))
    }
}
