package org.valnoria.gliv.model.webservice.firebase

import java.time.temporal.ChronoUnit
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toJavaLocalTime
import kotlinx.datetime.toKotlinLocalTime
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.webservice.firebase.util.putLocalDate
import org.valnoria.gliv.model.webservice.firebase.util.putLocalDateTime
import org.valnoria.gliv.model.webservice.firebase.util.putMap
import org.valnoria.gliv.model.webservice.firebase.util.putServerTimestamp
import org.valnoria.gliv.model.webservice.firebase.util.putString
import org.valnoria.gliv.model.webservice.firebase.util.putStrings
import org.valnoria.gliv.model.webservice.firebase.util.putUuid
import org.valnoria.gliv.util.ext.preferNull
import org.valnoria.gliv.util.ext.toTimestamp

fun NotePlus.asMap(isShared: Boolean) = LinkedHashMap<String, Any?>().apply {
    val target = note
    put("archive", target.trashed)
    put("created", target.creationDate.toTimestamp())
    // The modified time is set by the server on write, not taken from the note.
    putServerTimestamp("modified")

    val target2 = target.completed
    putLocalDateTime("completed", target2)
    // Goals write the same completion time under both "completed" and "completedDate".
    if (target.type == NoteType.GOAL) {
        putLocalDateTime("completedDate", target2)
    }

    target.tagId?.let { put("collections", listOf(it)) }
    // A note with no type is stored as THOUGHT.
    putString("type", (target.type ?: NoteType.THOUGHT).name)
    putString("title", target.title.preferNull())
    putString("text", target.text.preferNull())
    putLocalDate("targetDate", target.targetDate)
    putStrings(
        "emphases",
        buildList {
            // Only flags that are exactly true are listed; null and false leave the emphasis out.
            if (target.spiritual == true) add("SPIRITUAL")
            if (target.social == true) add("SOCIAL")
            if (target.intellectual == true) add("INTELLECTUAL")
            if (target.physical == true) add("PHYSICAL")
        }
    )
    put("isAllDay", target.isAllDay)
    // An empty item list leaves the "items" key out rather than writing an empty list.
    items.takeIf { it.isNotEmpty() }?.let {
        put("items", it.map { it.getAsMap() })
    }
    if (isShared) {
        steps.takeIf { it.isNotEmpty() }?.let {
            put("steps", it.map { LinkedHashMap<String, Any?>().apply {
                // A new id is made on every call, so serializing the same step twice gives
                // different ids.
                putUuid("id", Uuid())
                put("created", it.note.creationDate.toTimestamp())
                val target = it.note
                putLocalDateTime("completed", target.completed)
                putString("title", target.title.preferNull())
            }})
        }
    }
}

fun NoteItem.getAsMap() = LinkedHashMap<String, Any?>().apply {
    putUuid("noteItemId", id)
    put("created", creationDate.toTimestamp())
    putString("type", type.name)
    putString("renditions", renditions)
    putString("title", title.preferNull())
    putStrings(
        "emphases",
        buildList {
            if (spiritual == true) add("SPIRITUAL")
            if (social == true) add("SOCIAL")
            if (intellectual == true) add("INTELLECTUAL")
            if (physical == true) add("PHYSICAL")
        }
    )
    // Seconds and sub-second parts are cleared before formatting, so 09:30:45.5 is stored as the
    // 09:30 time.
    reminderTime?.let { put("reminderTime", LocalTime.Formats.ISO.format(it.toJavaLocalTime().withSecond(0).truncatedTo(ChronoUnit.SECONDS).toKotlinLocalTime())) }
    putLocalDate("startDate", startDate)
    putLocalDate("endDate", endDate)
    instances?.let { put("occurrences", it) }
    putString("pattern", pattern?.name)
    putString("frequency", frequency?.name)
    // circlePostIds is a comma-separated list of "key:value" pairs
    circlePostIds?.takeIf { it.isNotBlank() }?.let {
        // Each comma-separated entry must hold a ':'; an entry without one throws. Text after a
        // second ':' is dropped, and a repeated key keeps its last value.
        put("circlePosts", circlePostIds?.split(",")?.associateTo(HashMap<String, String>()) { it.split(":").let { it[0] to it[1] } })
    }
    putMap("tags", tags?.mapValues { it.value.toTimestamp() })
    putString("reference", reference)
    putString("refType", refType?.name)
    completions?.takeIf { it.isNotEmpty() }?.let { put("completions", completions!!.map { mapOf("startDate" to it.date.toString(), "units" to it.units) }) }
    putStrings("dismissals", dismissals?.map { it.date.toString() })
    items.takeIf { it.isNotEmpty() }?.let {
        // Child items are serialized recursively with the same layout.
        put("items", it.map { it.getAsMap() })
    }
}

// Image items without renditions get the default set of rendition paths.
fun NoteItem.renditionsFix(collectionPostId: Uuid?, notePostId: Uuid?): NoteItem {
    if (type != NoteItem.Type.IMAGE) return this
    // Both post ids are needed to build the paths; otherwise the item is returned unchanged.
    if (renditions.isNullOrBlank() && collectionPostId != null && notePostId != null) {
        // One "size,path" entry per line in four sizes, all under the collection, note and item
        // ids.
        return copy(renditions = "128x128,notes/$collectionPostId/$notePostId/$id/thumbnail.jpg\n256x256,notes/$collectionPostId/$notePostId/$id/small.jpg\n512x512,notes/$collectionPostId/$notePostId/$id/medium.jpg\n1024x1024,notes/$collectionPostId/$notePostId/$id/large.jpg")
    }
    return this
}
