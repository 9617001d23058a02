package org.valnoria.gliv.ux.circle

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.toRoute
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.result
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.settled
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitForDoc
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.circle.admin.CircleAdministrationViewModel
import org.valnoria.gliv.ux.circle.home.CircleHomeRoute
import org.valnoria.gliv.ux.circle.list.CircleListViewModel
import org.valnoria.gliv.ux.circle.post.PostDetailRoute
import org.valnoria.gliv.ux.circle.setup.CircleSetupRoute
import org.valnoria.gliv.ux.circle.setup.CirclesSetupViewModel
import org.valnoria.gliv.ux.circle.share.CircleShareRoute
import org.valnoria.gliv.ux.circle.sharedList.SharedListRoute
import org.valnoria.gliv.ux.event.upcoming.EventListRoute
import org.valnoria.gliv.ux.thought.detail.ThoughtDetailRoute
import org.valnoria.gliv.ux.thought.edit.ThoughtEditRoute
import org.valnoria.gliv.ux.thought.edit.ThoughtEditViewModel
import org.valnoria.gliv.ux.thought.home.ThoughtHomeRoute
import org.valnoria.liv.R
import org.valnoria.stubs.rest.RestStandInServer

/** Another member's post in [circleId], as their app stores it (post and unread marker); the gliv service knows its author as Sam Roe. */
private fun AppRun.CircleRun.memberPost(rest: RestStandInServer, circleId: Uuid, text: String, extra: Map<String, Any> = emptyMap()): Uuid {
    val postId = Uuid()
    val samId = Uuid()
    rest.seed("gliv/users/${samId.uuid}", """{"userId":"${samId.uuid}","preferredName":"Sam Roe"}""")
    val post = mapOf("archive" to false, "timestamp" to FieldValue.serverTimestamp(), "userId" to samId.uuid, "historicPreferredName" to "Sam Roe", "text" to text)
    val data = circleService.circleDataRef(circleId)
    data.collection("posts").document(postId.uuid).set(post).result()
    data.collection("responses").document(postId.uuid).set(post + extra).result()
    return postId
}

/** Circles from the app's start (one JVM a class): an owner opens a member's post from its menu (Details): the post and who posted it show; Back shows the feed again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CirclePostDetailJobTest : CircleJobRun() {
    @Test
    fun postDetailShowsThePostAndItsAuthor() {
        val run = AppRun.circleRun()
        val circleId = run.joinedCircle("Ward Youth", listOf("OWNER"))
        val postId = run.memberPost(rest, circleId, "Bring a friend")
        run.feed("Ward Youth")

        // the post's menu (a long press on it), pressed again if the feed's list was laid out anew under the first press
        val details = run.nav.getString(R.string.post_options_menu_details)
        waitFor { AppRun.longTap("Bring a friend"); AppRun.find(details).isNotEmpty().takeIf { it } }
        AppRun.tap(details)

        run.nav.waitOn(PostDetailRoute::class.java)
        assertEquals(postId, run.nav.navController.currentBackStackEntry!!.toRoute<PostDetailRoute>().postId)
        waitForText(run.nav.getString(R.string.post_details_section_posted))
        waitForText("Sam Roe")
        waitForText("Bring a friend")
        run.nav.settled()
        run.nav.onBackPressedDispatcher.onBackPressed()
        run.nav.settled()
        waitForText(run.nav.getString(R.string.circle_feed_post_hint)) // the feed's input, not the circles list
    }
}

/**
 * Circles from the app's start (one JVM a class): a circle's owner sees reported content: the Circles tab marks the
 * circle (and asks for attention), its feed asks for a review, the banner opens the reported post, and Ignore clears its reports.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CircleReportedContentJobTest : CircleJobRun() {
    @Test
    fun ownerReviewsAReportedPostAndIgnoresTheReport() {
        val run = AppRun.circleRun()
        val circleId = run.joinedCircle("Ward Youth", listOf("OWNER"))
        // a member (Lee Ray) reported Sam's post as spam
        val reporter = Uuid().uuid
        run.circleService.userService.userRef(Uuid(reporter)).set(mapOf("profile" to mapOf("preferredName" to "Lee Ray"))).result()
        val postId = run.memberPost(rest, circleId, "Buy cheap watches", mapOf("reports" to listOf(reporter), "reasons" to mapOf(reporter to listOf("SPAM"))))

        AppRun.tap("Circles")
        waitForText("Ward Youth")
        // the list's item of the circle holds reported content (reportedFlow): it comes first, and the owner is asked to look
        val list = run.nav.screenModel<CircleListViewModel>()
        waitFor { list.circleItemsFlow.value.firstOrNull { it.circleSummary?.id == circleId }?.hasReportedContent?.takeIf { it } }
        waitForText("1 circle needs your attention")
        AppRun.tap("Ward Youth")
        AppRun.tap(run.nav.getString(R.string.circles_need_review))
        run.nav.waitOn(PostDetailRoute::class.java)
        waitForText("Buy cheap watches")
        waitForText("Lee Ray")
        AppRun.tap(run.nav.getString(R.string.post_ignore_button))

        val response = waitForDoc(run.circleService.circleDataRef(circleId).collection("responses").document(postId.uuid)) { it.get("reports") == null }
        assertNull(response.get("reasons"))
    }

    /** The administration's reported posts: once the owner's only owned circle is gone (now a member of another), its reports leave the list. */
    @Test
    fun reportsLeaveTheAdministrationWhenTheOwnerOwnsNoCircle() {
        val run = AppRun.circleRun()
        val circleId = run.joinedCircle("Ward Youth", listOf("OWNER"))
        val reporter = Uuid().uuid
        run.memberPost(rest, circleId, "Buy cheap watches", mapOf("reports" to listOf(reporter), "reasons" to mapOf(reporter to listOf("SPAM"))))
        val reported = ViewModelProvider(run.nav)[CircleAdministrationViewModel::class.java].uiState.reportedPostFlow
        waitFor { reported.value.singleOrNull()?.takeIf { it.first.id == circleId } }

        run.joinedCircle("Ward Choir") // the account's circles are now this one, as a member
        waitFor { reported.value.takeIf { it.isEmpty() } }
    }
}

