package org.valnoria.gliv.model.db.user.update

import org.valnoria.gliv.model.data.Content

/**
 * An announcement (an Update) shared as content: its id and type, the title of the update or of its first
 * message, and that message's image.
 */
data class Announcement(
    override val id: String,
    override val type: String?,
    override val title: String,
    val assetId: String?,
    override val renditions: String?,
    override val description: String? = null,
    override val url: String? = null,
) : Content {
    override val assetID: String? get() = assetId
}
