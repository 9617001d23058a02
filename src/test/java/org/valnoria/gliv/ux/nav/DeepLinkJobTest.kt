package org.valnoria.gliv.ux.nav

import android.content.Intent
import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.StandInRun
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.event.detail.EventDetailRoute
import org.valnoria.gliv.ux.goal.detail.GoalDetailRoute
import org.valnoria.gliv.ux.goal.reflection.detail.ReflectionDetailRoute
import org.valnoria.gliv.ux.goal.step.detail.StepDetailRoute
import org.valnoria.gliv.ux.thought.detail.ThoughtDetailRoute

/**
 * The app's deep links (as notifications and links outside the app send them) open their screens: delivered to the
 * running main activity (singleTop: a new intent) past onboarding, for a goal, a step, a reflection, a thought and an
 * activity; and at a cold start, the main activity opened by a link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class DeepLinkJobTest : StandInRun(emptyList()) {
    @Test
    fun deepLinksOpenTheirScreens() {
        val start = AppRun.start()
        AppRun.tap("Start Exploring")
        val main = AppRun.follow(start, NavActivity::class.java)
        val nav = main.get()
        val links: List<Pair<Uri, Class<*>>> = listOf(
            GoalDetailRoute(Uuid()).deepLink to GoalDetailRoute::class.java,
            StepDetailRoute(Uuid()).deepLink to StepDetailRoute::class.java,
            ReflectionDetailRoute(Uuid()).deepLink to ReflectionDetailRoute::class.java,
            ThoughtDetailRoute(Uuid()).deepLink to ThoughtDetailRoute::class.java,
            EventDetailRoute(Uuid()).deepLink to EventDetailRoute::class.java,
        )
        for ((link, route) in links) {
            main.newIntent(Intent(Intent.ACTION_VIEW, link))
            nav.waitOn(route)
        }

        val coldStart = Robolectric.buildActivity(NavActivity::class.java, Intent(Intent.ACTION_VIEW, GoalDetailRoute(Uuid()).deepLink)).setup()
        coldStart.get().waitOn(GoalDetailRoute::class.java)
    }
}
