package org.valnoria.gliv.ux.circle

import com.google.firebase.firestore.SetOptions
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.result
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.ux.circle.flex.person.CircleAddPersonRoute
import org.valnoria.gliv.ux.circle.member.list.MemberListRoute
import org.valnoria.liv.R
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer

/**
 * Circles from the app's start with a signed-in account: the feed's member count opens the circle's member list, where
 * an admin of a unit leaders' circle has the add button (add person).
 */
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
    fun membersOfTheFeedShowTheCirclesMembersAndTheAdminsAddPerson() {
        val run = AppRun.circleRun()
        val circleId = run.joinedCircle("Ward Youth", roles = listOf("OWNER"))
        run.circleRef(circleId).set(mapOf("stewardshipLogicalName" to "HOME_UNIT_LEADERS"), SetOptions.merge()).result()
        run.feed("Ward Youth")

        AppRun.tap("1")
        run.nav.waitOn(MemberListRoute::class.java)
        waitForText("Pat Doe")

        AppRun.tap(run.nav.getString(R.string.circle_members_fab_acc))
        AppRun.tap(run.nav.getString(R.string.fab_add_person_title))
        run.nav.waitOn(CircleAddPersonRoute::class.java)
    }
}
