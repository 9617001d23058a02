/*
 * A titled link attached to an event, kept in order by index within that event.
 */
package org.valnoria.gliv.model.db.event

import androidx.room.Entity
import androidx.room.Ignore
import org.valnoria.gliv.model.data.Uuid

@Entity(
    tableName = "EventLink",
    primaryKeys = ["eventId", "index"]
)
data class EventLink(
    val eventId: Uuid,
    val index: Int = 0,
    val title: String = "",
    val url: String = "",
) {
    /**
     * Display label that Room does not store; it falls back to url when the title is blank.
     */
    @Ignore
    val titleOrUrl = title.takeIf { it.isNotBlank() } ?: url
}
