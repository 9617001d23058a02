/*
 * Shows one WebView as the fragment's entire view and loads either the url navigation argument or
 * a fixed portal page into it. onCreateView builds the WebView, and onViewCreated reads the
 * argument, saves it with prefs.setLastUrl and calls setupWebView. setupWebView needs the view to
 * exist already, because it works through the root view cast to WebView. It enables JavaScript,
 * installs a client that reloads anchored pages once and reports errors in a Snackbar, then loads
 * raw HTML or the URL. Back presses first step back through the WebView's history.
 */
package org.valnoria.gliv.ux.discover.media.web

import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.navArgs
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.base.BaseFragment
import org.valnoria.gliv.ui.ext.viewLifecycleScope
import org.valnoria.gliv.ui.util.OnBackPressed

abstract class WebFragment : BaseFragment<Unit>(), OnBackPressed {
    override val navigationId = R.drawable.ic_arrow_back_24
    override val titleId = R.string.empty_string

    @Inject
    lateinit var externalIntents: ExternalIntents

    private val args: WebFragmentArgs by navArgs()
    /**
     * The cast only works between onCreateView and view destruction, and only because onCreateView
     * returns a bare WebView as the root.
     */
    private val webView: WebView get() = view as WebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): WebView {
        // Remote inspection is enabled only when the app is flagged debuggable, and the static
        // call applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(
            requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        )
        return WebView(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null argument leaves the WebView blank: neither the preference write nor any page load
        // happens.
        when (val url = args.url) {
            null -> return
            else -> {
                // The save waits until the view lifecycle reaches STARTED, so it runs after
                // setupWebView has already started the load.
                viewLifecycleScope.launchWhenStarted {
                    prefs.setLastUrl(url)
                }

                setupWebView(url)
            }
        }
    }

    /**
     * Returns true, consuming the press, only when there was history to go back to; false lets the
     * caller navigate normally.
     */
    override fun onBackPressed(): Boolean {
        // general web fragment back press will just navigate back in the webView
        // override in derived fragment for specific functionality
        return webView.canGoBack().also {
            if (it) webView.goBack()
        }
    }

    fun setupWebView(url: String, html: String? = null): WebView {
        // Only strings starting with "http" (which includes https) are used; for example
        // "example.com/page" or a blank string falls back to the portal address.
        val targetUrl = when {
            url.isNotBlank() && url.startsWith("http") -> url
            else -> "https://portal.example/?lang=eng&_r=1&mobile_app=true"
        }

        return webView.also { wv ->
            // allow JS
            wv.settings.javaScriptEnabled = true

            // setup client
            wv.webViewClient = object : WebViewClient() {
                // Kept per client instance so an anchored page reloads exactly once instead of
                // looping.
                private var reloading = false

                // Trace: the first finish of "a#b" reloads it and sets reloading; the second
                // finish sees the flag and clears it, so the next anchored page again gets one
                // reload.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)

                    // Reloads the url once if it contains an anchor
                    if (!reloading && url.contains("#"))
                        WebFragment@ view.loadUrl(url).let { reloading = true } else reloading = false
                }

                // Each load error shows its description text in a long Snackbar over the WebView.
                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String?) {
                    Snackbar.make(view, description, Snackbar.LENGTH_LONG).show()
                }
            }

            // Given HTML, targetUrl only serves as the base for relative links, and overview mode
            // plus wide viewport fit the page to the screen; without HTML, targetUrl is fetched.
            html?.run {
                wv.loadDataWithBaseURL(targetUrl, this, null, null, null)
                wv.settings.loadWithOverviewMode = true
                wv.settings.useWideViewPort = true
            } ?: wv.loadUrl(targetUrl)
        }
    }

    /**
     * Subclasses may override this; the base implementation does nothing.
     */
    open fun onUrlLoading(url: Uri) {
    }

    companion object {
        private const val SHOW_TITLE = false
    }
}
