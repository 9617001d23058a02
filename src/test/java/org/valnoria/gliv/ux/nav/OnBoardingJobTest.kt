package org.valnoria.gliv.ux.nav

import androidx.navigation.NavDestination.Companion.hasRoute
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.ux.auth.AuthJobs
import org.valnoria.gliv.ux.discover.home.DiscoverHomeRoute
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer

/** Onboarding from the first start: "Start Exploring" ends it for good, so the next start opens the Discover tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OnBoardingJobTest {
    private val okta = OktaStandInServer(emptyList()).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

    @Test
    fun startExploringCompletesOnboardingSoTheNextStartOpensDiscover() {
        AuthJobs.online()
        val onBoarding = AppRun.start()
        assertTrue(onBoarding is OnBoardingActivity)

        AuthJobs.click("Start Exploring", onBoarding)
        val nav = AuthJobs.follow(onBoarding, NavActivity::class.java).get()
        assertTrue(onBoarding.isFinishing)
        assertFalse(nav.intent.getBooleanExtra("showSignIn", false))

        // the next start goes past onboarding to the main activity's Discover tab
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = AuthJobs.follow(splash, NavActivity::class.java).get()
        AuthJobs.waitFor { next.navController.currentDestination?.takeIf { it.hasRoute(DiscoverHomeRoute::class) } }
        assertTrue(next.viewModel.selectedNavBarFlow.value == NavItem.DISCOVER)
    }
}
