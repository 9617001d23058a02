/*
 * Gives 1 when the latest update's publish date is at or after lastModified, and 0 when the update
 * or its date is null.
 */
package org.valnoria.gliv.ux.nav

import kotlinx.datetime.Instant
import org.valnoria.gliv.model.db.user.update.Update

fun discoverBadgeFlow(
    latestUpdate: Update?,
    lastModified: Instant,
): Int = if (latestUpdate?.publishDate != null && latestUpdate.publishDate >= lastModified) 1 else 0
