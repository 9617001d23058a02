package org.valnoria.gliv.ux.nav

import androidx.navigation.NavDestination.Companion.hasRoute
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.StandInRun
import org.valnoria.gliv.ux.circle.home.CircleHomeRoute
import org.valnoria.gliv.ux.discover.home.DiscoverHomeRoute
import org.valnoria.gliv.ux.event.home.EventHomeRoute
import org.valnoria.gliv.ux.goal.home.GoalHomeRoute
import org.valnoria.gliv.ux.thought.home.ThoughtHomeRoute

/** Onboarding from the first start: "Start Exploring" ends it for good, so the next start opens the Discover tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OnBoardingJobTest : StandInRun(emptyList()) {
    @Test
    fun startExploringCompletesOnboardingSoTheNextStartOpensDiscover() {
        val onBoarding = AppRun.start()
        assertTrue(onBoarding is OnBoardingActivity)

        AppRun.tap("Start Exploring")
        val nav = AppRun.follow(onBoarding, NavActivity::class.java).get()
        assertTrue(onBoarding.isFinishing)
        assertFalse(nav.intent.getBooleanExtra("showSignIn", false))

        // the tab bar on the first screen (Discover's home) reaches each other tab's home, and Discover's again
        for ((tab, home) in listOf("Goals" to GoalHomeRoute::class, "Thoughts" to ThoughtHomeRoute::class,
            "Circles" to CircleHomeRoute::class, "Activities" to EventHomeRoute::class, "Discover" to DiscoverHomeRoute::class)) {
            AppRun.tap(tab)
            AppRun.waitFor { nav.navController.currentDestination?.takeIf { it.hasRoute(home) } }
        }

        // the next start goes past onboarding to the main activity's Discover tab
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = AppRun.follow(splash, NavActivity::class.java).get()
        AppRun.waitFor { next.navController.currentDestination?.takeIf { it.hasRoute(DiscoverHomeRoute::class) } }
        assertTrue(next.viewModel.selectedNavBarFlow.value == NavItem.DISCOVER)
    }
}
