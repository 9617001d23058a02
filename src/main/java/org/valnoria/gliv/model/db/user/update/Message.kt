package org.valnoria.gliv.model.db.user.update

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.util.ext.preferEmpty

/**
 * One page of an Update, at position index: its image, title and text, and where it links to.
 */
@Entity
data class Message(
    val updateId: Uuid,
    @PrimaryKey
    val id: Uuid,
    val index: Int,
    val assetID: String? = null,
    val renditions: String? = null,
    val imageDescription: String? = null,
    val title: String? = null,
    val text: String? = null,
    val internalLinkId: Uuid? = null,
    val externalLinkUrl: String? = null,
) {
    /**
     * Built fresh on each read; like model.data.Update.Message's, the reference uses the parent update's id and
     * always has type ANNOUNCEMENT.
     */
    val asReference get() = ItemReference(
        itemId = updateId.toString(),
        type = ItemReference.Type.ANNOUNCEMENT,
        title = title.preferEmpty(),
        assetId = assetID,
        renditions = renditions,
        url = externalLinkUrl,
        description = text,
    )
}
