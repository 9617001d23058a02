/*
 * Describes an update and the messages it carries. Every field has a default, so Update() with no
 * arguments is an UNKNOWN update dated at the epoch with no messages. A Message can be turned into
 * an item reference.
 */
package org.valnoria.gliv.model.data

import java.time.Instant
import org.valnoria.gliv.model.data.ext.preferEmpty

data class Update(
        val id: Uuid = Uuid(),
        val type: Type = Type.UNKNOWN,
        val title: String? = null,
        val publishDate: Instant = Instant.EPOCH,
        val messages: List<Message> = emptyList()
) {
    enum class Type { ANNOUNCEMENT, PRODUCT, UNKNOWN }

    data class Message(
            val updateId: Uuid,
            val id: Uuid,
            val renditions: String?,
            val imageDescription: String?,
            val title: String?,
            val text: String?,
            val internalLinkId: Uuid? = null,
            val externalLinkUrl: String? = null
    ) {
        /**
         * Built anew on each read; itemId comes from updateId, not the message id, so all messages
         * of one update share it.
         */
        val asReference get() = ItemReference(
                itemId = updateId.toString(),
                type = ItemReference.Type.ANNOUNCEMENT,
                title = title.preferEmpty(),
                renditions = renditions,
                url = externalLinkUrl,
                description = text)
    }
}
