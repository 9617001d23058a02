/*
 * Stores one titled link of an event as a Room row, keyed by event id and position, and parcelable
 * so it can be passed between Android components.
 */
package org.valnoria.gliv.model.db.user.event

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity

import kotlinx.parcelize.Parcelize

import org.valnoria.gliv.model.data.Uuid

@Parcelize
@Entity(
    primaryKeys = ["eventId", "index"]
)
data class EventLink(
    val eventId: Uuid,
    val index: Int,
    val title: String,
    val url: String,
): Parcelable {
    val titleOrUrl: String
        get() {
            // A whitespace-only title counts as missing, so the url is shown instead.
            return if (title.isBlank()) url else title
        }
}
