/*
 * Room entity recording when an id under a parentId was seen; the id and parentId pair is the
 * primary key, so timestamp is ordinary data.
 */
package org.valnoria.gliv.model.db.user.pref

import androidx.room.Entity
import com.google.firebase.Timestamp
import java.util.Date

@Entity(
    primaryKeys = ["id", "parentId"],
)
data class Seen(
    val timestamp: Timestamp,
    val id: String,
    val parentId: String,
) {
    /**
     * Stamps the row with the current time.
     */
    constructor(id: String, parentId: String) : this(
        Timestamp(Date()), id, parentId
    )

    override fun hashCode(): Int = (id.hashCode() * 31 + parentId.hashCode()) * 31 + timestamp.hashCode()

    override fun toString(): String = "Seen(id=$id, parentId=$parentId, timestamp=$timestamp)"
}
