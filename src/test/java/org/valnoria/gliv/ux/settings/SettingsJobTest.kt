package org.valnoria.gliv.ux.settings

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.result
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.settled
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.touch
import org.valnoria.gliv.AppRun.type
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.StandInRun
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.gliv.ux.media.web.MediaWebRoute
import org.valnoria.gliv.ux.settings.about.AboutRoute
import org.valnoria.gliv.ux.settings.about.AboutViewModel
import org.valnoria.gliv.ux.settings.crop.ProfilePhotoCropRoute
import org.valnoria.gliv.ux.settings.crop.ProfilePhotoCropViewModel
import org.valnoria.gliv.ux.settings.photo.ProfilePhotoRoute
import org.valnoria.gliv.ux.settings.photo.ProfilePhotoViewModel
import org.valnoria.gliv.ux.settings.status.ServicesStatusActivity
import org.valnoria.gliv.ux.settings.status.ServicesStatusRoute
import org.valnoria.liv.R
import org.valnoria.mobile.about.util.AdditionalDetails
import org.valnoria.mobile.about.util.ApplicationInformation
import org.valnoria.mobile.about.util.Attachment
import org.valnoria.mobile.about.util.Categories
import org.valnoria.mobile.about.util.FeedbackDetail
import org.valnoria.stubs.okta.OktaStandInServer

/** The stand-ins of a settings run, closed after each test. */
abstract class SettingsRun(account: OktaStandInServer.Account = AppRun.pat) : StandInRun(listOf(account))

/**
 * The settings list from the Discover home's [Settings]: About shows the legal links and gives the app's instance id,
 * What's New lists the product updates and opens one in the pager, and a feedback sent reaches the feedback service.
 * The services status shows what the server answered, or why it couldn't be reached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SettingsJobTest : SettingsRun() {
    /** About lists the terms and privacy links of the legal config (from the REST stand-in) and copies the app's instance id. */
    @Test
    fun aboutShowsTheLegalLinksAndCopiesTheAppInstanceId() {
        rest.seed(
            "config/legal",
            """{"termsOfUseUrl":"http://localhost:8480/legal/terms","termsUpdated":"2026-11-02",
                "privacyPolicyUrl":"http://localhost:8480/legal/privacy","privacyUpdated":"2026-10-15"}""",
        )
        val nav = AppRun.explore()
        tap(nav.getString(R.string.nav_settings_acc))
        tap(nav.getString(R.string.settings_action_about))
        nav.waitOn(AboutRoute::class.java)
        waitForText("2026-11-02")
        waitForText("2026-10-15")
        tap(nav.getString(R.string.about_terms_of_use))
        val terms = waitFor { shadowOf(nav).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW to "http://localhost:8480/legal/terms?lang=eng", terms.action to terms.dataString)
        val appInstanceId = nav.screenModel<AboutViewModel>().appInstanceId

        tap(nav.getString(R.string.entry_menu_info_acc))
        waitFor { AppRun.shows(appInstanceId).takeIf { it } }
        tap(nav.getString(R.string.copy_text))
        val clipboard = ApplicationProvider.getApplicationContext<App>().getSystemService(ClipboardManager::class.java)!!
        assertEquals(appInstanceId, clipboard.primaryClip?.getItemAt(0)?.text)
    }

    @Test
    fun whatsNewListsTheProductUpdateAndOpensItsPage() {
        rest.seed(
            "mad/products",
            """[{"metaProperties":{"id":"5d1c2c3e-7a43-4b55-9f0e-2f1a1d8e5a11","publishDate":"2026-12-01T10:00:00Z"},
                 "notificationType":"Product","title":"Version 2.8",
                 "messages":[{"metaProperties":{"id":"1b7d5a52-3c1e-4f7a-8d2b-6e9f4c1a2b3e"},"title":"Circles for families",
                              "description":"Share goals with your household."},
                             {"metaProperties":{"id":"2b7d5a52-3c1e-4f7a-8d2b-6e9f4c1a2b3f"},"title":"Quieter reminders",
                              "description":"Reminders keep your quiet hours."}]}]""",
        )
        val nav = AppRun.explore()
        tap(nav.getString(R.string.nav_settings_acc))
        tap(nav.getString(R.string.settings_action_whats_new))
        waitForText("Version 2.8")
        waitForText("Circles for families")
        tap("Quieter reminders")
        waitForText("Reminders keep your quiet hours.")
    }

    /** The feedback config (from the remote config's address) names where reports go; the report sent arrives there. */
    @Test
    fun feedbackReachesTheFeedbackService() {
        rest.seed("config/feedback", """{"feedbackBaseUrl":"http://localhost:8480/feedback/prod/send"}""")
        val nav = AppRun.explore()
        tap(nav.getString(R.string.nav_settings_acc))
        tap(nav.getString(R.string.settings_action_send_feedback))
        type(nav.getString(R.string.feedback_email_hint), "pat@example.org")
        // frames as the clock moves: the pressed category field's ripple would keep one idle drawing for ever
        ShadowChoreographer.setPaused(true)
        touch(nav.getString(R.string.feedback_category_text))
        tap(nav.getString(R.string.feedback_category_compliment))
        type(nav.getString(R.string.feedback_description_hint), "The hymns are lovely.")
        tap(nav.getString(R.string.feedback_send_description))
        waitFor { rest.read("feedback/sent")?.takeIf { "The hymns are lovely." in it && "pat@example.org" in it } }
    }

    /** Acknowledgements open inside the About screen's own bar: the licences' page alone, with no second bar or back. */
    @Test
    fun acknowledgementsShowInTheAboutScreensBar() {
        val nav = AppRun.explore()
        tap(nav.getString(R.string.nav_settings_acc))
        tap(nav.getString(R.string.settings_action_about))
        nav.waitOn(AboutRoute::class.java)
        nav.settled()
        tap(nav.getString(R.string.about_acknowledgements))
        waitFor {
            generateSequence(listOf<View>(nav.window.decorView)) { views -> views.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }
                .flatten().firstOrNull { it is WebView }
        }
        assertFalse(AppRun.shows(nav.getString(R.string.about_acknowledgements)))
        assertFalse(AppRun.shows(nav.getString(R.string.action_navigation_back)))
    }

    /** A feedback form's details, attachments and all, go into a Bundle or Intent as Java serialization writes them. */
    @Test
    fun feedbackDetailWithAnAttachmentSerializes() {
        val detail = FeedbackDetail(
            ApplicationInformation("Liv"), "help@example.org", Categories(listOf("Other")), AdditionalDetails(listOf()),
            attachments = listOf(Attachment("log.txt", "started")),
        )
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(detail) } }.toByteArray()
        val read = ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } as FeedbackDetail
        assertEquals(detail.attachments, read.attachments)
    }

    /**
     * The services status screen. Its button is in the settings' internal section, shown only in developer mode,
     * which no build here turns on: it is opened as that button opens it.
     */
    private fun servicesStatus(nav: NavActivity) {
        nav.navigateSafely(ServicesStatusRoute)
        AppRun.follow(nav, ServicesStatusActivity::class.java)
    }

    @Test
    fun servicesStatusShowsTheServersAnswer() {
        servicesStatus(AppRun.explore())
        assertTrue(waitFor { AppRun.screenTexts().firstOrNull { "code=204" in it } }.contains("/gliv/"))
        assertTrue(AppRun.shows("GlivService"))
    }

    @Test
    fun servicesStatusShowsWhyTheServerCannotBeReached() {
        val nav = AppRun.explore()
        rest.close()
        servicesStatus(nav)
        waitFor { AppRun.screenTexts().firstOrNull { "Failed to connect" in it } }
    }
}

