package org.valnoria.gliv.ux.event

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Task
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.EventRepo
import org.valnoria.gliv.ux.event.edit.EventEditRoute
import org.valnoria.gliv.ux.event.edit.EventEditViewModel
import org.valnoria.gliv.ux.event.home.EventHomeRoute
import org.valnoria.gliv.ux.event.upcoming.EventsViewModel
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.gliv.ux.nav.OnBoardingActivity
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.signIn
import org.valnoria.liv.R
import org.valnoria.mobile.media.MediaService
import org.valnoria.mobile.navigation.NavigationRoute
import org.valnoria.stubs.okta.OktaStandInServer

/**
 * What the event job tests share: the app from its start to the main activity (onboarding's "Start Exploring"),
 * optionally signed in as the sign-in flow does it (Okta, then UserManager.onSignIn), navigation as the screens do
 * it, the view model a destination got from Hilt, taps on what the screen shows, and the main looper run while the
 * app's background work and the Firestore stub (it answers on the main looper) go on.
 */
object EventJobRun {
    val pat = OktaStandInServer.Account("pat", "secret-1", churchAccountId = "acct-42", displayName = "Pat Doe")

    @Volatile
    var uncaught: Throwable? = null

    /** Runs the main looper with its clock moving until [value] gives something, for up to 20 s. */
    fun <T : Any> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            uncaught?.let { throw AssertionError("uncaught exception in the app", it) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "nothing came within 20 s" }
            Thread.sleep(10)
        }
    }

    /** Runs [block] off the main thread (the app's calls wait on the main looper) and gives its result. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> background(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        waitFor { result.isCompleted.takeIf { it } }
        return result.getCompleted()
    }

    fun <T> Task<T>.result(): T = waitFor { takeIf { it.isComplete } }.result

    /**
     * The device online, notifications allowed (so a save doesn't stop at the permission request), and the media
     * session service unbindable (Robolectric binds it to nothing; the player takes its not-connected branch).
     */
    private fun device() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(application).declareComponentUnbindable(ComponentName(application, MediaService::class.java))
        shadowOf(application).declareComponentUnbindable(
            ComponentName(application, "com.google.firebase.sessions.SessionLifecycleService"),
        )
        val connectivityManager = application.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
    }

    /** The app from its first start, past onboarding ("Start Exploring"), signed out: the main activity. */
    fun start(): NavActivity {
        // Android's last handler of uncaught exceptions ends the app; Crashlytics' handler, with none beneath it, exits
        // the whole JVM, so one stands here that keeps the exception for the test to fail on.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("Uncaught on ${thread.name}")
            e.printStackTrace()
            uncaught = e
        }
        uncaught = null
        // Frames come at the display's pace (60 a second) rather than Robolectric's one a millisecond, so a screen
        // that animates without end still lets the looper's clock move on.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        device()
        val first = AppRun.start()
        if (first is NavActivity) return first
        check(first is OnBoardingActivity) { "the start opened ${first.javaClass.name}" }
        click(first.getString(R.string.on_boarding_start_exploring))
        val next = waitFor { shadowOf(first).nextStartedActivity }
        return Robolectric.buildActivity(NavActivity::class.java, next).setup().get()
            .also { nav -> waitFor<Any> { nav.navController.currentBackStackEntry } }
    }

    /** [start], then [account] signed in as the sign-in screens and the broker do it; gives its user id. */
    fun NavActivity.signIn(account: OktaStandInServer.Account = pat): Uuid {
        val signedIn = background {
            val auth = userManager.authenticationManager
            val token = checkNotNull(auth.signIn(account.username, account.password).resultData?.sessionToken)
            auth.signInSessionToken(Username(account.username), token) && userManager.onSignIn(false)
        }
        check(signedIn) { "sign-in failed" }
        return waitFor { userManager.accountUserIdFlow.value }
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
            throw AssertionError("not on ${routeClass.simpleName} but on ${navController.currentDestination?.route}", e)
        }
    }

    /** The view model of the current destination, the one its screen got from Hilt (hiltViewModel()). */
    inline fun <reified T : ViewModel> NavActivity.screenModel(): T {
        val entry = waitFor { navController.currentBackStackEntry }
        return ViewModelProvider(entry.viewModelStore, HiltViewModelFactory(this, entry), entry.defaultViewModelCreationExtras)[T::class.java]
    }

    /** The app's singletons the event screens reach (their entry point). */
    val NavActivity.inject: BaseEventViewModel.InjectHelper
        get() = dagger.hilt.EntryPoints.get(application, BaseEventViewModel.InjectHelper::class.java)

    /** The app's event repository (Hilt's singleton). */
    val NavActivity.eventRepo: EventRepo
        get() = inject.eventApi

    /**
     * From the events tab: "create" opens the editor (as the events panel's prompt does), the title is typed and
     * Save tapped; gives the new event's id once the editor has closed.
     */
    fun NavActivity.createEvent(title: String): Uuid {
        open(EventHomeRoute())
        screenModel<EventsViewModel>().onClickCreate()
        waitOn(EventEditRoute::class.java)
        val edit = screenModel<EventEditViewModel>()
        waitFor { edit.startDateTimeFlow.value }
        edit.setTitle(title)
        waitFor { edit.canSaveFlow.value.takeIf { it } }
        click(getString(R.string.save))
        waitOn(EventHomeRoute::class.java)
        return edit.eventId
    }

    /** Whether some window shows a text containing [text]. */
    fun shows(text: String): Boolean = AppRun.screenTexts().any { it.contains(text) }

    fun waitForText(text: String) {
        try {
            waitFor { shows(text).takeIf { it } }
        } catch (e: IllegalStateException) {
            throw AssertionError("\"$text\" not shown; the screen shows ${AppRun.screenTexts()}", e)
        }
    }

    /**
     * Taps the shown element with this text or content description (the nearest clickable around it, topmost window;
     * the [last] of several).
     */
    fun click(label: String, last: Boolean = false) {
        val node = waitFor { if (last) findNodes(label).lastOrNull() else findNode(label) }
        var clickable: SemanticsNode? = node
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        checkNotNull(clickable) { "nothing clickable at \"$label\"" }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { true }
    }

    /** Types [value] into the [index]th text field of the topmost window that has text fields. */
    fun type(index: Int, value: String) {
        val field = waitFor { windows().firstNotNullOfOrNull { textFields(it).getOrNull(index) } }
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
        waitFor { true }
    }

    private fun textFields(view: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsActions.SetText) != null) out += node
            node.children.forEach { collect(it) }
        }
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** The windows' root views, topmost first. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.filterIsInstance<View>().reversed()
    }

    /** The shown elements with this text or content description, in the topmost window that has one. */
    private fun findNodes(label: String): List<SemanticsNode> {
        fun find(node: SemanticsNode): List<SemanticsNode> {
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            return listOfNotNull(node.takeIf { label in texts }) + node.children.flatMap { find(it) }
        }
        fun walk(view: View): List<SemanticsNode> {
            if (!view.isShown) return emptyList()
            val here = if (view is RootForTest) find(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()
            val below = if (view is ViewGroup) (0 until view.childCount).flatMap { walk(view.getChildAt(it)) } else emptyList()
            return here + below
        }
        return windows().map { walk(it) }.firstOrNull { it.isNotEmpty() }.orEmpty()
    }

    /** The shown element with this text or content description (topmost window first). */
    fun findNode(label: String): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? {
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            if (label in texts) return node
            return node.children.firstNotNullOfOrNull { find(it) }
        }
        fun walk(view: View): SemanticsNode? {
            if (!view.isShown) return null
            if (view is RootForTest) find(view.semanticsOwner.unmergedRootSemanticsNode)?.let { return it }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))?.let { return it }
            return null
        }
        return windows().firstNotNullOfOrNull { walk(it) }
    }
}
