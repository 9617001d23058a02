/*
 * Room row for one cached circle post, keyed by circleId plus postId; a null threadId marks a root
 * post.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.Entity
import com.google.firebase.Timestamp
import org.valnoria.gliv.model.data.Uuid

@Entity(tableName = "CircleUserPost", primaryKeys = ["circleId", "postId"])
class CirclePost(
    val postId: Uuid,
    val circleId: Uuid,
    val threadId: Uuid?,
    val timestamp: Timestamp,
    val postData: String,
    val archived: Boolean,
)
