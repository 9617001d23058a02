package org.valnoria.gliv.ux.circle

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.navigation.toRoute
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FieldValue
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.AppRun.result
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitForDoc
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.ux.circle.list.CircleListSelectChildAction
import org.valnoria.gliv.ux.circle.list.CircleListViewModel
import org.valnoria.gliv.ux.circle.list.FamilyCirclesViewModel
import org.valnoria.gliv.ux.circle.report.ReportReasons
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.StandInRun
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.settled
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.service.CloudMessagingService
import org.valnoria.gliv.ux.event.detail.EventDetailRoute
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel
import org.valnoria.liv.R

/** Circles from the app's start with a signed-in account, one JVM a class: the sign-in and REST stand-ins of a run. */
abstract class CircleJobRun : StandInRun()

/** Circles from the app's start with a signed-in account (one JVM a class): Posting to a circle's feed stores the post with the marker the other members' unread badges count; Back shows the circles list with its tab bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CirclePostJobTest : CircleJobRun() {
    @Test
    fun postToACircleIsStoredWithItsUnreadMarker() {
        val run = AppRun.circleRun()
        val circleId = run.joinedCircle("Ward Youth")

        val post = run.post(run.feed("Ward Youth"), "See you Sunday")

        assertEquals(run.userId.uuid, post.getString("userId"))
        // the unread marker the other members' badges count
        val marker = waitForDoc(run.circleService.circleDataRef(circleId).collection("responses").document(post.id))
        assertEquals(run.userId.uuid, marker.getString("userId"))
        // Back shows the circles list with its tab bar, whose Goals tab opens
        run.nav.onBackPressedDispatcher.onBackPressed()
        run.nav.settled()
        AppRun.tap("Goals")
        waitForText(run.nav.getString(R.string.goal_filter_range_today))
    }

    /**
     * The post input's camera button, "Choose from Gallery": the gallery's photo shows as the input's preview, whose
     * tap drops it; picked again and posted with a text, it is uploaded to Storage, named on the post, and the feed shows it.
     */
    @Test
    fun galleryPhotoIsPostedWithItsText() {
        val run = AppRun.circleRun()
        val circleId = run.joinedCircle("Ward Youth")
        val feed = run.feed("Ward Youth")
        val photo = File.createTempFile("photo", ".png").apply {
            deleteOnExit()
            outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val gallery = run.nav.getString(R.string.photo_dialog_action_gallery)
        fun pickPhoto(firstTime: Boolean) {
            AppRun.tap(run.nav.getString(R.string.photo_add_dialog_title))
            AppRun.tap(gallery)
            if (firstTime) AppRun.tap(run.nav.getString(R.string.action_ok)) // the gallery's notice, shown once
            val picker = waitFor { shadowOf(run.nav).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_GET_CONTENT } }
            assertTrue(shadowOf(run.nav).nextStartedActivityForResult?.intent?.action != Intent.ACTION_GET_CONTENT) // one gallery, not two
            shadowOf(run.nav).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            waitFor { feed.hasAttachedPhotoFlow.value.takeIf { it } }
            AppRun.waitForText("[${run.nav.getString(R.string.action_cancel)}]") // the preview, with its close mark
            assertTrue(!AppRun.shows(gallery)) // the photo dialog closed
        }
        pickPhoto(firstTime = true)
        val pending = feed.photoFileFlow.value!!
        AppRun.tap(run.nav.getString(R.string.action_cancel))
        waitFor { AppRun.find(run.nav.getString(R.string.photo_add_dialog_title)).isNotEmpty().takeIf { it } }
        assertTrue(!feed.hasAttachedPhotoFlow.value && !pending.exists())
        pickPhoto(firstTime = false)

        val post = run.post(feed, "Camp photos")

        val path = "circles/${circleId.uuid}/${post.id}/original.jpg"
        assertEquals("64x48,${path.removePrefix("circles/")}", post.getString("attachment.renditions"))
        val stored = File.createTempFile("stored", ".jpg").apply { deleteOnExit() }
        // the upload bucket of the production lane (the app's lane unless the developer settings change it)
        FirebaseStorage.getInstance(FirebaseApp.getInstance(), "gs://uploads-prod").getReference(path).getFile(stored).result()
        val pixel = BitmapFactory.decodeFile(stored.path).getPixel(10, 10) // green, as far as a JPEG keeps it
        assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 50)
        AppRun.waitForText("Camp photos")
        waitFor { AppRun.find(run.nav.getString(R.string.image_acc)).isNotEmpty().takeIf { it } }
    }
}

