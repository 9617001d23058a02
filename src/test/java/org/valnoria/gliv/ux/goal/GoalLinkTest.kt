package org.valnoria.gliv.ux.goal

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.shows
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.goal.detail.GoalDetailRoute
import org.valnoria.gliv.ux.goal.step.detail.StepDetailRoute
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.liv.R
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer

/**
 * Links to a goal and a step this device doesn't have (deleted, or not synced yet) open their details as not found,
 * with no error about the missing note's target date.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class GoalLinkTest {
    private val okta = OktaStandInServer(emptyList()).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

    @Test
    fun linksToMissingGoalAndStepShowNoDateError() {
        val start = AppRun.start()
        AppRun.tap("Start Exploring")
        val main = AppRun.follow(start, NavActivity::class.java)
        val nav = main.get()
        for ((link, route) in listOf(GoalDetailRoute(Uuid()).deepLink to GoalDetailRoute::class.java, StepDetailRoute(Uuid()).deepLink to StepDetailRoute::class.java)) {
            main.newIntent(Intent(Intent.ACTION_VIEW, link))
            nav.waitOn(route)
            waitForText(nav.getString(R.string.thought_missing_title))
            assertFalse(shows(nav.getString(R.string.goal_detail_page_date_error)))
        }
    }
}
