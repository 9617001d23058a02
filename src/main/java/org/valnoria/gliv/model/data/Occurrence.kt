/*
 * Holds one dated goal, step, event or reminder entry, with optional parent, note and RSVP data.
 */
package org.valnoria.gliv.model.data

import java.time.LocalDateTime
import org.valnoria.gliv.R
import org.valnoria.gliv.model.db.user.event.EventRsvp
import org.valnoria.gliv.model.db.user.note.NoteItem

/**
 * sortDateTime is a separate field from startDateTime, so ordering can differ from the start; most
 * other fields default to null, false or zero.
 */
data class Occurrence(
    val itemId: Uuid,
    val parentId: Uuid? = null,
    val type: Type,
    val title: String,
    val description: String? = null,
    val sortDateTime: LocalDateTime,
    val startDateTime: LocalDateTime,
    val endDateTime: LocalDateTime? = null,
    val offset: Int = 0,
    val isComplete: Boolean = false,
    val eventRsvps: List<EventRsvp>? = null,
    val isMine: Boolean = true,
    val isChildrens: Boolean = false,
    val noteItem: NoteItem? = null,
    val goalTitle: String? = null,
    val showBadge: Boolean = false
) {
    /**
     * Each type carries a string resource for its label; EVENT uses the activity reminder string.
     */
    enum class Type(val stringId: Int) {
        GOAL(R.string.content_user_goal),
        STEP(R.string.content_user_step),
        EVENT(R.string.activity_reminder),
        REMINDER(R.string.entry_item_reminder)
    }
}
