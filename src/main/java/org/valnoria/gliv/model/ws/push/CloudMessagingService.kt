/*
 * Turns incoming push messages into local notifications and hands each new push token to
 * TokenManager. onMessageReceived reads the data map, requires a click action and a title, and
 * routes each ClickActionType to CircleNotifier, SetupNotifier or AdministrativeNotifier. The
 * circle-post and setup cases are skipped while the app is in the foreground on the matching
 * screen, which it checks through the lifecycle tracker plus Prefs.navPage or
 * CircleApi.circleFeedInView.
 */
package org.valnoria.gliv.model.ws.push

import android.app.Application

import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.valnoria.gliv.app.startup.ActivityLifecycleTrackerInitializer
import org.valnoria.gliv.mgr.notify.AdministrativeNotifier
import org.valnoria.gliv.mgr.notify.CircleNotifier
import org.valnoria.gliv.mgr.notify.ClickActionType
import org.valnoria.gliv.mgr.notify.SetupNotifier
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.ux.nav.NavItem

import timber.log.Timber

@AndroidEntryPoint
class CloudMessagingService : Hilt_CloudMessagingService() {

    @Inject lateinit var circleNotifier: CircleNotifier
    @Inject lateinit var app: Application
    @Inject lateinit var administrativeNotifier: AdministrativeNotifier
    @Inject lateinit var setupNotifier: SetupNotifier
    @Inject lateinit var tokenManager: TokenManager
    @Inject lateinit var prefs: Prefs
    @Inject lateinit var circleApi: CircleApi

    /**
     * The update runs on the IO dispatcher in GlobalScope, so it is not tied to this service's
     * lifetime and may finish after the callback returns.
     */
    override fun onNewToken(token: String) {
        GlobalScope.launch(Dispatchers.IO) {
            tokenManager.updateToken(token)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.data
        // A null result from fromString ends handling with only an error log, so no notification
        // is shown.
        val clickActionType = ClickActionType.fromString(data[CLICK_ACTION])
            ?: return Timber.e("$CLICK_ACTION expected, but not found")

        // The title is mandatory, while a missing body becomes an empty string and destinationId
        // stays nullable for the branches to check.
        val title = data[TITLE] ?: return Timber.e("$TITLE expected, but not found")
        val destinationId = data[DESTINATION_ID]

        val body = data[BODY] ?: ""

        // Every branch except CIRCLES_FINISHED needs destinationId and returns silently without
        // it.
        when (clickActionType) {
            ClickActionType.NEW_CIRCLE_POST -> {
                if (destinationId == null) return
                createNewCirclePostNotification(title, body, destinationId)
            }

            ClickActionType.CIRCLES_FINISHED -> createSetupNotification(title, body)

            ClickActionType.APPEAL_REQUEST -> {
                if (destinationId == null) return
                administrativeNotifier.sendAppealRequestNotification(
                    appealSubmissionId = destinationId,
                    title = title,
                    body = body
                )
            }

            ClickActionType.REPORTED_CONTENT -> {
                if (destinationId == null) return
                administrativeNotifier.sendReportedContentNotification(
                    reportSubmissionId = destinationId,
                    title = title,
                    body = body
                )
            }
        }
    }

    private fun createNewCirclePostNotification(
        title: String,
        body: String,
        circleId: String
    ) {
        // For example, with the app in the foreground and circleFeedInView equal to getUuid of
        // this circleId, the user already sees that feed, so no notification is posted.
        if (isViewingCircleFeed(getUuid(circleId))) {
            return
        }

        circleNotifier.sendNewPostNotification(
            circleId = circleId,
            title = title,
            body = body
        )
    }

    private fun createSetupNotification(
        title: String,
        body: String,
    ) {
        if (isViewingCircles()) {
            return
        }

        setupNotifier.sendSetupNotification(
            title = title,
            body = body
        )
    }

    /**
     * This is true only when the app is in the foreground and the saved nav page equals
     * NavItem.CIRCLES.name, so a backgrounded app always gets the setup notification.
     */
    private fun isViewingCircles(): Boolean {
        if (ActivityLifecycleTrackerInitializer.activityLifecycleTracker.inForeground) {
            if (prefs.navPage == NavItem.CIRCLES.name) {
                return true
            }
        }
        return false
    }

    /**
     * The check compares the parsed Uuid against whatever feed CircleApi reports as in view, and
     * it is false whenever the app is in the background.
     */
    private fun isViewingCircleFeed(circleId: Uuid): Boolean {
        if (ActivityLifecycleTrackerInitializer.activityLifecycleTracker.inForeground) {
            if (circleApi.circleFeedInView == circleId) {
                return true
            }
        }
        return false
    }

    /**
     * These are the keys read from RemoteMessage.data, and the sender must use the same spellings.
     */
    companion object {
        private const val DESTINATION_ID = "destinationId"
        private const val TITLE = "title"
        private const val BODY = "body"
        private const val CLICK_ACTION = "click_action"
    }
}
