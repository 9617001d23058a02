/*
 * Builds notifications for circle activity: new posts, shared articles, notes, images and events,
 * all on the CIRCLE notification channel. Each method builds an inner deep link for the item,
 * nests it as infoUri inside a circle feed deep link, turns that into a PendingIntent and passes
 * it to sendDeepLinkNotification with an identifier string. Only the note case is suspend, because
 * it must fetch the account user, the note and the post before it can pick a link.
 */
package org.valnoria.gliv.model.notifier

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.gliv.InternalDeepLinks
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.notification.NotifyChannel
import org.valnoria.gliv.ui.notification.NotifyManager
import org.valnoria.gliv.util.ext.preferEmpty

@Singleton
class CircleNotifier @Inject constructor(
    @ApplicationContext context: Context,
    notifyManager: NotifyManager,
    private val userManager: UserManager,
    private val circleApi: CircleApi,
    private val internalDeepLinks: InternalDeepLinks,
) : BaseNotifier(context, NotifyChannel.CIRCLE, notifyManager) {
    /**
     * Without threadId, infoUri stays null and circleId becomes the identifier; with one, threadId
     * is passed instead, so posts in different threads carry different identifiers.
     */
    fun createNewPostNotification(circleId: String, title: String, message: String, threadId: String? = null) {
        // A thread link is itself a circle feed link, opened on top of the circle feed
        val infoUri = threadId?.let { internalDeepLinks.circleFeed(circleId.getUuid(), threadPostId = it.getUuid()) }
        sendDeepLinkNotification(
            title,
            message,
            notifyManager.uriToPendingIntent(internalDeepLinks.circleFeed(circleId.getUuid(), infoUri = infoUri)),
            threadId ?: circleId,
        )
    }

    fun createSharedArticleNotification(refId: String, circleId: String, title: String, message: String) {
        // The article link is built from refId, and refId is also the identifier passed below.
        val infoUri = internalDeepLinks.discoverArticle(refId, isRefId = true)
        sendDeepLinkNotification(
            title,
            message,
            notifyManager.uriToPendingIntent(internalDeepLinks.circleFeed(circleId.getUuid(), infoUri = infoUri)),
            refId,
        )
    }

    suspend fun createSharedNoteNotification(noteId: String, circleId: String, postId: String, title: String, message: String) {
        // Returns without notifying if there is no account user id, the note can't be loaded or it
        // has no type, so any missing piece silently drops the notification.
        val userId = userManager.getAccountUserId() ?: return

        val note = circleApi.noteLoad(circleId.getUuid(), noteId.getUuid()) ?: return
        val noteType = note.type ?: return

        val circle = Circle(id = circleId.getUuid())
        // Only the id is set on this Circle. A missing post just leaves authorName null, and the
        // notification is still sent.
        val post = circleApi.postPlusGet(circle, postId.getUuid(), userId)
        val authorName = post?.post?.preferredName?.run { preferEmpty() }

        // The note type picks which view link opens above the feed, and each link gets the author
        // name.
        val infoUri = when (noteType) {
            NoteType.IMPRESSION -> internalDeepLinks.thoughtView(noteId.getUuid(), authorName)
            NoteType.GOAL -> internalDeepLinks.goalView(noteId.getUuid(), authorName)
            NoteType.REFLECTION -> internalDeepLinks.reflectionView(noteId.getUuid(), authorName)
            NoteType.STEP -> internalDeepLinks.stepView(noteId.getUuid(), authorName)
        }
        sendDeepLinkNotification(
            title,
            message,
            notifyManager.uriToPendingIntent(internalDeepLinks.circleFeed(circleId.getUuid(), infoUri = infoUri)),
            noteId,
        )
    }

    fun createSharedImageNotification(circleId: String, postId: String, title: String, message: String) {
        val infoUri = internalDeepLinks.imageView(circleId, postId)
        sendDeepLinkNotification(
            title,
            message,
            notifyManager.uriToPendingIntent(internalDeepLinks.circleFeed(circleId.getUuid(), infoUri = infoUri)),
            postId,
        )
    }

    fun createSharedActivityNotification(circleId: String, eventId: String, title: String, message: String) {
        val infoUri = internalDeepLinks.eventView(eventId.getUuid(), false)
        sendDeepLinkNotification(
            title,
            message,
            notifyManager.uriToPendingIntent(internalDeepLinks.circleFeed(circleId.getUuid(), infoUri = infoUri)),
            eventId,
        )
    }
}
