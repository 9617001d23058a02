package org.valnoria.mobile.about.ux.about

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

// Before API 24: opens every link from the acknowledgments page in an external app instead of the WebView.
internal class AcknowledgmentsWebViewClient : WebViewClient() {
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        if (url == null) return false
        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        return true
    }
}
