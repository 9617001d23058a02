/*
 * Shows a bundled HTML asset inside a WebView. A caller gets the launch intent from getIntent,
 * passing the asset's file name. onCreate then reads that asset as UTF-8 text and loads it into
 * the WebView. If the extra is missing or reading fails, the page instead shows a short message
 * containing the exception.
 */
package org.valnoria.mobile.about.ux.about

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import java.io.InputStreamReader
import org.valnoria.mobile.about.R
import timber.log.Timber

class AcknowledgmentsWebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acknowledgments_webview_activity)

        val webView: WebView = findViewById(R.id.acknowledgments_webview)!!

        // The WebView client class is picked by platform version, with one class for API N and
        // above and the other for older releases.
        webView.webViewClient = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NewAcknowledgmentsWebViewClient()
        } else {
            AcknowledgmentsWebViewClient()
        }

        try {
            val htmlFilename = intent.getStringExtra(ACKNOWLEDGMENTS_HTML_ASSET_FILENAME)
            // A missing extra throws IllegalStateException here, which the catch below turns into
            // the error page.
            check(htmlFilename != null)
            val html = InputStreamReader(application.assets.open(htmlFilename), Charsets.UTF_8).buffered().use { reader ->
                reader.readText()
            }
            webView.loadData(html, "text/html", "utf-8")
        } catch (e: Exception) {
            Timber.e(e, "Failed to render Acknowledgments html")
            webView.loadData("Failed to load licenses:\n [$e]", "text/html", "utf-8")
        }
    }

    companion object {
        private const val ACKNOWLEDGMENTS_HTML_ASSET_FILENAME = "ACKNOWLEDGMENTS_HTML"

        /**
         * The string is an asset path relative to the assets folder, not HTML content, because
         * onCreate passes it to AssetManager.open.
         */
        fun getIntent(context: Context, acknowledgementsHtml: String): Intent {
            return Intent(context, AcknowledgmentsWebViewActivity::class.java)
                .putExtra(ACKNOWLEDGMENTS_HTML_ASSET_FILENAME, acknowledgementsHtml)
        }
    }
}
