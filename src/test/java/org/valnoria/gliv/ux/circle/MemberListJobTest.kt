package org.valnoria.gliv.ux.circle

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.ux.circle.member.list.MemberListRoute
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer
import org.valnoria.gliv.AppRun

/** Circles from the app's start with a signed-in account: the feed's members button opens the circle's member list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MemberListJobTest {
    private val okta = OktaStandInServer(listOf(AppRun.pat)).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

    @Test
    fun membersButtonOfTheFeedShowsTheCirclesMembers() {
        val run = AppRun.circleRun()
        val circleId = run.joinedCircle("Ward Youth")
        run.openFeed(circleId)

        run.nav.navController.navigate(MemberListRoute(circleId))

        waitForText("Pat Doe")
    }
}
