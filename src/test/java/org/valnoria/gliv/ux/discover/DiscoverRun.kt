package org.valnoria.gliv.ux.discover

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.mobile.media.MediaService

/** What the Discover job tests share: the first start up to the Discover tab, taps, and what the screen shows. */
object DiscoverRun {
    /** Runs the main looper with its clock moving (frames, delays) until [value] gives something, for up to 20 s. */
    fun <T : Any> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "nothing came within 20 s; the screen shows ${AppRun.screenTexts()}" }
            Thread.sleep(10)
        }
    }

    /** From the first start: onboarding's "Start Exploring" opens the main activity on the Discover tab. */
    fun startExploring(): NavActivity {
        // Robolectric binds no service by itself: the player's MediaController (media service) and Firebase's sessions
        // client get a binder that takes their messages and answers none.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaService::class.java), Messenger(Handler(Looper.getMainLooper())).binder,
        )
        // The device's active network reaches the internet (the sign-in service's client token checks it).
        val connectivityManager = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
        val onBoarding = AppRun.start()
        click("Start Exploring", onBoarding)
        val intent = waitFor { shadowOf(onBoarding).nextStartedActivity }
        check(intent.component?.className == NavActivity::class.java.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(NavActivity::class.java, intent).setup().get()
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            out += node
            node.children.forEach { collect(it) }
        }
        fun walk(view: View) {
            if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Taps the clickable that shows [text] (waiting until it is on screen). */
    fun click(text: String, activity: Activity) {
        val target = waitFor {
            nodes(activity).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                ?.let { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the clickable whose content description is [description]. */
    fun clickIcon(description: String, activity: Activity) {
        val target = waitFor {
            nodes(activity).firstOrNull { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
                ?.let { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether some window shows [text] (as a text or a content description). */
    fun showing(text: String): Boolean = AppRun.screenTexts().any { it == text || it == "[$text]" }

    /** Waits until some window shows [text]. */
    fun shows(text: String) = waitFor { showing(text).takeIf { it } }
}
