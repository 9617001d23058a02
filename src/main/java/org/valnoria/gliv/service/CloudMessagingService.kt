/*
 * Turns incoming push messages into local notifications and forwards refreshed push tokens.
 * onMessageReceived reads the message's data map, picks a ClickActionType from "click_action",
 * requires a title and body, then for each type pulls out ids, builds a deep link and hands it to
 * one of three notifiers. Several links open the circle feed with a JSON-encoded route as the
 * redirect. Some types first check whether the app is in the foreground, which feed the circle
 * repository has in view and the stored nav page, and skip the notification when the user is
 * already looking at that content. Suspending work runs in coroutines launched on the injected app
 * scope with the IO dispatcher, and onNewToken does the same for token registration.
 */
package org.valnoria.gliv.service

import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.IoDispatcher
import org.valnoria.gliv.model.notifier.AdministrativeNotifier
import org.valnoria.gliv.model.notifier.CircleFeedNotifier
import org.valnoria.gliv.model.notifier.CircleHomeNotifier
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.webservice.push.NotificationData
import org.valnoria.gliv.model.webservice.push.TokenManager
import org.valnoria.gliv.startup.ActivityLifecycleTrackerInitializer
import org.valnoria.gliv.ui.notification.ClickActionType
import org.valnoria.gliv.ux.circle.CircleNav
import org.valnoria.gliv.ux.circle.home.CirclesList
import org.valnoria.gliv.ux.discover.content.DiscoverContentRoute
import org.valnoria.gliv.ux.event.detail.EventDetailRoute
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute
import org.valnoria.gliv.ux.nav.NavItem

/**
 * The injected fields are lateinit, so they must be filled by Hilt before either callback reads
 * them.
 */
@AndroidEntryPoint
class CloudMessagingService : Hilt_CloudMessagingService() {

    @Inject
    @field:AppScope
    lateinit var appScope: CoroutineScope

    @Inject
    @field:IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var circleFeedNotifier: CircleFeedNotifier

    @Inject
    lateinit var circleHomeNotifier: CircleHomeNotifier

    @Inject
    lateinit var administrativeNotifier: AdministrativeNotifier

    @Inject
    lateinit var tokenManager: TokenManager

    @Inject
    lateinit var circleApi: CircleRepo

    @Inject
    lateinit var prefs: DevicePrefsRepo

    /**
     * True only when all three checks hold. Because && short-circuits, the nav flow is read only
     * when the app is in the foreground and the feed ids match. firstOrNull makes an empty flow
     * count as "not on circles".
     */
    private suspend fun isOnCirclesFeed(feedId: String) =
        ActivityLifecycleTrackerInitializer.inForeground && circleApi.feedInView == feedId && prefs.navPageFlow.firstOrNull() == NavItem.CIRCLES

