package org.valnoria.gliv.ux.circle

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
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import androidx.hilt.navigation.HiltViewModelFactory
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.firebase.CircleService
import org.valnoria.gliv.ux.circle.feed.CircleFeedRoute
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel
import org.valnoria.mobile.media.MediaService
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.signIn
import org.valnoria.stubs.okta.OktaStandInServer

/**
 * What the circle job tests share: the app started to its main activity ("Start Exploring" on the first start),
 * an account signed in as the sign-in screens and the broker do it (Okta sign-in, then UserManager.onSignIn, which
 * starts the gliv session and signs in to Firebase), a circle the backend lists for the account, and the main looper
 * run while the app's background work and the Firestore stub (which answers on the main looper) go on.
 */
object CircleJobs {
    val pat = OktaStandInServer.Account("pat", "secret-1", churchAccountId = "acct-42", displayName = "Pat Doe")

    /** Runs the main looper with its clock moving until [value] gives something, for up to 60 s (the machine may be busy). */
    fun <T : Any> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "nothing came within 60 s" }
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

    fun DocumentReference.doc(): DocumentSnapshot = get().result()

    /** Waits until the document at [ref] exists and [accept]s it. */
    fun waitForDoc(ref: DocumentReference, accept: (DocumentSnapshot) -> Boolean = { true }): DocumentSnapshot =
        waitFor { ref.doc().takeIf { it.exists() && accept(it) } }

    /** The texts and content descriptions of every window. */
    fun shows(text: String): Boolean = AppRun.screenTexts().any { it.contains(text) }

    fun waitForText(text: String) = waitFor { shows(text).takeIf { it } }

    /** Taps the clickable that shows [text] on [activity]'s window. */
    fun click(text: String, activity: Activity) {
        val target = waitFor {
            nodes(activity).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                ?.let { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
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

    /**
     * The device's active network reaches the internet (sign-in and the circles list check it). Robolectric binds a
     * service with no binder, so the app's media session and Firebase's session service are declared unbindable (they
     * take their not-connected branches); and as on Android, a last-resort handler takes uncaught exceptions (without
     * one Crashlytics' handler ends the JVM).
     */
    fun online() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(application).declareComponentUnbindable(ComponentName(application, MediaService::class.java))
        shadowOf(application).declareComponentUnbindable(ComponentName(application, "com.google.firebase.sessions.SessionLifecycleService"))
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in $thread: ${e.stackTraceToString()}") }
        val connectivityManager = application.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
    }

    /** The view model that [entry]'s destination gets from Hilt (as hiltViewModel() gets it). */
    inline fun <reified T : ViewModel> viewModel(nav: NavActivity, entry: NavBackStackEntry = waitFor { nav.navController.currentBackStackEntry }): T =
        ViewModelProvider(entry, HiltViewModelFactory(nav, entry))[T::class.java]

    /** The signed-in app: its main activity and the account's Firebase user id. */
    class Run(val nav: NavActivity, val userId: Uuid) {
        /** The app's circle service (Hilt's singleton), reached through a feed view model of the activity. */
        val circleService: CircleService by lazy { ViewModelProvider(nav)[CircleFeedViewModel::class.java].circleApi.circleService }

        fun circleRef(circleId: Uuid): DocumentReference = circleService.laneRef.collection("circles").document(circleId.uuid)

        /**
         * The backend's part of a circle the account joined: the circle document with its members and the circle
         * on the account's user document (with the code of conduct accepted).
         */
        fun joinedCircle(name: String, roles: List<String> = listOf("MEMBER")): Uuid {
            val circleId = Uuid()
            circleRef(circleId).set(
                mapOf(
                    "name" to name,
                    "admins" to if ("OWNER" in roles) listOf(userId.uuid) else emptyList(),
                    "members" to listOf(mapOf("userId" to userId.uuid, "status" to "JOINED", "preferredName" to "Pat Doe")),
                ),
            ).result()
            circleService.userService.userRef(userId).set(
                mapOf(
                    "profile" to mapOf("preferredName" to "Pat Doe"),
                    "circles" to mapOf(
                        "codeOfConduct" to "ACCEPTED",
                        "circles" to listOf(mapOf("circleId" to circleId.uuid, "name" to name, "status" to "JOINED", "roles" to roles)),
                    ),
                ),
            ).result()
            return circleId
        }
    }

    /** Opens the feed of [circleId] (a thread's with [threadId]) and gives its view model once the member may post. */
    fun Run.openFeed(circleId: Uuid, threadId: Uuid? = null): CircleFeedViewModel {
        nav.navController.navigate(CircleFeedRoute(circleId, threadId = threadId))
        val feed = viewModel<CircleFeedViewModel>(nav)
        waitFor { feed.showPostMessageFlow.value.takeIf { it } }
        return feed
    }

    /** Types [text] into the feed's input and sends it; gives the stored post (or reply) document. */
    fun Run.post(feed: CircleFeedViewModel, text: String): DocumentSnapshot {
        feed.onMessageUpdate(text)
        feed.onPostAdd()
        val posts = circleService.circleDataRef(feed.circleId).collection(if (feed.threadId == null) "posts" else "threadPosts")
        return waitFor { posts.get().result().documents.firstOrNull { it.getString("text") == text } }
    }

    /** Starts the app to its main activity and signs [account] in as the sign-in flow does. */
    fun signedIn(account: OktaStandInServer.Account = pat): Run {
        online()
        val onBoarding = AppRun.start()
        click("Start Exploring", onBoarding)
        val intent = waitFor { shadowOf(onBoarding).nextStartedActivity }
        val nav = Robolectric.buildActivity(NavActivity::class.java, intent).setup().get()
        val userManager = nav.userManager
        val signedIn = background {
            val auth = userManager.authenticationManager
            val token = checkNotNull(auth.signIn(account.username, account.password).resultData?.sessionToken)
            auth.signInSessionToken(Username(account.username), token) && userManager.onSignIn(false)
        }
        check(signedIn) { "sign-in failed" }
        return Run(nav, waitFor { userManager.accountUserIdFlow.value })
    }
}
