package org.valnoria.gliv.model.db.user.update

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.datetime.Instant
import org.valnoria.gliv.model.data.UpdateType
import org.valnoria.gliv.model.data.Uuid

/**
 * A product update or an announcement in one language; its messages are stored in Message and
 * attached after reading.
 */
@Entity
data class Update(
    @PrimaryKey
    val id: Uuid,
    val type: UpdateType? = UpdateType.UNKNOWN,
    val title: String? = null,
    val publishDate: Instant,
    val lang: String,
) {
    @Ignore
    var messages: List<Message> = emptyList()
}
