package org.valnoria.gliv

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.valnoria.gliv.ux.nav.SplashActivity
import org.valnoria.ldsaccount.FakeAndroidKeyStore

/**
 * What the job tests share with the start (StartAppTest): App's start as Android does it (the manifest's content
 * providers, the launcher SplashActivity and the activity it opens), waiting on the main looper, and what the
 * screen shows.
 */
object AppRun {
    /** Starts the app as the launcher does and gives the activity the splash opens (set up and resumed). */
    fun start(): Activity {
        FakeAndroidKeyStore.install()
        createProviders()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(activityClass, next).setup().get()
    }

    /** Creates the manifest's content providers (startup initializers, Firebase) as Android does at start. */
    fun createProviders() {
        bindSessionsService()
        val context = ApplicationProvider.getApplicationContext<Application>()
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
    }

    /**
     * Robolectric runs no bound service: firebase-sessions' client would send its lifecycle messages to a null
     * messenger on a Firebase thread, and Crashlytics' handler would end the JVM. A plain messenger takes them here.
     */
    fun bindSessionsService() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, "com.google.firebase.sessions.SessionLifecycleService"),
            Messenger(Handler(Looper.getMainLooper())).binder,
        )
    }

    /** Runs the main looper (and gives background work time) until [value] gives something, for up to 20 s. */
    fun <T : Any> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "nothing came within 20 s" }
            Thread.sleep(50)
        }
    }

    /** The texts and content descriptions of every window's views and Compose semantics, in order. */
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
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        views.filterIsInstance<View>().forEach { walk(it) }
        return out
    }

    fun screenshot(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
