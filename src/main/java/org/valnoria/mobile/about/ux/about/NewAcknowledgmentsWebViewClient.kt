package org.valnoria.mobile.about.ux.about

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

// Opens every link from the acknowledgments page in an external app instead of the WebView.
internal class NewAcknowledgmentsWebViewClient : WebViewClient() {
    /**
     * Returning true cancels the WebView's own load, so the page itself never navigates.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        return if (url != null) {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        } else {
            // A null request or URL is left to the default handling.
            super.shouldOverrideUrlLoading(view, request)
        }
    }
}
