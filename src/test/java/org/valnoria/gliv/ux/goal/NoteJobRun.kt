package org.valnoria.gliv.ux.goal

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.gliv.ux.nav.OnBoardingActivity
import org.valnoria.liv.R
import org.valnoria.mobile.media.MediaService
import org.valnoria.mobile.navigation.NavigationRoute

/**
 * What the goal, reminder, thought and event job tests share: the app's start signed out (the onboarding page's
 * "Start Exploring" into NavActivity), navigating as the screens do, the view model a screen got from Hilt, and
 * clicks on what the screen shows.
 */
object NoteJobRun {
    @Volatile
    private var uncaught: Throwable? = null

    /** Starts the app and leaves onboarding the way a signed-out user does; gives the main activity. */
    fun startSignedOut(): NavActivity {
        // Robolectric answers a bindService with no component and no binder; the app's media session (PlayerManager)
        // and Firebase's session service are declared unbindable, so the player and Firebase Sessions take their
        // not-connected branches.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MediaService::class.java))
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"))
        // Android's own last handler of uncaught exceptions ends the app; Crashlytics' handler, with none beneath
        // it, exits the whole JVM, so one stands here that keeps the exception for waitFor to fail on.
        uncaught = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught = e }
        // Frames come at the display's pace (60 a second) rather than Robolectric's one a millisecond, and the
        // device's animations are off (Settings > Accessibility > Remove animations), as on test devices: endless
        // animations (the goal celebration's Lottie) show their end instead of drawing frames without end.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val first = AppRun.start()
        if (first is NavActivity) return first
        check(first is OnBoardingActivity) { "the start opened ${first.javaClass.name}" }
        click(first.getString(R.string.on_boarding_start_exploring))
        val next = waitFor { shadowOf(first).nextStartedActivity }
        return Robolectric.buildActivity(NavActivity::class.java, next).setup().get()
            .also { nav -> waitFor<Any> { nav.navController.currentBackStackEntry } }
    }

    /**
     * Runs the main looper with its clock moving (frames, delays on the main thread) and gives background work
     * time, until [value] gives something, for up to 20 s.
     */
    fun <T : Any> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            uncaught?.let { throw AssertionError("the app crashed", it) }
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "nothing came within 20 s" }
            Thread.sleep(20)
        }
    }

    /** Navigates as a screen does and waits until the route's destination is shown. */
    fun NavActivity.open(route: NavigationRoute) {
        navigateSafely(route)
        waitOn(route::class.java)
    }

    /** Waits until the current destination is [routeClass]'s. */
    fun NavActivity.waitOn(routeClass: Class<*>) {
        try {
            waitFor { navController.currentDestination?.route?.takeIf { it.startsWith(routeClass.name) } }
        } catch (e: IllegalStateException) {
            throw AssertionError("not on ${routeClass.simpleName} but on ${navController.currentDestination?.route}: ${AppRun.screenTexts()}", e)
        }
    }

    /** The view model of the current destination, the one its screen got from Hilt (hiltViewModel()). */
    inline fun <reified T : ViewModel> NavActivity.screenModel(): T {
        val entry = navController.currentBackStackEntry!!
        return ViewModelProvider(entry.viewModelStore, HiltViewModelFactory(this, entry), entry.defaultViewModelCreationExtras)[T::class.java]
    }

    /** Clicks the shown element with this text or content description (the nearest clickable around it). */
    fun click(label: String) {
        val node = waitFor { findNode(label) }
        var clickable: SemanticsNode? = node
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        checkNotNull(clickable) { "nothing clickable at \"$label\"" }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { true }
    }

    /** Waits until the screen shows a text containing [text]. */
    fun waitForText(text: String): List<String> = waitFor { AppRun.screenTexts().takeIf { texts -> texts.any { it.contains(text) } } }

    private fun findNode(label: String): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? {
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            if (label in texts) return node
            return node.children.firstNotNullOfOrNull { find(it) }
        }
        fun walk(view: View): SemanticsNode? {
            if (!view.isShown) return null
            if (view is RootForTest) find(view.semanticsOwner.unmergedRootSemanticsNode)?.let { return it }
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))?.let { return it }
            return null
        }
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.filterIsInstance<View>().reversed().firstNotNullOfOrNull { walk(it) }
    }
}
