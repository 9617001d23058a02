/*
 * Converts a Firestore post document into a Post. The circle id comes from the document's
 * grandparent reference, and the user, timestamp, text and attachment fields are read from the
 * document itself. A missing circle or userId is logged and yields null. A missing timestamp or
 * name is logged and replaced with a default. For event attachments, the EventRepo's stored event
 * overrides the title and renditions.
 */
package org.valnoria.gliv.util.ext

import co.touchlab.kermit.Logger
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import java.util.Date
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.model.data.ShareTypeOriginal
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.EventRepo
import org.valnoria.gliv.model.webservice.firebase.util.getUuid
import org.valnoria.mobile.log.CrashLogException

suspend fun DocumentSnapshot.asPost(
    eventRepo: EventRepo,
    forceCreate: Boolean,
    ignoreDeleted: Boolean
): Post? {
    // With forceCreate true, neither a missing document nor ignoreDeleted stops conversion;
    // otherwise either condition returns null.
    if ((!exists() || ignoreDeleted) && !forceCreate) return null

    // The post sits in a subcollection under a circle document, so parent.parent is that circle; a
    // post in a top-level collection gets null here.
    val circleRef = reference.parent.parent
    val circleId = circleRef?.id

    if (circleRef == null || circleId == null) {
        Logger.e("circleId missing", CrashLogException("circleId missing"))
        return null
    }

    val postId = id
    val userId = getUuid("userId")
    if (userId == null) {
        Logger.e("userId missing for postId $postId", CrashLogException("userId missing"))
        return null
    }

    // A missing timestamp falls back to the current time, which is logged but not fatal.
    val timestamp = getTimestamp("timestamp") ?: Timestamp(Date()).also {
        Logger.e("timestamp missing for postId $postId", CrashLogException("timestamp missing"))
    }

    val userName = getString("historicPreferredName") ?: run {
        Logger.e("historicPreferredName missing for userId $userId", CrashLogException("historicPreferredName missing"))
        ""
    }

    val text = getString("text")
    val attachmentId = getString("attachment.id")
    val isEventWithImage = getBoolean("attachment.isEventWithImage")
    // valueOf throws on names outside the enum, so unknown type strings become null instead of
    // failing the conversion.
    val attachmentType = getString("attachment.type")?.let { runCatching { ShareType.valueOf(it) }.getOrNull() }
    var attachmentRenditions = getString("attachment.renditions")
    var attachmentTitle = getString("attachment.title")
    // Only EVENT attachments with an id consult the repo; if no local event is found, the
    // document's own title and renditions stay.
    if (attachmentId != null && attachmentType == ShareType.EVENT) {
        // Prefer the locally stored event's title and renditions when available
        eventRepo.eventGet(Uuid(attachmentId))?.also { localEvent ->
            attachmentTitle = localEvent.title
            attachmentRenditions = localEvent.renditions
        }
    }
    val attachmentUrl = getString("attachment.url")
    val attachmentDescription = getString("attachment.description")
    val threadId = getUuid("threadId")
    val originalPostAttachmentType = getString("originalPostAttachmentType")?.let { runCatching { ShareTypeOriginal.valueOf(it) }.getOrNull() }
    val originalPostAttachmentText = getString("originalPostAttachmentText")

    return Post(
        id = Uuid(postId),
        circleId = Uuid(circleId),
        timestamp = timestamp,
        userId = userId,
        preferredName = userName,
        text = text,
        renditions = attachmentRenditions,
        shareType = attachmentType,
        shareId = attachmentId,
        title = attachmentTitle,
        url = attachmentUrl,
        description = attachmentDescription,
        threadId = threadId,
        originalType = originalPostAttachmentType,
        originalContent = originalPostAttachmentText,
        isEventWithImage = isEventWithImage
    )
}
