package org.valnoria.gliv

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestDriver
import androidx.work.testing.WorkManagerTestInitHelper
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import co.touchlab.kermit.platformLogWriter
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.EventRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.webservice.firebase.CircleService
import org.valnoria.gliv.startup.ActivityLifecycleTrackerInitializer
import org.valnoria.gliv.startup.WorkManagerInitializer
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.ux.auth.account.ManageAccountRoute
import org.valnoria.gliv.ux.auth.account.ManageAccountViewModel
import org.valnoria.gliv.ux.auth.signin.SignInActivity
import org.valnoria.gliv.ux.auth.signin.SignInBrokerActivity
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel
import org.valnoria.gliv.ux.discover.home.DiscoverHomeRoute
import org.valnoria.gliv.ux.event.BaseEventViewModel
import org.valnoria.gliv.ux.event.edit.EventEditRoute
import org.valnoria.gliv.ux.event.edit.EventEditViewModel
import org.valnoria.gliv.ux.event.home.EventHomeRoute
import org.valnoria.gliv.ux.event.upcoming.EventsViewModel
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.gliv.ux.nav.SplashActivity
import org.valnoria.ldsaccount.FakeAndroidKeyStore
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldsaccount.okta.prefs.OauthPrefsImpl
import org.valnoria.liv.R
import org.valnoria.mobile.navigation.NavigationRoute
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer

/**
 * The run helpers every test shares: the app's start as Android does it (the manifest's content providers, the
 * launcher SplashActivity and the activity it opens), onboarding's two ways on (Start Exploring, Sign In through the
 * sign-in screens), the main looper run with its clock moving, taps and typing on what the screen shows, and the
 * view model a screen got from Hilt.
 */
object AppRun {
    val pat = OktaStandInServer.Account("pat", "secret-1", churchAccountId = "acct-42", displayName = "Pat Doe")

    /** An exception no thread of the app caught (Android would end the app): the next [waitFor] fails on it. */
    @Volatile
    var uncaught: Throwable? = null

