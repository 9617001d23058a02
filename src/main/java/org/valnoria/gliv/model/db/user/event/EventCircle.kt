/*
 * Room entity linking an event to a circle, keyed by that pair. It copies the circle's name and
 * icon and may hold a post id.
 */
package org.valnoria.gliv.model.db.user.event

import androidx.room.Entity
import androidx.room.Index
import org.valnoria.gliv.model.data.Uuid

@Entity(
    tableName = "event_circles",
    primaryKeys = ["eventId", "circleId"],
    indices = [
        Index(value = ["circleId"])
    ],
)
data class EventCircle(
    val eventId: Uuid,
    val circleId: Uuid,
    val circleName: String?,
    val iconName: String?,
    val postId: Uuid?,
)
