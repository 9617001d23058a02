package org.valnoria.gliv.util.ext

import android.content.Context
import androidx.compose.ui.platform.UriHandler
import co.touchlab.kermit.Logger
import org.valnoria.liv.R
import org.valnoria.mobile.ui.ext.toast

/**
 * Opens a link through the Compose uri handler; when no app can open it, says so in a toast.
 */
fun Context.openUrl(uriHandler: UriHandler, url: String) {
    try {
        uriHandler.openUri(url)
    } catch (ex: Exception) {
        Logger.e(ex) { "openUrl" }
        toast(R.string.browser_missing_text)
    }
}
