package org.valnoria.gliv.model.ws.firebase

import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.ext.preferNull
import org.valnoria.gliv.model.data.ext.toTimestamp
import org.valnoria.gliv.model.data.ext.truncateTo0Seconds
import org.valnoria.gliv.model.db.note.ConvertNote
import org.valnoria.gliv.model.db.note.ConvertSchedule
import org.valnoria.gliv.model.db.note.NoteItem

/**
 * Builds the stored form of a note with its items; an absent type is written as IMPRESSION so
 * every stored note has a type.
 */
val NotePlus.asMap: Map<String, Any?>
    get() = mutableMapOf<String, Any?>().apply {
        putTimestamp("created", note.creationDate.toTimestamp())
        // The server sets this time on write, so it is not taken from the device clock.
        putServerTimestamp("modified")
        putString("type", note.type?.name ?: NoteType.IMPRESSION.name)
        putString("title", note.title.preferNull())
        putString("text", note.text.preferNull())
        // Only flags that are exactly true are listed; null and false both leave the emphasis out,
        // in a fixed order.
        val emphases = mutableListOf<String>()
        if (note.spiritual == true) emphases.add(Emphasis.SPIRITUAL.name)
        if (note.social == true) emphases.add(Emphasis.SOCIAL.name)
        if (note.intellectual == true) emphases.add(Emphasis.INTELLECTUAL.name)
        if (note.physical == true) emphases.add(Emphasis.PHYSICAL.name)
        putStrings("emphases", emphases)
        // A null or empty item list writes no "items" key at all rather than an empty list.
        items?.let { items ->
            if (items.isNotEmpty()) {
                this["items"] = items.map { it.asMap }
            }
        }
    }

private val NoteItem.asMap: Map<String, Any?>
    get() = mutableMapOf<String, Any?>().apply {
        putUuid("noteItemId", id)
        putTimestamp("created", creationDate.toTimestamp())
        putString("type", type.name)
        putString("renditions", renditions)
        putString("title", title.preferNull())
        putString("why", answerWhy.preferNull())
        putString("how", answerHow.preferNull())
        putString("who", answerWho.preferNull())
        val emphases = mutableListOf<String>()
        if (spiritual == true) emphases.add(Emphasis.SPIRITUAL.name)
        if (social == true) emphases.add(Emphasis.SOCIAL.name)
        if (intellectual == true) emphases.add(Emphasis.INTELLECTUAL.name)
        if (physical == true) emphases.add(Emphasis.PHYSICAL.name)
        putStrings("emphases", emphases)
        // Seconds are dropped, so 07:30:45 is stored as 07:30:00.
        putLocalTime("reminderTime", reminderTime?.truncateTo0Seconds())
        putLocalDate("startDate", startDate)
        putLocalDate("endDate", endDate)
        putInt("occurrences", instances)
        val convertSchedule = ConvertSchedule()
        putString("pattern", convertSchedule.fromPattern(pattern))
        putString("frequency", convertSchedule.fromFrequency(frequency))
        // Written only when present, so null never reaches the map under this key.
        circlePostsStrings?.let { this["circlePosts"] = it }
        putMap("tags", tags?.mapValues { it.value.toTimestamp() })
        putString("reference", reference)
        putString("refType", ConvertNote().fromRefType(refType))
        // Each completion becomes a map of its date text and units; an empty or null list writes
        // no key.
        completions?.let { completions ->
            if (completions.isNotEmpty()) {
                this["completions"] = completions.map {
                    mapOf(
                        "startDate" to it.date.toString(),
                        "units" to it.units
                    )
                }
            }
        }
        putStrings("dismissals", dismissals?.map { it.date.toString() })
        // Nested items are converted the same way, recursively.
        if (items.isNotEmpty())
            this["items"] = items.map { it.asMap }
    }
