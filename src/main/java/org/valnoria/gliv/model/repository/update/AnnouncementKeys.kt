/*
 * Holds keys for selecting announcements: a dismissed id, a time and an optional view id.
 */
package org.valnoria.gliv.model.repository.update

import kotlinx.datetime.Instant
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.util.ext.EPOCH

data class AnnouncementKeys(
    val dismissedId: Uuid = Uuid(),
    val time: Instant = Instant.EPOCH,
    val viewId: Uuid? = null
)
