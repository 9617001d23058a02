package org.valnoria.gliv.model.db.user.circles

import androidx.room.Entity
import com.google.firebase.Timestamp

/**
 * A post is keyed by circle and post id together, so the same post id may be stored once per
 * circle.
 */
@Entity(tableName = "CircleUserPost", primaryKeys = ["circleId", "postId"])
class CirclePost(
    val postId: String,
    val circleId: String,
    val threadId: String?,
    val timestamp: Timestamp,
    val postData: String?,
    val archived: Boolean,
)
