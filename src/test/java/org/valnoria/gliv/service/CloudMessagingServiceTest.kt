/*
 * Delivers a data-only push message with click_action NEW_POST straight to the messaging service
 * that Robolectric builds. It then checks the resulting notification's title, text and channel,
 * and that its content intent's data holds both the circle id and the post id. The fake keystore,
 * the device and the providers are all set up before the service is built.
 */
package org.valnoria.gliv.service

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.ui.notification.NotifyChannel
import org.valnoria.ldsaccount.FakeAndroidKeyStore

/**
 * A push message reaches the app's messaging service (injected by App's Hilt component) and shows as a
 * notification on the circle channel that opens the circle's feed at the new post.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CloudMessagingServiceTest {
    @Test
    fun newPostPushShowsNotificationOpeningTheFeed() {
        FakeAndroidKeyStore.install()
        AppRun.device()
        AppRun.createProviders()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // POST_NOTIFICATIONS is a runtime permission from Android 13 on, so it is granted here
        // before any notification is posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val circleId = "6f1c2a4e-0b7d-4c55-9a11-2d3e4f5a6b7c"
        val postId = "0d9e8f7a-6b5c-4d3e-8f2a-1b0c9d8e7f6a"

        // create() runs the service's onCreate before the message is handed to it.
        val service = Robolectric.buildService(CloudMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("liv@fcm.googleapis.com").setData(
                mapOf("click_action" to "NEW_POST", "title" to "Family circle", "body" to "Ann shared a post", "circleId" to circleId, "postId" to postId)
            ).build()
        )

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification is waited for and picked by its title rather than taken as the first
        // one posted.
        val shown = AppRun.waitFor { notifications.allNotifications.firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE) == "Family circle" } }
        assertEquals("Ann shared a post", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(NotifyChannel.CIRCLE.channelId, shown.channelId)
        // savedIntent is the Intent wrapped in the PendingIntent, and its data URI is read as
        // text.
        val link = shadowOf(shown.contentIntent).savedIntent.data.toString()
        // The link is the assertion message, so a failure shows what it held.
        assertTrue(link, circleId in link && postId in link)
    }
}
