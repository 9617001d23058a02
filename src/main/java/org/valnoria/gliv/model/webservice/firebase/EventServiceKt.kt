/*
 * Converts a Firestore event document, read as a map, into an EventPlus that holds the Event, its
 * ordered links and its circle invites; the caller supplies the document id and an optional
 * reminder override.
 */
@file:JvmName("EventServiceKt")

package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.Timestamp
import java.util.Date
import org.valnoria.gliv.model.data.EventPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.model.db.user.event.Event
import org.valnoria.gliv.model.db.user.event.EventCircle
import org.valnoria.gliv.model.db.user.event.EventLink
import org.valnoria.gliv.model.webservice.firebase.util.getInt
import org.valnoria.gliv.model.webservice.firebase.util.getMap
import org.valnoria.gliv.model.webservice.firebase.util.getString
import org.valnoria.gliv.model.webservice.firebase.util.getTimestamp
import org.valnoria.gliv.model.webservice.firebase.util.getUuid
import org.valnoria.gliv.util.ext.preferEmpty

/**
 * Builds an [EventPlus] from a Firestore event document, or returns null when the owner, title or start time is missing.
 * A non-null [reminder] takes precedence over the stored one.
 */
internal fun Map<String, Any?>.toEventPlus(id: Uuid, reminder: Int?): EventPlus? {
    // Each of these three fields returns null early, so a document missing any of them yields no
    // event at all.
    val ownerId = getUuid("ownerId") ?: return null
    val title = getString("title") ?: return null
    val startDateTime = getTimestamp("startDateTime") ?: return null
    val location = getMap("location")

    // Missing created or modified times fall back to the current time, an absent archive flag
    // means false, and coordinates stored as anything but a Double are read as null.
    val event = Event(
        id,
        getTimestamp("created") ?: Timestamp(Date()),
        getTimestamp("modified") ?: Timestamp(Date()),
        ownerId,
        getString("preferredName"),
        title,
        getString("purpose"),
        location?.getString("name"),
        location?.getString("address"),
        location?.get("latitude") as? Double,
        location?.get("longitude") as? Double,
        startDateTime,
        getTimestamp("endDateTime"),
        reminder ?: getInt("reminder"),
        getString("renditions"),
        this["archive"] as Boolean? ?: false,
    )

    val eventPlus = EventPlus(event)
    // links without a url are skipped, but still use up their position
    eventPlus.links = (this["links"] as? List<*>)?.mapIndexedNotNull { index, item ->
        val linkMap = item as Map<*, *>
        // For example, links [a with url, b without, c with url] give EventLink positions 0 and 2,
        // because the position comes from mapIndexedNotNull's index before filtering.
        val url = linkMap["url"] as? String ?: return@mapIndexedNotNull null
        EventLink(id, index, (linkMap["title"] as? String).preferEmpty(), url)
    }.orEmpty()
    // Each key of circleInvites becomes the circle id; a value that is not a map still yields an
    // EventCircle, with null name, icon and post id, and a missing map yields an empty list.
    eventPlus.circles = getMap("circleInvites")?.entries?.map { (key, value) ->
        @Suppress("UNCHECKED_CAST")
        val circleMap = value as? Map<String, Any?>
        EventCircle(
            id,
            Uuid(key),
            circleMap?.getString("circleName"),
            circleMap?.getString("iconName"),
            circleMap?.getUuid("postId"),
        )
    }.orEmpty()
    return eventPlus
}