/**
 * A reply in a post's thread (the post's menu, Reply) is stored and counted on the post, which the feed shows once Back;
 * another member's post pushed for the thread on screen is not notified, one for the feed below it is.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CircleReplyJobTest : CircleJobRun() {
    @Test
    fun replyInAThreadIsCountedOnThePost() {
        val run = AppRun.circleRun()
        val circleId = run.joinedCircle("Ward Youth")
        val post = run.post(run.feed("Ward Youth"), "See you Sunday")

        // the post's menu (a long press on it), pressed again if the feed's list was laid out anew under the first press
        val replyItem = run.nav.getString(R.string.post_options_menu_reply)
        waitFor { AppRun.longTap("See you Sunday"); AppRun.find(replyItem).isNotEmpty().takeIf { it } }
        AppRun.tap(replyItem)
        val thread = waitFor { run.nav.screenModel<CircleFeedViewModel>().takeIf { it.threadId != null && it.showPostMessageFlow.value } }
        val reply = run.post(thread, "Count me in")

        assertEquals(post.id, reply.getString("threadId"))
        waitForDoc(run.circleService.circleDataRef(circleId).collection("responses").document(post.id)) { it.getLong("replies.count") == 1L }
        run.nav.settled() // the feed below has left the screen
        fun push(body: String, vararg extra: Pair<String, String>) = Robolectric.buildService(CloudMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("liv@fcm.googleapis.com").setData(
                mapOf("click_action" to "NEW_POST", "title" to "Ward Youth", "body" to body, "circleId" to circleId.uuid, "postId" to Uuid().uuid) + extra,
            ).build(),
        )
        push("Sam replied", "threadId" to post.id)
        push("Sam posted")
        val notifications = shadowOf(run.nav.getSystemService(NotificationManager::class.java))
        val notified = { notifications.allNotifications.mapNotNull { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() } }
        waitFor { notified().takeIf { "Sam posted" in it } }
        assertEquals(listOf("Sam posted"), notified())
        run.nav.onBackPressedDispatcher.onBackPressed()
        // back on the circle's feed (its post input), not on the circles list
        run.nav.settled()
        waitForText(run.nav.getString(R.string.circle_feed_post_hint))
        waitForText("View replies (1)")
    }
}

/** Circles from the app's start with a signed-in account (one JVM a class): Reporting a member's post (its menu, a reason chip, Report) records the report on the post's response document and tells the gliv service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CircleReportJobTest : CircleJobRun() {
    @Test
    fun reportingAMembersPostRecordsItAndTellsTheService() {
        val run = AppRun.circleRun()
        val circleId = run.joinedCircle("Ward Youth")
        // another member's post, as their app stored it
        val postId = Uuid()
        run.circleService.circleDataRef(circleId).collection("posts").document(postId.uuid).set(
            mapOf("archive" to false, "timestamp" to FieldValue.serverTimestamp(), "userId" to Uuid().uuid,
                "historicPreferredName" to "Sam Roe", "text" to "Buy cheap watches"),
        ).result()
        run.feed("Ward Youth")

        // the post's menu (a long press on it, again if the feed's list was laid out anew under the first): Report, the Spam chip, Report
        val reportItem = run.nav.getString(R.string.post_options_menu_report)
        waitFor { AppRun.longTap("Buy cheap watches"); AppRun.find(reportItem).isNotEmpty().takeIf { it } }
        AppRun.tap(reportItem)
        // the menu's popup stays while it fades out (its Report would take the next tap)
        waitFor { AppRun.find(run.nav.getString(R.string.post_options_menu_reply)).isEmpty().takeIf { it } }
        AppRun.tap(run.nav.getString(ReportReasons.SPAM.id))
        AppRun.tap(run.nav.getString(R.string.report))

        val response = waitForDoc(run.circleService.circleDataRef(circleId).collection("responses").document(postId.uuid))
        assertEquals(listOf(run.userId.uuid), response.get("reports"))
        assertEquals(mapOf(run.userId.uuid to listOf("SPAM")), response.get("reasons"))
        val report = waitFor { rest.read("gliv/reports") }
        assertTrue(report, report.contains(circleId.uuid) && report.contains("Ward Youth") && report.contains("Sam Roe"))
    }
}

/** Circles from the app's start with a signed-in account (one JVM a class): the circles lists. The Circles tab lists the joined circle, with the badge of another member's new post. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CircleListJobTest : CircleJobRun() {
    @Test
    fun circlesTabListsTheJoinedCircleWithItsLatestPostAndUnreadBadge() {
        val run = AppRun.circleRun()
        val circleId = run.joinedCircle("Ward Youth")
        // another member's post and its unread marker, as their app stored them
        val data = run.circleService.circleDataRef(circleId)
        val postId = Uuid().uuid
        val post = mapOf("archive" to false, "timestamp" to FieldValue.serverTimestamp(), "userId" to Uuid().uuid, "text" to "Hello all")
        data.collection("posts").document(postId).set(post).result()
        data.collection("responses").document(postId).set(post).result()
        // the circles whose posts the account may read, as the server lists them on the user document
        run.circleService.userService.userRef(run.userId).update("circles.readable", listOf(circleId.uuid)).result()

        AppRun.tap("Circles")

        waitForText("Ward Youth")
        waitForText("Hello all")
        val list = run.nav.screenModel<CircleListViewModel>()
        waitFor { list.circleItemsFlow.value.firstOrNull { it.circleSummary?.id == circleId }?.takeIf { it.showBadge } }
    }

    /** The children's circles list shows a chip a child of the household and, once one is tapped, only that child's circles. */
    @Test
    fun aChildsChipShowsOnlyThatChildsCircles() {
        val run = AppRun.circleRun()
        val users = run.circleService.userService
        val children = mapOf("Amy" to Uuid(), "Ben" to Uuid())
        children.forEach { (name, id) ->
            users.userRef(id).set(mapOf("circles" to mapOf("circles" to listOf(mapOf("circleId" to Uuid().uuid, "name" to "$name's Class", "status" to "JOINED"))))).result()
        }
        users.userRef(run.userId).set(
            mapOf("circles" to mapOf("household" to children.map { (name, id) -> mapOf("userId" to id.uuid, "preferredName" to name, "givenPreferredName" to name) })),
            SetOptions.merge(),
        ).result()
        val family = run.nav.screenModel<FamilyCirclesViewModel>()
        val circleNames = { family.circleItemsFlow.value.mapNotNull { it.circleSummary?.name } }

        val chips = waitFor { family.childrenFlow.value?.takeIf { it.size == 3 } }
        assertTrue(chips.first().all)
        assertEquals(listOf("Amy", "Ben"), chips.drop(1).map { it.profile.preferredName })
        waitFor { circleNames().takeIf { it == listOf("Amy's Class", "Ben's Class") } }

        CircleListSelectChildAction(family)(chips[2])

        waitFor { circleNames().takeIf { it == listOf("Ben's Class") } }
        waitFor { family.selectedChildFlow.value?.takeIf { it == chips[2] } }
    }
}

