/*
 * Wraps the cast framework's shared context for the app. The context is looked up lazily on first
 * use and, once found, a session listener turns cast session events into calls on the registered
 * CastSessionListeners. Where Play services or the framework are missing, the context stays null
 * for good and every state check reports no casting. Cast buttons are set up from a menu item or
 * an image view, and playback events reported from elsewhere reach the same listeners through the
 * notify methods.
 */
package org.valnoria.mobile.media.cast

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.Menu
import android.widget.ImageView
import android.widget.Toast
import androidx.mediarouter.app.MediaRouteChooserDialog
import co.touchlab.kermit.Logger
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Casting through the Play services cast framework. Where the framework or a cast device is not available, casting
 * stays off: the cast buttons say that no device was found and nothing is sent.
 */
class CastManager(
    private val application: Application,
    private val enableLogging: Boolean = false,
    private val wifiOnly: Boolean = false,
) {
    private val listeners = CopyOnWriteArraySet<CastSessionListener>()

    /**
     * Lazy, so the Play services check and the listener registration happen once, on first access;
     * a failure yields null, which is cached and never retried.
     */
    private val castContext: CastContext? by lazy {
        try {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application) != ConnectionResult.SUCCESS) {
                Logger.i { "Cast unavailable: no Google Play services" }
                null
            } else {
                // sessionListener is declared below, but it is already set when this lazy body
                // runs, because that happens after construction.
                CastContext.getSharedInstance(application).also { it.sessionManager.addSessionManagerListener(sessionListener, CastSession::class.java) }
            }
        } catch (e: Exception) {
            Logger.i { "Cast unavailable: ${e.message}" }
            null
        }
    }

    private val sessionListener = object : SessionManagerListener<CastSession> {
        override fun onSessionStarted(session: CastSession, sessionId: String) {
            log("Cast session started")
            // A new session reports resumed = false, and a resumed session reports true.
            listeners.forEach { it.onCastDeviceConnected(false) }
        }

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            log("Cast session resumed")
            listeners.forEach { it.onCastDeviceConnected(true) }
        }

        override fun onSessionEnded(session: CastSession, error: Int) {
            log("Cast session ended ($error)")
            listeners.forEach { it.onCastDeviceDisconnected() }
        }

        // The other session events are only logged.
        override fun onSessionStarting(session: CastSession) = log("Cast session starting")
        override fun onSessionStartFailed(session: CastSession, error: Int) = log("Cast session failed to start ($error)")
        override fun onSessionEnding(session: CastSession) = log("Cast session ending")
        override fun onSessionResuming(session: CastSession, sessionId: String) = log("Cast session resuming")
        override fun onSessionResumeFailed(session: CastSession, error: Int) = log("Cast session failed to resume ($error)")
        override fun onSessionSuspended(session: CastSession, reason: Int) = log("Cast session suspended ($reason)")
    }

    /** Casting is possible: the framework is there and, when wifiOnly, the device is on Wi-Fi. */
    val castEnabled: Boolean
        get() = castContext != null && (!wifiOnly || onWifi())

    /** Local files are served to the cast device from this device when on Wi-Fi. */
    val castFromDeviceEnabled: Boolean
        get() = castEnabled && onWifi()

    /**
     * Renames the getter for the JVM, since its default name isConnected would clash with the
     * function below.
     */
    @get:JvmName("isConnectedState")
    val isConnected: Boolean
        get() = castContext?.castState == CastState.CONNECTED

    /**
     * The function form of the property, for callers that use call syntax.
     */
    fun isConnected(): Boolean = isConnected

    val isConnecting: Boolean
        get() = castContext?.castState == CastState.CONNECTING

    /**
     * Also true when no cast context exists, because castState is then null.
     */
    val isDisconnected: Boolean
        get() = !isConnected && !isConnecting

    fun registerCastSessionListener(listener: CastSessionListener) {
        listeners.add(listener)
    }

    fun unregisterCastSessionListener(listener: CastSessionListener) {
        listeners.remove(listener)
    }

    /** Makes the menu item a cast button. */
    fun setupCastButton(context: Context, menu: Menu, menuItemId: Int) {
        val item = menu.findItem(menuItemId) ?: return
        // When casting is off, the item is hidden rather than removed; a missing item id does
        // nothing.
        item.isVisible = castEnabled
        if (castEnabled) {
            CastButtonFactory.setUpMediaRouteButton(context, menu, menuItemId)
        }
    }

    /** Makes the image a cast button: a tap lists the cast devices found, or says that none was found. */
    fun setupCastButton(context: Context, imageView: ImageView) {
        imageView.setOnClickListener {
            // Reading castContext here may run the lazy lookup on the first tap.
            val selector = castContext?.mergedSelector
            if (!castEnabled || selector == null) {
                Toast.makeText(context, "No cast devices found", Toast.LENGTH_SHORT).show()
            } else {
                MediaRouteChooserDialog(context).apply { routeSelector = selector }.show()
            }
        }
    }

    /**
     * These only forward to the listeners; nothing in this class calls them.
     */
    fun notifyCastPlaybackPrepared() = listeners.forEach { it.onCastPlaybackPrepared() }

    fun notifyCastPlaybackStarted() = listeners.forEach { it.onCastPlaybackStarted() }

    fun notifyCastPlaybackPaused() = listeners.forEach { it.onCastPlaybackPaused() }

    fun notifyCastPlaybackFinished() = listeners.forEach { it.onCastPlaybackFinished() }

    fun notifyVideoControlsPlaying(isPlaying: Boolean) = listeners.forEach { it.onVideoControlsPlaying(isPlaying) }

    /** Stops following cast sessions and drops all listeners. */
    fun detach() {
        // Reading castContext here runs the lazy lookup if it has not run yet. Listeners
        // registered after this get no session events, only the notify calls.
        castContext?.sessionManager?.removeSessionManagerListener(sessionListener, CastSession::class.java)
        listeners.clear()
    }

    /**
     * Ethernet counts as Wi-Fi here; no active network or no capabilities gives false.
     */
    private fun onWifi(): Boolean {
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    private fun log(message: String) {
        // Session events are logged only when enableLogging is set.
        if (enableLogging) Logger.d { message }
    }
}