/**
 * An account with a membership record: account → ⋮ → "Add profile image" → "Choose from Gallery"; the gallery's photo
 * is cropped (Done), its photo guidelines open in the web screen, the agreement is accepted, and the photo uploaded to
 * the gliv service on leaving (OK).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProfilePhotoJobTest : SettingsRun(AppRun.pat.copy(churchCmisId = "3141592653")) {
    @Test
    fun galleryPhotoIsCroppedAndUploaded() {
        val run = AppRun.circleRun(AppRun.pat.copy(churchCmisId = "3141592653"))
        val nav = run.nav
        // the account's user document, as the gliv service keeps it
        run.circleService.userService.userRef(run.userId).set(mapOf("profile" to mapOf("preferredName" to "Pat Doe"))).result()
        AppRun.manageAccount(nav)
        tap(nav.getString(R.string.action_more))
        tap(nav.getString(R.string.account_action_add_profile_image))
        tap(nav.getString(R.string.photo_dialog_action_gallery))
        nav.waitOn(ProfilePhotoRoute::class.java)

        // The gallery answers with a small photo (the sign-in broker was started for a result before it).
        val picker = waitFor { shadowOf(nav).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_GET_CONTENT } }
        val photo = File.createTempFile("photo", ".png").apply {
            deleteOnExit()
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(nav).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        nav.waitOn(ProfilePhotoCropRoute::class.java)
        waitFor { nav.screenModel<ProfilePhotoCropViewModel>().photoFlow.value }
        tap(nav.getString(R.string.action_done))
        nav.waitOn(ProfilePhotoRoute::class.java)
        nav.settled() // the crop screen's [Back] goes with it

        waitForText(nav.getString(R.string.profile_photo_upload_agreement))
        // The photo guidelines open in the web screen, its page loaded in a WebView; Back returns to the photo.
        tap(nav.getString(R.string.profile_photo_guidelines_link))
        nav.waitOn(MediaWebRoute::class.java)
        val page = waitFor {
            generateSequence(listOf<View>(nav.window.decorView)) { views -> views.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }
                .flatten().filterIsInstance<WebView>().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }
        }
        assertEquals("https://www.help-site.example/help/support/photo-upload-guidelines", page)
        nav.settled()
        tap(nav.getString(R.string.action_back_acc))
        nav.waitOn(ProfilePhotoRoute::class.java)
        nav.settled()
        nav.screenModel<ProfilePhotoViewModel>().onAcceptedAgreement() // the checkbox beside it has no label to tap
        tap(nav.getString(R.string.action_back_acc))
        tap(nav.getString(R.string.action_ok))
        waitFor { rest.read("gliv/profileImages/UNAPPROVED") }
    }
}
