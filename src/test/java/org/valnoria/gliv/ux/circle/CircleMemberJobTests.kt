package org.valnoria.gliv.ux.circle

import com.google.firebase.firestore.SetOptions
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.result
import org.valnoria.gliv.AppRun.settled
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.circle.flex.calling.CircleAddCallingRoute
import org.valnoria.gliv.ux.circle.flex.person.CircleAddPersonRoute
import org.valnoria.gliv.ux.circle.flex.remove.CircleRemoveRoute
import org.valnoria.gliv.ux.circle.home.CircleHomeRoute
import org.valnoria.gliv.ux.circle.member.detail.MemberDetailRoute
import org.valnoria.liv.R

/**
 * A circle's members on a phone, from the app's start with a signed-in account (one JVM for the class): the feed's
 * member count (Circles, the circle, "1"/"2") shows the members inside the circles home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CircleMemberJobTest : CircleJobRun() {
    /**
     * The admin of a unit leaders' circle: a member's detail, the "Member actions" button's Add Person (a person of the
     * home unit) and Add Calling (a calling of one of its organizations), stored on the gliv service, and Remove Member
     * taking a person an administrator added out of the circle. The home unit's people and callings are those the app
     * keeps at sign-in for a unit circle's owner: the account's user document names its home unit before it signs in.
     */
    @Test
    fun adminsMemberActionsFromTheMembersList() {
        val signIn = AppRun.startSignIn()
        val early = AppRun.CircleRun(signIn.nav.get(), Uuid(UUID.nameUUIDFromBytes(AppRun.pat.churchAccountId.toByteArray()).toString()))
        val circleId = early.joinedCircle("Ward Youth", roles = listOf("OWNER"))
        val (unitId, samId, kimId, orgId) = List(4) { Uuid().uuid }
        early.circleRef(circleId).set(
            mapOf(
                "stewardshipLogicalName" to "HOME_UNIT_LEADERS",
                "members" to listOf(
                    mapOf("userId" to early.userId.uuid, "status" to "JOINED", "preferredName" to "Pat Doe"),
                    mapOf("userId" to samId, "status" to "JOINED", "preferredName" to "Sam Roe", "type" to "FLEXIBLE"),
                ),
            ),
            SetOptions.merge(),
        ).result()
        early.circleService.userService.userRef(early.userId)
            .set(mapOf("circles" to mapOf("homeUnitCircleId" to unitId)), SetOptions.merge()).result()
        val kim = """{"entityId":"$kimId","listPreferredName":"Poe, Kim","localPreferredName":"Kim Poe"}"""
        val lee = """{"entityId":"${Uuid().uuid}","listPreferredName":"Ray, Lee","localPreferredName":"Lee Ray"}""" // holds no calling
        rest.seed("gliv/homeUnitMembers/$unitId", "[$kim,$lee]")
        rest.seed(
            "gliv/homeUnitCallings/$unitId",
            """[{"id":"$orgId","translatedName":"Bishopric","unitPositions":[
                {"positionTypeId":57,"positionTypeNameTranslated":"Ward Clerk","unitOrgId":"$orgId","membersInCalling":[$kim]}]}]""",
        )
        rest.seed("gliv/circles/${circleId.uuid}", """{"flexibleUserIds":["$samId"]}""")
        signIn.enter(AppRun.pat.username, AppRun.pat.password)
        signIn.finish()
        val run = AppRun.CircleRun(signIn.nav.get(), waitFor { signIn.nav.get().userManager.accountUserIdFlow.value })
        assertEquals(early.userId, run.userId)
        AppRun.tap(run.nav.getString(R.string.add_pin_dialog_action_decline))
        run.feed("Ward Youth")
        // Each screen is tapped once the one before has gone (its controls stay while it fades out); back from one
        // the circles home shows the members again.
        fun open(label: String, route: Class<*>) {
            run.nav.settled()
            AppRun.tap(label)
            run.nav.waitOn(route)
            run.nav.settled()
        }
        fun memberAction(item: Int, route: Class<*>) {
            run.nav.settled()
            AppRun.tap(run.nav.getString(R.string.circle_members_fab_acc))
            open(run.nav.getString(item), route)
        }
        fun saved(value: String) {
            waitFor { rest.read("gliv/circles/${circleId.uuid}")?.takeIf { it.contains(value) } }
            run.nav.waitOn(CircleHomeRoute::class.java)
        }

        AppRun.tap("2")
        open("Sam Roe", MemberDetailRoute::class.java)
        run.nav.onBackPressedDispatcher.onBackPressed()
        memberAction(R.string.fab_add_person_title, CircleAddPersonRoute::class.java)
        waitForText("Ray, Lee") // the unit's members, not only those in a calling
        AppRun.tap("Poe, Kim")
        AppRun.tap(run.nav.getString(R.string.action_save))
        saved("""flexibleUserIds":["$samId","$kimId"]""")
        memberAction(R.string.fab_add_calling_title, CircleAddCallingRoute::class.java)
        AppRun.tap("Bishopric")
        AppRun.tap("Ward Clerk")
        AppRun.tap(run.nav.getString(R.string.action_back_acc)) // up to the unit, where the selection is saved
        AppRun.tap(run.nav.getString(R.string.action_save))
        saved("""flexiblePositionTypeIds":["$orgId:57"]""")
        memberAction(R.string.fab_remove_member_title, CircleRemoveRoute::class.java)
        AppRun.tap("Sam Roe")
        AppRun.tap(run.nav.getString(R.string.circle_member_remove))
        AppRun.tap(run.nav.getString(R.string.circles_remove_access_dialog_action_confirm))

        waitFor { rest.read("gliv/circles/${circleId.uuid}")?.takeIf { it.contains("""flexibleUserIds":["$kimId"]""") } }
    }

    /** A member leaves the circle from their own row of the members list (its leave icon, Accept): the gliv service is told and the circles list shows again. */
    @Test
    fun memberLeavesTheCircleFromTheMembersList() {
        val run = AppRun.circleRun()
        val circleId = run.joinedCircle("Ward Youth")
        run.feed("Ward Youth")
        AppRun.tap("1")

        AppRun.tap(run.nav.getString(R.string.leave_circle))
        AppRun.tap(run.nav.getString(R.string.circle_notice_accept))

        val circle = waitFor { rest.read("gliv/circles/${circleId.uuid}") }
        assertEquals("""{"joined":false}""", circle)
        waitForText(run.nav.getString(R.string.circles_section_joined))
    }
}