    /**
     * Unlike isOnCirclesFeed, this ignores which feed is in view: any circles page counts.
     */
    private suspend fun isViewingCircles() =
        ActivityLifecycleTrackerInitializer.inForeground && prefs.navPageFlow.first() == NavItem.CIRCLES

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val notificationData = NotificationData(data)
        // valueOf is case-sensitive and throws for unknown names, so "NEW_POST" maps to NEW_POST,
        // while "new_post" or a missing key becomes null and the message is dropped below.
        val clickAction = data["click_action"]?.let {
            try {
                ClickActionType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }
        NotificationData.validateValue(clickAction, "click_action")
        if (clickAction == null) return

        // A message with no title or no body yields no notification of any type.
        val title = notificationData.dataValue<String?>("title") ?: return
        val body = notificationData.dataValue<String?>("body") ?: return

        // ADMIN_APPROVED, NEW_ARTICLE, NEW_EVENT and NEW_MEMBER_JOINED post on the calling thread.
        // The others launch a coroutine and return at once, so their notifications may appear in a
        // different order than the messages arrived.
        when (clickAction) {
            ClickActionType.ADMIN_APPROVED -> {
                val circleId = notificationData.circleId ?: return
                val deepLink = CircleNav.deepLinkToCircleFeed(groupName = circleId, list = CirclesList.Top)
                administrativeNotifier.sendDeepLinkNotification(title, body, administrativeNotifier.notifyManager.uriToPendingIntent(deepLink), circleId)
            }

            // No suppression check, so this always notifies, even while the user is on the circles
            // page.
            ClickActionType.CIRCLE_FULL -> {
                appScope.launch(ioDispatcher) {
                    circleHomeNotifier.sendCircleHomeDeepLink(title, body)
                }
            }

            // Skipped whenever the circles nav page is showing in the foreground.
            ClickActionType.CIRCLE_INVITED -> {
                appScope.launch(ioDispatcher) {
                    if (isViewingCircles()) {
                        return@launch
                    }
                    circleHomeNotifier.sendCircleHomeDeepLink(title, body)
                }
            }

            ClickActionType.NEW_POST -> {
                val circleId = notificationData.circleId

                if (circleId == null) return

                val postId = notificationData.postId
                val threadId = notificationData.data["threadId"] as String?

                appScope.launch(ioDispatcher) {
                    // A thread id takes precedence over the circle id. With threadId "t1" and
                    // circleId "c1", the notification is suppressed only when feedInView is "t1".
                    val checkingFeedId = threadId ?: circleId
                    if (isOnCirclesFeed(checkingFeedId)) {
                        return@launch
                    }
                    circleFeedNotifier.createNewPostNotification(
                        circleId = circleId,
                        title = title,
                        text = body,
                        noteId = null,
                        postId = postId,
                    )
                }
            }

            ClickActionType.NEW_ARTICLE -> {
                val circleId = notificationData.circleId
                // Both articleId and circleId must be present, or nothing is posted.
                val articleId = notificationData.dataValue<String?>("articleId") ?: return

                if (circleId == null) return

                // The route is serialized to a JSON string and carried as the feed link's
                // redirect, so the circle feed opens first and then the article.
                val route = Json.encodeToString(DiscoverContentRoute.serializer(), DiscoverContentRoute(referenceId = articleId))
                val deepLink = CircleNav.deepLinkToCircleFeed(
                    groupName = circleId,
                    redirect = route
                )

                // The last argument differs per type: circleId, articleId, postId, eventId or
                // userId, depending on the branch.
                circleFeedNotifier.sendDeepLinkNotification(title, body, circleFeedNotifier.notifyManager.uriToPendingIntent(deepLink), articleId)
            }

            ClickActionType.NEW_SHARED_NOTE -> {
                val circleId = notificationData.circleId
                val postId = notificationData.postId
                // entryId, circleId and postId are all required. Any missing one ends handling
                // without a notification.
                val entryId = notificationData.dataValue<String?>("entryId") ?: return

                if (circleId == null || postId == null) return

                appScope.launch(ioDispatcher) {
                    circleFeedNotifier.createSharedNoteNotification(
                        noteId = entryId,
                        circleId = circleId,
                        authorId = postId,
                        title = title,
                        message = body,
                    )
                }
            }

            ClickActionType.NEW_IMAGE -> {
                val circleId = notificationData.circleId
                val postId = notificationData.postId

                if (circleId == null || postId == null) return

                // The uuid conversions and the JSON encoding run inside the coroutine, not on the
                // callback's thread.
                appScope.launch(ioDispatcher) {
                    val deepLink = CircleNav.deepLinkToCircleFeed(
                        groupName = circleId,
                        redirect = Json.encodeToString(
                            MediaImageViewRoute.serializer(),
                            MediaImageViewRoute(
                                circleId = circleId.uuid,
                                postId = postId.uuid,
                            )
                        )
                    )

                    circleFeedNotifier.sendDeepLinkNotification(title, body, circleFeedNotifier.notifyManager.uriToPendingIntent(deepLink), postId)
                }
            }

            ClickActionType.NEW_EVENT -> {
                val circleId = notificationData.circleId
                val eventId = notificationData.dataValue<String?>("eventId") ?: return

                if (circleId == null) return

                // eventId is converted with uuid before encoding, while circleId is passed to the
                // feed link as a string.
                val deepLink = CircleNav.deepLinkToCircleFeed(
                    groupName = circleId,
                    redirect = Json.encodeToString(EventDetailRoute.serializer(), EventDetailRoute(eventId = eventId.uuid))
                )

                circleFeedNotifier.sendDeepLinkNotification(title, body, circleFeedNotifier.notifyManager.uriToPendingIntent(deepLink), eventId)
            }

            ClickActionType.NEW_MEMBER_JOINED -> {
                val circleId = notificationData.circleId
                val userId = notificationData.data["userId"] as String? ?: return

                if (circleId == null) return

                // Unlike the other branches, this link is a raw URI with the circle and user ids
                // as path segments rather than a feed link with a redirect.
                val deepLink = Uri.parse("gospelliving://circle/member/$circleId/$userId")

                administrativeNotifier.sendDeepLinkNotification(title, body, administrativeNotifier.notifyManager.uriToPendingIntent(deepLink), userId)
            }

            // The other action types are not shown by this version, like unknown ones.
            else -> Unit
        }
    }

    /**
     * Registration runs in the app scope, so onNewToken returns immediately. A failure inside
     * registerToken surfaces in that coroutine, not here.
     */
    override fun onNewToken(token: String) {
        appScope.launch(ioDispatcher) {
            tokenManager.registerToken(token)
        }
    }
}
