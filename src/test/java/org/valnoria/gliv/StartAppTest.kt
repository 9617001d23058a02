package org.valnoria.gliv

import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.gliv.AppRun.screenTexts
import org.valnoria.gliv.AppRun.waitFor

/**
 * The app's start (the README's start command runs this class): App with its startup initializers, the launcher
 * SplashActivity, and the activity the splash opens, up to its first screen. Prints the texts that screen shows and
 * saves a screenshot to build/app/target/start-screen.png. The sign-in and REST stand-ins run on loopback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest : StandInRun(emptyList()) {
    @Test
    fun startsToTheFirstScreen() {
        val first = AppRun.start()
        val texts = waitFor { screenTexts().takeIf { it.isNotEmpty() } }
        println("First screen: ${first.javaClass.simpleName}")
        texts.forEach { println("  $it") }
        AppRun.screenshot(first.window.decorView, File("target/start-screen.png"))
        assertTrue(texts.isNotEmpty())
    }
}
