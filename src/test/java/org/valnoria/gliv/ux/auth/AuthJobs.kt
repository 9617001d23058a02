package org.valnoria.gliv.ux.auth

import android.app.Activity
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
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.test.core.app.ApplicationProvider
import androidx.hilt.navigation.HiltViewModelFactory
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.valnoria.gliv.AppRun
import org.valnoria.mobile.media.MediaService
import org.valnoria.gliv.ux.auth.account.ManageAccountRoute
import org.valnoria.gliv.ux.auth.account.ManageAccountViewModel
import org.valnoria.gliv.ux.auth.signin.SignInActivity
import org.valnoria.gliv.ux.auth.signin.SignInBrokerActivity
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.stubs.okta.OktaStandInServer

/**
 * What the account and settings job tests share: the device online, the Compose screens read and worked through
 * their semantics (as a user taps and types), and sign-in from the app's first start.
 */
object AuthJobs {
    val pat = OktaStandInServer.Account("pat", "secret-1", churchAccountId = "acct-42", displayName = "Pat Doe")

    /**
     * The device's active network reaches the internet (the sign-in screens check it). Robolectric binds a service
     * with no component and no binder, so the app's media session and Firebase's session service are declared
     * unbindable: the player and Firebase Sessions take their not-connected branches.
     */
    fun online() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(application).declareComponentUnbindable(ComponentName(application, MediaService::class.java))
        shadowOf(application).declareComponentUnbindable(
            ComponentName(application, "com.google.firebase.sessions.SessionLifecycleService"),
        )
        // Frames come only as the clock moves (waitFor moves it), so an endless progress animation can't keep the
        // looper busy for ever.
        ShadowChoreographer.setPaused(true)
        // Android always has a last-resort handler for uncaught exceptions; without one Crashlytics' handler ends the
        // JVM. This one reports them.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in $thread: ${e.stackTraceToString()}") }
        val connectivityManager = application.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
    }

    /** Runs the main looper with its clock moving (frames, delays) until [value] gives something, for up to 60 s. */
    fun <T : Any> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "nothing came within 60 s" }
            Thread.sleep(10)
        }
    }

    /** The Compose semantics nodes of [activity]'s window (or of every window), unmerged, depth first. */
    fun nodes(activity: Activity? = null): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            out += node
            node.children.forEach { collect(it) }
        }
        fun walk(view: View) {
            if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        if (activity != null) {
            walk(activity.window.decorView)
        } else {
            val global = Class.forName("android.view.WindowManagerGlobal")
            (global.getDeclaredField("mViews").apply { isAccessible = true }
                .get(global.getMethod("getInstance").invoke(null)) as List<*>).filterIsInstance<View>().forEach { walk(it) }
        }
        return out
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text)

    /**
     * Taps the clickable that shows [text] or has it as its content description (waiting until it is on screen; the
     * topmost window's if several do).
     */
    fun click(text: String, activity: Activity? = null) {
        val target = waitFor {
            nodes(activity).lastOrNull { text in it.texts() || text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
                ?.let { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [value] into the text field tagged [tag]. */
    fun type(tag: String, value: String, activity: Activity? = null) {
        val field = waitFor {
            nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
                ?.let { node -> generateSequence(listOf(node)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten() }
                ?.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether some window shows [text]. */
    fun shows(text: String): Boolean = text in AppRun.screenTexts()

    /** The view model that the current destination of [nav]'s graph got from Hilt (as hiltViewModel() gets it). */
    inline fun <reified T : ViewModel> viewModel(nav: NavActivity, entry: NavBackStackEntry = waitFor { nav.navController.currentBackStackEntry }): T =
        ViewModelProvider(entry, HiltViewModelFactory(nav, entry))[T::class.java]

    /** Opens the account screen; gives its view model once it shows the signed-in account (it needs the Firebase user too). */
    fun manageAccount(nav: NavActivity): ManageAccountViewModel {
        nav.navController.navigate(ManageAccountRoute())
        val manage = viewModel<ManageAccountViewModel>(nav)
        waitFor { manage.currentAccountFlow.value }
        return manage
    }

    /** Opens the activity [from] started last (set up and resumed). */
    fun <A : Activity> follow(from: Activity, activityClass: Class<A>): ActivityController<A> {
        val intent = waitFor { shadowOf(from).nextStartedActivity }
        check(intent.component?.className == activityClass.name) { "started ${intent.component} instead of $activityClass" }
        return Robolectric.buildActivity(activityClass, intent).setup().also { opened -> waitFor<Any> { nodes(opened.get()).firstOrNull() } }
    }

    /** One sign-in as it runs: the main activity, the broker it opened, and the sign-in screens the broker opened. */
    class SignInRun(val nav: ActivityController<NavActivity>, val broker: ActivityController<SignInBrokerActivity>) {
        val brokerIntent = waitFor { shadowOf(broker.get()).nextStartedActivityForResult }
        val signIn: ActivityController<SignInActivity> =
            Robolectric.buildActivity(SignInActivity::class.java, brokerIntent.intent).setup().also { waitFor<Any> { nodes(it.get()).firstOrNull() } }

        /** Enters [username] and [password] on the sign-in screens, as the user does. */
        fun enter(username: String, password: String) {
            type("UsernameField", username, signIn.get())
            click("Next", signIn.get())
            type("PasswordField", password, signIn.get())
            click("Next", signIn.get())
        }

        /** Hands the sign-in screens' result back to the broker once they finish, as Android does. */
        fun finish() {
            waitFor { signIn.get().isFinishing.takeIf { it } }
            shadowOf(broker.get()).receiveResult(brokerIntent.intent, shadowOf(signIn.get()).resultCode, null)
        }
    }

    /**
     * From the first start: onboarding's "Sign In" opens the main activity, which opens account management, which
     * opens the sign-in broker, which opens the sign-in screens.
     */
    fun startSignIn(): SignInRun {
        online()
        val onBoarding = AppRun.start()
        click("Sign In", onBoarding)
        val nav = follow(onBoarding, NavActivity::class.java)
        return SignInRun(nav, follow(nav.get(), SignInBrokerActivity::class.java))
    }

    /** From the first start past onboarding ("Start Exploring"), signed out: gives the main activity. */
    fun explore(): NavActivity {
        online()
        val onBoarding = AppRun.start()
        click("Start Exploring", onBoarding)
        return follow(onBoarding, NavActivity::class.java).get()
    }

    /** Signs [account] in from the first start; gives the main activity once the app's user is signed in. */
    fun signedIn(account: OktaStandInServer.Account = pat): SignInRun = startSignIn().apply {
        enter(account.username, account.password)
        finish()
        waitFor { broker.get().userManager.isSignedInFlow.value.takeIf { it } }
        Unit
    }
}
