/*
 * Room row linking an event to a circle; the composite key allows each event-circle pair only
 * once.
 */
package org.valnoria.gliv.model.db.event

import androidx.room.Entity
import org.valnoria.gliv.model.data.Uuid

@Entity(
    tableName = "EventCircle",
    primaryKeys = ["eventId", "circleId"]
)
data class EventCircle(
    val eventId: Uuid,
    val circleId: Uuid,
    val circleName: String?,
    val iconName: String?,
    val postId: Uuid?,
)
