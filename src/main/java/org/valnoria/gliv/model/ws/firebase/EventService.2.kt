package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.Timestamp
import org.valnoria.gliv.model.data.EventPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.model.data.ext.preferNull
import org.valnoria.gliv.model.data.ext.toLocalDateTime
import org.valnoria.gliv.model.data.ext.toTimestamp
import org.valnoria.gliv.model.db.event.Event
import org.valnoria.gliv.model.db.event.EventCircle
import org.valnoria.gliv.model.db.event.EventLink
import org.valnoria.mobile.ext.atEndOfDay

/**
 * Parses a stored event document into an EventPlus, or returns null when ownerId, title or
 * startDateTime is missing or unreadable.
 */
fun Map<String, Any>.toEventPlus(
    eventId: Uuid,
    reminderOffset: Int? = null,
): EventPlus? {
    val ownerId = getUuid("ownerId") ?: return null
    val title = getString("title") ?: return null

    val startDateTime = getTimestamp("startDateTime") ?: return null
    // Missing created or modified times fall back to the current time instead of rejecting the
    // document.
    val createdTimestamp = getTimestamp("created") ?: Timestamp.now()
    val modifiedTimestamp = getTimestamp("modified") ?: Timestamp.now()

    val preferredName = getString("preferredName")
    val purpose = getString("purpose")
    val locationName = getMap("location")?.getString("name")
    val address = getMap("location")?.getString("address")
    val latitude = getMap("location")?.getDouble("latitude")
    val longitude = getMap("location")?.getDouble("longitude")
    val endDateTime = getTimestamp("endDateTime")
    // A caller-supplied reminderOffset overrides whatever reminder is stored in the document.
    val reminder = reminderOffset ?: getInt("reminder")
    val renditions = getString("renditions")
    val archive = getBoolean("archive", false)

    val eventPlus = EventPlus(
        event = Event(
            eventId = eventId,
            creationDate = createdTimestamp,
            modifiedDate = modifiedTimestamp,
            ownerId = ownerId,
            preferredName = preferredName,
            title = title,
            purpose = purpose,
            location = locationName,
            address = address,
            latitude = latitude,
            longitude = longitude,
            startDateTime = startDateTime,
            endDateTime = endDateTime,
            reminder = reminder,
            renditions = renditions,
            trashed = archive,
        )
    )

    // Links without a string url are dropped, but orderIndex keeps the original list position, so
    // indexes can skip numbers.
    eventPlus.links = getMaps("links")?.mapIndexedNotNull { i, map ->
        (map["url"] as? String)?.let { url ->
            EventLink(
                eventId = eventId,
                orderIndex = i,
                title = (map["title"] as? String).preferEmpty(),
                url = url,
            )
        }
    }

    // Each key of circleInvites is a circle id; a value that is not a map still yields a circle,
    // just with null name, icon and post.
    eventPlus.circles = getMap("circleInvites")?.entries?.map {
        val inviteMap = it.value as? Map<String, Any>
        EventCircle(
            eventId = eventId,
            circleId = it.key.uuid,
            circleName = inviteMap?.getString("circleName"),
            iconName = inviteMap?.getString("iconName"),
            postId = inviteMap?.getUuid("postId"),
        )
    }

    return eventPlus
}

/**
 * Builds the document map for writing; the caller's id, name and renditions are used only where
 * the event has none of its own.
 */
fun EventPlus.toMap(renditions: String?, accountUserId: Uuid, preferredName: String?): Map<String, Any> {
    return mutableMapOf<String, Any>().apply {
        putBoolean("archive", event.trashed)
        putTimestamp("created", event.creationDate)
        // The modified time is set by the server, not taken from the event.
        putServerTimestamp("modified")
        putUuid("ownerId", event.ownerId ?: accountUserId)
        putString("preferredName", event.preferredName ?: preferredName)
        putString("renditions", event.renditions ?: renditions.preferNull())
        putString("title", event.title)
        putString("purpose", event.purpose)
        putMap(
            "location",
            "name", event.location,
            "address", event.address,
            "latitude", event.latitude,
            "longitude", event.longitude,
        )
        putTimestamp("startDateTime", event.startDateTime)
        putTimestamp("endDateTime", event.endDateTime)
        putInt("reminder", event.reminder)

        // Without an end time the event is treated as ending at the end of its start day, so it
        // always has an effectiveEnd.
        val effectiveEnd = event.endDateTime
            ?: toTimestamp(
                event.startDateTime
                    .toLocalDateTime()
                    .toLocalDate()
                    .atEndOfDay()
            )
        putTimestamp("effectiveEnd", effectiveEnd)

        // Empty circle or link lists are left out of the map entirely rather than written as
        // empty.
        circles?.takeIf { it.isNotEmpty() }?.let { circles ->
            val circlesMap = mutableMapOf<String, Any>().apply {
                circles.forEach { circle ->
                    val singleCircleMap = mutableMapOf<String, Any>().apply {
                        putString("circleName", circle.circleName)
                        putString("iconName", circle.iconName)
                        putUuid("postId", circle.postId)
                        // Every circle invite carries the same effectiveEnd as the event.
                        putTimestamp("endDateTime", effectiveEnd)
                    }
                    put(circle.circleId.toString(), singleCircleMap)
                }
            }
            putMap("circleInvites", circlesMap)
        }

        links?.takeIf { it.isNotEmpty() }?.let { links ->
            put("links", links.map { mapOf("title" to it.title, "url" to it.url) })
        }
    }
}