/**
 * Circles from the app's start (one JVM a class): a member who hasn't accepted the code of conduct gets the setup's
 * prompt on the Circles tab; its button opens the setup, where the code is agreed to, all circles opted in to, and Done sends the choices.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CircleSetupJobTest : CircleJobRun() {
    @Test
    fun setupFromTheCirclesTabAcceptsTheCodeOfConduct() {
        val run = AppRun.circleRun()
        run.joinedCircle("Ward Youth")
        run.circleService.userService.userRef(run.userId).update("circles.codeOfConduct", FieldValue.delete()).result()

        AppRun.tap("Circles")
        AppRun.tap(run.nav.getString(R.string.circles_empty_state_action))
        run.nav.waitOn(CircleSetupRoute::class.java)
        // the stored profile has not opted in to all circles: once it is read, the user opts in and agrees to the code
        val setup = run.nav.screenModel<CirclesSetupViewModel>()
        waitFor { (!setup.optInAllFlow.value).takeIf { it } }
        AppRun.tap(run.nav.getString(R.string.circles_setup_checkbox_opt_in))
        AppRun.tap(run.nav.getString(R.string.circles_setup_checkbox_code))
        AppRun.tap(run.nav.getString(R.string.done))

        val prefs = waitFor { rest.read("gliv/preferences") }
        assertTrue(prefs, prefs.contains("\"codeOfConduct\":\"ACCEPTED\"") && prefs.contains("\"optIn\":\"AUTOMATICALLY_OPT_IN\""))
        run.nav.waitOn(CircleHomeRoute::class.java)
    }
}

/**
 * Circles from the app's start (one JVM a class): a thought shared from its detail (Share, the circle picked on the
 * share screen, Share) is posted to the circle with the thought attached and its note stored, and the feed shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CircleShareJobTest : CircleJobRun() {
    @Test
    fun thoughtSharedToACircleIsPostedAndShown() {
        val run = AppRun.circleRun()
        val circleId = run.joinedCircle("Ward Youth")
        val nav = run.nav
        AppRun.tap(nav.getString(R.string.thoughts_page_title))
        AppRun.tap("Create new")
        nav.waitOn(ThoughtEditRoute::class.java)
        AppRun.type(0, "Grateful for the rain")
        // the editor's check icon has no label: saved through its view model, as ThoughtJobTest does
        val edit = nav.screenModel<ThoughtEditViewModel>()
        waitFor { edit.canSaveFlow.value.takeIf { it } }
        edit.onSave()
        nav.waitOn(ThoughtHomeRoute::class.java)
        AppRun.tap("View all")
        AppRun.tap("Grateful for the rain")

        AppRun.tap(nav.getString(R.string.action_share))
        nav.waitOn(CircleShareRoute::class.java)
        // the thought's own Share stays composed until the share screen has slid in
        nav.settled()
        AppRun.tap("Ward Youth")
        AppRun.tap(nav.getString(R.string.audio_player_action_share_acc))

        val data = run.circleService.circleDataRef(circleId)
        val post = waitFor { data.collection("posts").get().result().documents.firstOrNull() }
        assertEquals(ShareType.THOUGHT.name, post.getString("attachment.type"))
        assertEquals("Grateful for the rain", post.getString("attachment.title"))
        assertEquals("Grateful for the rain", waitForDoc(data.collection("notes").document(post.id)).getString("title"))
        // the share screen closes back to the thoughts (its circle list gone) before the circle is opened
        nav.waitOn(ThoughtHomeRoute::class.java)
        nav.settled()
        run.feed("Ward Youth")
        waitForText("Grateful for the rain")
    }
}

/**
 * Circles from the app's start (one JVM a class): the notes shared into a circle, stored as the share job stores them
 * (the post with the note attached, the note under the post's id), are listed by the feed drawer's View all, and a
 * note opened from that list shows its title (read from the circle's copy of the note). The activities' View all
 * opens the activities list of the circle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CircleSharedListJobTest : CircleJobRun() {
    @Test
    fun sharedNotesAreListedAndOpenWithTheirTitle() {
        val run = AppRun.circleRun()
        val circleId = run.joinedCircle("Ward Youth")
        val data = run.circleService.circleDataRef(circleId)
        val samId = Uuid().uuid
        // four thoughts shared (the drawer lists three, View all the rest)
        val titles = listOf("Grateful for the rain", "Walk by the river", "Call grandma", "Read a psalm")
        titles.forEach { title ->
            val postId = Uuid().uuid
            val note = mapOf(
                "archive" to false, "created" to Timestamp.now(), "modified" to Timestamp.now(), "type" to ShareType.THOUGHT.name,
                "title" to title, "isAllDay" to false, "ownerId" to samId, "sourceNoteId" to Uuid().uuid,
                "circleId" to circleId.uuid, "circleName" to "Ward Youth",
            )
            data.collection("posts").document(postId).set(
                mapOf("archive" to false, "timestamp" to FieldValue.serverTimestamp(), "userId" to samId, "historicPreferredName" to "Sam Roe",
                    "text" to "", "attachment" to mapOf("id" to postId, "type" to ShareType.THOUGHT.name, "title" to title), "note" to note),
            ).result()
            data.collection("notes").document(postId).set(note).result()
        }
        // and four activities (the drawer's first section)
        repeat(4) {
            data.collection("posts").document(Uuid().uuid).set(
                mapOf("archive" to false, "timestamp" to FieldValue.serverTimestamp(), "userId" to samId, "historicPreferredName" to "Sam Roe",
                    "text" to "", "attachment" to mapOf("id" to Uuid().uuid, "type" to ShareType.EVENT.name, "title" to "Hike $it")),
            ).result()
        }
        run.feed("Ward Youth")

        // the drawer's sections are composed beside the feed (its app bar button has no label to tap by): the
        // activities' View all (once they have loaded), then the notes'
        val viewAll = run.nav.getString(R.string.action_view_all)
        waitFor { AppRun.find(viewAll).takeIf { it.size == 2 } }
        AppRun.tap(viewAll)
        run.nav.waitOn(EventListRoute::class.java)
        assertEquals(circleId, run.nav.navController.currentBackStackEntry!!.toRoute<EventListRoute>().circleId)
        run.nav.onBackPressedDispatcher.onBackPressed()
        run.nav.settled()
        AppRun.tap(viewAll, index = 1)
        run.nav.waitOn(SharedListRoute::class.java)
        titles.forEach { waitForText(it) }
        AppRun.tap("Read a psalm")
        run.nav.waitOn(ThoughtDetailRoute::class.java)
        run.nav.settled()
        waitForText("Read a psalm")
    }
}