    /**
     * The device as a user has it: online, notifications allowed. The app's media session service runs once bound;
     * firebase-sessions' service gets a plain messenger that takes its messages and answers none.
     * Android's last handler of uncaught exceptions ends the app; with none, Crashlytics' handler would end the JVM:
     * this one keeps the exception for the test to fail on.
     */
    fun device() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        uncaught = null
        layOutEachWait = true
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("Uncaught on ${thread.name}: ${e.stackTraceToString()}")
            uncaught = e
        }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The app's media session service is created when bound, as Android does (Robolectric binds the real services
        // of the app's package with this property). A binding without an intent of its own (setComponentNameAndService-
        // ForBindService) would hand every bound service, the media session's too, the same plain messenger.
        System.setProperty("robolectric.bindRealServices", "true")
        val sessions = ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService")
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent().setComponent(sessions).setAction(Process.myPid().toString()), sessions,
            Messenger(Handler(Looper.getMainLooper())).binder,
        )
        val connectivityManager = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
    }

    /**
     * What a new process starts without: one JVM runs all of a class's tests (a device starts each run in a new
     * process), and these libraries keep their instances in statics, bound to the Application of the test before:
     * Firebase's apps (the Firestore and Auth stand-ins go with them), androidx.startup's record of the initializers
     * it ran (so it would run none of the manifest's initializers again) and WorkManager's instance.
     */
    fun freshProcess() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Kermit's logger is one a process: the app adds a Crashlytics writer at each start, and one left from the test
        // before would still ask for the Firebase app cleared below (from a coroutine of that test still running).
        Logger.setLogWriters(platformLogWriter())
        Logger.setMinSeverity(Severity.Verbose)
        Logger.setTag("")
        if (FirebaseApp.getApps(app).any { it.applicationContext !== app }) FirebaseApp.clearInstancesForTest()
        fun clearIfOfAnotherApp(owner: Class<*>, name: String, context: (Any) -> Any?) {
            val field = owner.getDeclaredField(name).apply { isAccessible = true }
            field.get(null)?.let { if (context(it) !== app) field.set(null, null) }
        }
        val startupContext = AppInitializer::class.java.getDeclaredField("mContext").apply { isAccessible = true }
        clearIfOfAnotherApp(AppInitializer::class.java, "sInstance") { startupContext.get(it) }
        clearIfOfAnotherApp(WorkManagerImpl::class.java, "sDelegatedInstance") { (it as WorkManagerImpl).applicationContext }
        clearIfOfAnotherApp(WorkManagerImpl::class.java, "sDefaultInstance") { (it as WorkManagerImpl).applicationContext }
        // The app's own one-a-process objects: the sign-in prefs (their data store still holds who was signed in)
        // and the tracker of started activities (its count and start listeners).
        OauthPrefs.Companion::class.java.getField("INSTANCE").let { f ->
            if ((f.get(null) as OauthPrefsImpl?)?.application.let { it != null && it !== app }) f.set(null, null)
        }
        val tracker = ActivityLifecycleTrackerInitializer.activityLifecycleTracker
        ActivityLifecycleTrackerInitializer.ActivityLifecycleTracker::class.java.declaredFields.forEach { f ->
            f.isAccessible = true
            when (f.name) { "startedCount" -> f.setInt(tracker, 0); "startListeners" -> (f.get(tracker) as MutableList<*>).clear() }
        }
        // media3 keeps each media session by its id until released: the media service of the test before never ended.
        (androidx.media3.session.MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        // Compose's main-thread dispatcher is a static too, and Robolectric drops the main looper's messages and
        // frame callbacks between tests: one that still waits for its frame or message would wait for ever.
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        fun uiField(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        (uiField("toRunOnFrame").get(ui) as MutableList<*>).clear()
        (uiField("toRunTrampolined").get(ui) as MutableCollection<*>).clear()
        uiField("scheduledFrameDispatch").setBoolean(ui, false)
        uiField("scheduledTrampolineDispatch").setBoolean(ui, false)
        // Compose's snapshot manager, started once a process, sends the global snapshot's changes from a coroutine on
        // that dispatcher: with its wake-up dropped it sends none again (a flow's new value collected as state, a
        // tab's tap, recomposes nothing), so it starts anew with the next composition, as in a new process.
        // Its write observer goes too; the global snapshot takes the observers anew only as it advances.
        val snapshots = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
        val observers = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt").getDeclaredField("globalWriteObservers").apply { isAccessible = true }
        observers.set(null, (observers.get(null) as List<*>).filterNot { it!!.javaClass.name.startsWith(snapshots.name) })
        Snapshot.registerGlobalWriteObserver {}.dispose()
        listOf("started", "sent").forEach { (snapshots.getDeclaredField(it).apply { isAccessible = true }.get(null) as AtomicBoolean).set(false) }
    }

    /** Starts the app as the launcher does and gives the activity the splash opens (set up and resumed). */
    fun start(): Activity {
        freshProcess()
        device()
        FakeAndroidKeyStore.install()
        aboutConfig()
        createProviders()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().also { opened[it.get()] = it }.get()
        return follow(splash, Activity::class.java).get()
    }

    /**
     * The about library's settings of where its about and legal configs are (prefs no code of the app writes; unset,
     * it fetches them from a fixed production address): the REST stand-in's.
     */
    fun aboutConfig() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.getSharedPreferences("${app.packageName}_about", Context.MODE_PRIVATE).edit()
            .putString("about_master_remote_config_url", "http://localhost:8480/config/prod/about.json")
            .putString("legal_remote_config_url", "http://localhost:8480/config/prod/legal.json")
            .commit()
    }

    /**
     * WorkManager's test driver in place of its job scheduler (Robolectric's runs no job): configured as the app's
     * WorkManagerInitializer configures it (Hilt's worker factory), before the [start], whose initializer then finds
     * WorkManager set. Work runs once the driver says its delay and constraints are met.
     */
    fun testWorkManager(): TestDriver {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val factory = dagger.hilt.EntryPoints.get(app, WorkManagerInitializer.WorkManagerInitializerInjector::class.java).workerFactory
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(factory).setExecutor(SynchronousExecutor()).build(),
        )
        return WorkManagerTestInitHelper.getTestDriver(app)!!
    }

    /** The reminder ("occurrence") work waiting to run, if any. */
    fun enqueuedOccurrenceWork(): WorkInfo? = WorkManager.getInstance(ApplicationProvider.getApplicationContext<Application>())
        .getWorkInfosForUniqueWork("occurrence").get().singleOrNull { it.state == WorkInfo.State.ENQUEUED }

    /** Runs the enqueued reminder work through [driver] once [due] has come, as WorkManager would then; gives that work. */
    fun runOccurrenceWork(driver: TestDriver, due: LocalDateTime): WorkInfo {
        waitFor { enqueuedOccurrenceWork() }
        while (LocalDateTime.now() < due) waitFor { true }
        return enqueuedOccurrenceWork()!!.also { driver.setInitialDelayMet(it.id); driver.setAllConstraintsMet(it.id) }
    }

    /** Creates the manifest's content providers (startup initializers, Firebase) as Android does at start. */
    fun createProviders() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
    }

    /** From the first start past onboarding ("Start Exploring"), signed out: the main activity on the Discover tab. */
    fun explore(): NavActivity {
        val onBoarding = start()
        tap("Start Exploring")
        return follow(onBoarding, NavActivity::class.java).get().also { nav -> nav.waitOn(DiscoverHomeRoute::class.java) }
    }

    /** The activities [start] and [follow] opened, to end them as Android does once they finish. */
    private val opened = WeakHashMap<Activity, ActivityController<*>>()

    /**
     * Opens the activity [from] started last (set up and resumed); [activityClass] checks which it is. Where [from]
     * finished as it started it (the splash, onboarding), it goes then, as Android ends it.
     */
    fun <A : Activity> follow(from: Activity, activityClass: Class<A>): ActivityController<A> {
        val intent = waitFor { shadowOf(from).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val started = Class.forName(intent.component!!.className) as Class<A>
        check(activityClass.isAssignableFrom(started)) { "started $started instead of $activityClass" }
        return Robolectric.buildActivity(started, intent).setup().also { next ->
            opened[next.get()] = next
            if (from.isFinishing) opened.remove(from)?.pause()?.stop()?.destroy()
        }
    }

    /** One sign-in as it runs: the main activity, the broker it opened, and the sign-in screens the broker opened. */
    class SignInRun(val nav: ActivityController<NavActivity>, val broker: ActivityController<SignInBrokerActivity>) {
        init {
            layOutEachWait = false
        }

        val brokerIntent = waitFor { shadowOf(broker.get()).nextStartedActivityForResult }
        val signIn: ActivityController<SignInActivity> =
            Robolectric.buildActivity(SignInActivity::class.java, brokerIntent.intent).setup()

        /** Enters [username] and [password] on the sign-in screens, as the user does. */
        fun enter(username: String, password: String) {
            type("UsernameField", username)
            tap("Next")
            type("PasswordField", password)
            tap("Next")
        }

        /** Hands the sign-in screens' result back to the broker once they finish, as Android does. */
        fun finish() {
            waitFor { signIn.get().isFinishing.takeIf { it } }
            shadowOf(broker.get()).receiveResult(brokerIntent.intent, shadowOf(signIn.get()).resultCode, null)
            // Once the app has taken the sign-in the broker finishes and the main activity, stopped while the broker
            // and the sign-in screens covered it, comes back to the front before the broker goes (the app stays in
            // the foreground). Finished activities go, as Android ends them (their windows with them).
            signIn.pause().stop().destroy()
            waitFor { broker.get().isFinishing.takeIf { it } }
            nav.pause().stop().restart().resume() // restart starts it
            broker.pause().stop().destroy()
            layOutEachWait = true
        }
    }

    /**
     * From the first start: onboarding's "Sign In" opens the main activity, which opens account management, which
     * opens the sign-in broker, which opens the sign-in screens.
     */
    fun startSignIn(): SignInRun {
        val onBoarding = start()
        // Frames come as the clock moves (waitFor), not at once inside an idle: the sign-in broker's endless busy
        // spinner would otherwise keep Robolectric's idle() drawing forever.
        ShadowChoreographer.setPaused(true)
        tap("Sign In")
        val nav = follow(onBoarding, NavActivity::class.java)
        return SignInRun(nav, follow(nav.get(), SignInBrokerActivity::class.java))
    }

    /** Signs [account] in from the first start through the sign-in screens; done once the app's user has its Firebase id. */
    fun signedIn(account: OktaStandInServer.Account = pat): SignInRun = startSignIn().apply {
        enter(account.username, account.password)
        finish()
        waitFor<Any> { nav.get().userManager.accountUserIdFlow.value?.takeIf { broker.get().userManager.isSignedInFlow.value } }
    }

    /** Runs the main looper with its clock moving (frames, delays) until [value] gives something, for up to 60 s. */
    fun <T : Any> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            uncaught?.let { throw AssertionError("uncaught exception in the app", it) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (layOutEachWait) layOut()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "nothing came within 60 s; the screen shows ${screenTexts()}" }
            Thread.sleep(10)
        }
    }

    /**
     * Whether [waitFor] runs [layOut]: not while the sign-in screens show (a [SignInRun] until it finishes), where the
     * layout pass leaves the password step "Signing in…" for ever.
     */
    @Volatile
    var layOutEachWait = true

    /**
     * The layout pass a frame's draw runs, as Compose's own test rule does: Robolectric draws no window (none is
     * app-visible), and Compose measures what changed (a Scaffold's body, a lazy list's new items) only when asked to
     * draw, so each shown window's Compose views are laid out here.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun layOut() {
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is RootForTest) view.measureAndLayoutForTest()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows().forEach(::walk)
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

    /** The windows' root views, topmost first. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.filterIsInstance<View>().reversed()
    }

    /** The shown Compose semantics nodes (unmerged, depth first) of each window, topmost window first. */
    private fun nodesByWindow(): List<List<SemanticsNode>> = windows().map { window ->
        val out = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            out += node
            node.children.forEach { collect(it) }
        }
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(window)
        out
    }

    private fun SemanticsNode.labels(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The shown nodes whose text or content description is [label], in the topmost window that has one. */
    fun find(label: String): List<SemanticsNode> =
        nodesByWindow().map { nodes -> nodes.filter { label in it.labels() } }.firstOrNull { it.isNotEmpty() }.orEmpty()

    /**
     * Taps what shows [label] as its text or content description, through the nearest clickable around it (the
     * [index]th of several in the topmost window that shows it; -1 the last), once that is enabled.
     */
    fun tap(label: String, index: Int = 0) {
        val target = waitFor {
            val clickables = find(label).mapNotNull { node ->
                generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
            }
            clickables.getOrNull(if (index < 0) clickables.size + index else index)?.takeIf { SemanticsProperties.Disabled !in it.config }
        }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { true }
    }

    /** Taps the [index]th item of the popup menu shown on top, for menus whose items carry no text of their own (the RSVP choices). */
    fun tapMenuItem(index: Int) {
        val target = waitFor {
            val (window, nodes) = windows().zip(nodesByWindow()).firstOrNull() ?: return@waitFor null
            nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.getOrNull(index)
                ?.takeIf { (window.layoutParams as? WindowManager.LayoutParams)?.type in WindowManager.LayoutParams.FIRST_SUB_WINDOW..WindowManager.LayoutParams.LAST_SUB_WINDOW }
        }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { true }
    }

    /**
     * Touches what shows [label] (its text, content description or placeholder) with a real finger: a down and an up
     * at its centre through the window's view, for parts that act on the touch itself rather than on a click.
     */
    fun touch(label: String) {
        val (view, node) = waitFor {
            windows().asSequence().flatMap { window ->
                generateSequence(listOf(window)) { views -> views.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }
                    .flatten().filter { it.isShown && it is RootForTest }
            }.firstNotNullOfOrNull { view ->
                val nodes = mutableListOf<SemanticsNode>()
                fun collect(node: SemanticsNode) { nodes += node; node.children.forEach(::collect) }
                collect((view as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
                nodes.firstOrNull { label in it.labels() }?.let { view to it }
            }
        }
        val center = node.boundsInRoot.center
        val time = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, center.x, center.y, 0))
        waitFor { true }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, center.x, center.y, 0))
        waitFor { true }
    }

    /** Long-presses what shows [label] as its text or content description, through the nearest long-clickable around it. */
    fun longTap(label: String) {
        val target = waitFor {
            find(label).firstNotNullOfOrNull { node ->
                generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnLongClick) != null }
            }
        }
        target.config[SemanticsActions.OnLongClick].action!!.invoke()
        waitFor { true }
    }

    /** Types [value] into the text field tagged or labelled [field] (the field itself, one inside it, or the one around its label). */
    fun type(field: String, value: String) {
        val node = waitFor {
            nodesByWindow().flatten().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == field || field in it.labels() }
                ?.let { node -> generateSequence(listOf(node)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten() + generateSequence(node) { it.parent } }
                ?.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        waitFor { true }
    }

    /** Presses the keyboard's action key (Search, Done, …) on the text field that has one, as the user does. */
    fun imeAction() {
        val node = waitFor { nodesByWindow().flatten().firstOrNull { it.config.getOrNull(SemanticsActions.OnImeAction) != null } }
        node.config[SemanticsActions.OnImeAction].action!!.invoke()
        waitFor { true }
    }

    /** Types [value] into the [index]th text field of the topmost window that has text fields. */
    fun type(index: Int, value: String) {
        val node = waitFor {
            nodesByWindow().firstNotNullOfOrNull { nodes -> nodes.filter { it.config.getOrNull(SemanticsActions.SetText) != null }.getOrNull(index) }
        }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        waitFor { true }
    }

    /** The texts and content descriptions (in brackets) of every window's views and Compose semantics, in order. */
    fun screenTexts(): List<String> {
        val out = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "[$it]" }
            node.children.forEach { collect(it) }
        }
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows().reversed().forEach { walk(it) }
        return out
    }

    /** Whether some window shows a text (or content description) containing [text]. */
    fun shows(text: String): Boolean = screenTexts().any { it.contains(text) }

    /** Waits until some window shows a text containing [text]. */
    fun waitForText(text: String) = waitFor { shows(text).takeIf { it } }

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
            throw AssertionError("not on ${routeClass.simpleName} but on ${navController.currentDestination?.route}: ${screenTexts()}", e)
        }
    }

    /** Waits until the screens' transitions have ended: only the current destination is composed (a left screen's controls are gone). */
    fun NavActivity.settled() {
        waitFor { navController.visibleEntries.value.singleOrNull()?.takeIf { it == navController.currentBackStackEntry } }
    }

    /** The view model of the current destination, the one its screen got from Hilt (hiltViewModel()). */
    inline fun <reified T : ViewModel> NavActivity.screenModel(): T {
        val entry = waitFor { navController.currentBackStackEntry }
        return ViewModelProvider(entry.viewModelStore, HiltViewModelFactory(this, entry), entry.defaultViewModelCreationExtras)[T::class.java]
    }

    fun screenshot(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    /**
     * Opens the account screen by taps from the Discover home ([Settings] on its app bar, then "Account"); gives its
     * view model once it shows the signed-in account (it needs the Firebase user too).
     */
    fun manageAccount(nav: NavActivity): ManageAccountViewModel {
        tap(nav.getString(R.string.nav_settings_acc))
        tap(nav.getString(R.string.settings_account_action))
        nav.waitOn(ManageAccountRoute::class.java)
        val manage = nav.screenModel<ManageAccountViewModel>()
        waitFor { manage.currentAccountFlow.value }
        return manage
    }

    /**
     * [pat] signed in through the screens, back on the main activity's first tab with its offer of a PIN declined
     * ("Not now"): the circles' backend for the account.
     */
    fun circleRun(account: OktaStandInServer.Account = pat): CircleRun {
        val nav = signedIn(account).nav.get()
        tap(nav.getString(R.string.add_pin_dialog_action_decline))
        return CircleRun(nav, waitFor { nav.userManager.accountUserIdFlow.value })
    }

    /** The signed-in app: its main activity and the account's Firebase user id. */
    class CircleRun(val nav: NavActivity, val userId: Uuid) {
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

        /** From the tab bar: "Circles", then the circle named [name]; gives its feed's view model once the member may post. */
        fun feed(name: String): CircleFeedViewModel {
            tap("Circles")
            tap(name)
            val feed = waitFor { nav.screenModel<CircleFeedViewModel>().takeIf { it.showPostMessageFlow.value } }
            return feed
        }

        /** Types [text] into the feed's input and sends it; gives the stored post (or reply) document. */
        fun post(feed: CircleFeedViewModel, text: String): DocumentSnapshot {
            feed.onMessageUpdate(text)
            feed.onPostAdd()
            val posts = circleService.circleDataRef(feed.circleId).collection(if (feed.threadId == null) "posts" else "threadPosts")
            return waitFor { posts.get().result().documents.firstOrNull { it.getString("text") == text } }
        }
    }

    /** The app's singletons the event screens reach (their entry point). */
    val NavActivity.inject: BaseEventViewModel.InjectHelper
        get() = dagger.hilt.EntryPoints.get(application, BaseEventViewModel.InjectHelper::class.java)

    /** The app's event repository (Hilt's singleton). */
    val NavActivity.eventRepo: EventRepo
        get() = inject.eventApi

    /** The editor of a new activity, from the Activities tab (as the events panel's prompt opens it), titled [title]. */
    fun NavActivity.newActivity(title: String, fromTab: Boolean = true): EventEditViewModel {
        if (fromTab) tap(getString(R.string.activities))
        waitOn(EventHomeRoute::class.java)
        screenModel<EventsViewModel>().onClickCreate()
        waitOn(EventEditRoute::class.java)
        val edit = screenModel<EventEditViewModel>()
        waitFor { edit.startDateTimeFlow.value }
        edit.setTitle(title)
        return edit
    }

    /** A new activity titled [title] saved from its editor ([newActivity]); gives its id once the editor has closed. */
    fun NavActivity.createEvent(title: String): Uuid {
        val edit = newActivity(title)
        waitFor { edit.canSaveFlow.value.takeIf { it } }
        tap(getString(R.string.save))
        waitOn(EventHomeRoute::class.java)
        return edit.eventId
    }

    /** "Add another account" on the account screen signs [account] in through its own sign-in; done once it is the signed-in one. */
    fun SignInRun.addAccount(account: OktaStandInServer.Account) {
        val nav = nav.get()
        tap(nav.getString(R.string.action_account_add_another))
        SignInRun(this.nav, follow(nav, SignInBrokerActivity::class.java)).apply {
            enter(account.username, account.password)
            finish()
        }
        nav.userManager.waitSignedIn(account.churchAccountId)
    }

    /** The sign-in service ends [accountId]'s session (revokes the refresh token the app keeps), as a sign-out elsewhere does. */
    fun UserManager.sessionEndedAtService(okta: OktaStandInServer, accountId: String) {
        val token = runBlocking { authenticationManager.oauthPrefs.getRefreshTokenFlow(ChurchAccountId(accountId)).first() }!!
        (URL("${okta.baseUri}/oauth2/default/v1/revoke").openConnection() as HttpURLConnection).run {
            doOutput = true
            outputStream.use { it.write("token=${token.value}".toByteArray()) }
            check(responseCode == 200)
        }
    }

    /** Waits until [accountId] is the signed-in account with its Firebase user. */
    fun UserManager.waitSignedIn(accountId: String) =
        waitFor { runBlocking { accountId() }?.takeIf { it.value == accountId && isSignedInFlow.value && accountUserIdFlow.value != null } }
}

/** What most test classes need: the sign-in stand-in with [accounts] and the REST stand-in of one test, closed after it. */
abstract class StandInRun(accounts: List<OktaStandInServer.Account> = listOf(AppRun.pat)) {
    protected val okta = OktaStandInServer(accounts).useForRun()
    protected val rest = RestStandInServer()

    @After
    fun closeStandIns() {
        okta.close()
        rest.close()
    }
}
