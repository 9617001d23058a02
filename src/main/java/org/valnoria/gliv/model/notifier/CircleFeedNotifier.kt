/*
 * Builds and posts notifications for circle activity: a new post in a circle, or a note shared
 * into a circle. Both methods build a deep link into the circle feed, turn it into a pending
 * intent through notifyManager, and pass it to the inherited sendDeepLinkNotification with an id.
 * For a new post, the link's list and owner user id depend on whether the account joined the
 * circle or a household member monitors it. For a shared note, the note's type picks a detail
 * route, which is serialized to JSON and carried as the link's redirect.
 */
package org.valnoria.gliv.model.notifier

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.valnoria.gliv.model.api.PostApi
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.notification.NotifyChannel
import org.valnoria.gliv.ui.notification.NotifyManager
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.circle.CircleNav
import org.valnoria.gliv.ux.circle.home.CirclesList
import org.valnoria.gliv.ux.goal.detail.GoalDetailRoute
import org.valnoria.gliv.ux.goal.reflection.detail.ReflectionDetailRoute
import org.valnoria.gliv.ux.thought.detail.ThoughtDetailRoute
import org.valnoria.mobile.navigation.NavigationRoute

class CircleFeedNotifier @Inject constructor(
    private val circleApi: CircleRepo,
    @ApplicationContext app: Context,
    private val noteApi: NoteRepo,
    notifyManager: NotifyManager,
    private val postApi: PostApi,
    private val userManager: UserManager,
) : BaseNotifier(app, NotifyChannel.CIRCLE, notifyManager) {

    suspend fun createNewPostNotification(circleId: String, title: String?, text: String?, noteId: String?, postId: String?) {
        val circlesJoined = circleApi.circlesJoinedFlow(null).first()
        // A circle the account joined opens in the Top list under the account's own user id; any
        // other circle opens in the Family list under the member found below.
        val (familyCircle, circleOwnerId) = if (circleId.uuid in circlesJoined.map { it.id }) {
            CirclesList.Top to userManager.getAccountUserId()
        } else {
            // Find the household member whose monitored circles contain this circle
            val monitoredHousehold = circleApi.householdProfilesFlow().first().map { it.userId.uuid }.firstOrNull { memberId ->
                val availableCircles = circleApi.circlesMonitoredFlow(memberId).first()
                circleId.uuid in availableCircles.map { it.id }
            }
            CirclesList.Family to monitoredHousehold
        }

        val deepLink = CircleNav.deepLinkToCircleFeed(
            groupName = circleId,
            action = postId,
            userId = circleOwnerId,
            list = familyCircle,
        )
        val intent = notifyManager.uriToPendingIntent(uri = deepLink)
        // The notification id is the post id when given, otherwise the circle id.
        sendDeepLinkNotification(title, text, intent, postId ?: circleId)
    }

    suspend fun createSharedNoteNotification(noteId: String, circleId: String, authorId: String, title: String?, message: String?) {
        val userId = userManager.getAccountUserId() ?: return
        // Returns without notifying if there is no account user, no note is found, or the note has
        // no type.
        val type = noteApi.noteGet(noteId.uuid, circleId.uuid)?.type ?: return
        // The post may be null, which leaves ownerName null in the route.
        val post = postApi.postPlusGet(Circle(circleId.uuid), authorId.uuid, userId)

        // Only thought, goal and reflection notes get a route; any other type returns with no
        // notification. The route is encoded with NavigationRoute as its static type, not its
        // concrete class.
        val shareNavigationRoute = when (type) {
            NoteType.THOUGHT -> ThoughtDetailRoute(
                noteId = noteId.uuid,
                circleId = circleId.uuid,
                ownerName = post?.post?.preferredName?.preferEmpty(),
            )

            NoteType.GOAL -> GoalDetailRoute(
                noteId = noteId.uuid,
                circleId = circleId.uuid,
                ownerName = post?.post?.preferredName?.preferEmpty(),
            )

            NoteType.REFLECTION -> ReflectionDetailRoute(
                noteId = noteId.uuid,
                circleId = circleId.uuid,
                ownerName = post?.post?.preferredName?.preferEmpty(),
            )

            else -> return
        }.let { Json.encodeToString<NavigationRoute>(it) }

        val deepLink = CircleNav.deepLinkToCircleFeed(
            groupName = circleId,
            redirect = shareNavigationRoute,
        )
        val intent = notifyManager.uriToPendingIntent(uri = deepLink)
        // The note id serves as the notification id.
        sendDeepLinkNotification(title, message, intent, noteId)
    }
}