/**
 * The circle's description, edited by its admin from the feed's drawer (its Edit, the text, Save), is stored on the gliv service;
 * a circle not joined shows its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CircleDescriptionJobTest : CircleJobRun() {
    @Test
    fun adminEditsTheDescriptionFromTheFeedsDrawer() {
        val run = AppRun.circleRun()
        val circleId = run.joinedCircle("Ward Youth", roles = listOf("OWNER"))
        run.feed("Ward Youth")

        // The drawer's contents are composed beside the feed (its app bar button has no label to tap by).
        AppRun.tap(run.nav.getString(R.string.circle_feed_drawer_description_action))
        AppRun.type(0, "Youth of the ward")
        AppRun.tap(run.nav.getString(R.string.save))

        val circle = waitFor { rest.read("gliv/circles/${circleId.uuid}") }
        assertEquals("""{"admins":[],"members":[],"description":"Youth of the ward"}""", circle)
    }

    /** A circle the account may join opens on its detail (its initials, name and description); Join tells the gliv service. */
    @Test
    fun availableCircleShowsItsDetailAndJoins() {
        val run = AppRun.circleRun()
        val circleId = run.joinedCircle("Ward Choir")
        run.circleRef(circleId).set(mapOf("name" to "Ward Choir", "iconName" to "WC", "description" to "Sings on Sundays")).result()
        run.circleService.userService.userRef(run.userId).set(
            mapOf("circles" to mapOf("circles" to listOf(mapOf("circleId" to circleId.uuid, "name" to "Ward Choir", "status" to "AVAILABLE")))),
            SetOptions.merge(),
        ).result()

        AppRun.tap("Circles")
        AppRun.tap("Ward Choir")
        waitForText("Sings on Sundays")
        assertTrue(AppRun.shows("WC"))
        AppRun.tap(run.nav.getString(R.string.circle_details_action_join))

        assertEquals("""{"joined":true}""", waitFor { rest.read("gliv/circles/${circleId.uuid}") })
    }
}

/** Circles from the app's start with a signed-in account (one JVM a class): a new-activity push's notification opens the circle and, on top of its feed, the activity's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CircleEventPushJobTest : CircleJobRun() {
    @Test
    fun newActivityPushOpensTheActivityOverTheFeed() {
        val signIn = AppRun.signedIn()
        val run = AppRun.CircleRun(signIn.nav.get(), waitFor { signIn.nav.get().userManager.accountUserIdFlow.value })
        val circleId = run.joinedCircle("Ward Youth")
        val eventId = Uuid()
        Robolectric.buildService(CloudMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("liv@fcm.googleapis.com").setData(
                mapOf("click_action" to "NEW_EVENT", "title" to "Ward Youth", "body" to "Pat added an activity", "circleId" to circleId.uuid, "eventId" to eventId.uuid),
            ).build(),
        )
        val notifications = shadowOf(run.nav.getSystemService(NotificationManager::class.java))
        val shown = waitFor { notifications.allNotifications.firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE) == "Ward Youth" } }

        // the user taps the notification: its intent reaches the running main activity
        signIn.nav.newIntent(shadowOf(shown.contentIntent).savedIntent)

        run.nav.waitOn(EventDetailRoute::class.java)
        assertEquals(eventId, run.nav.navController.currentBackStackEntry!!.toRoute<EventDetailRoute>().eventId)
    }
}
