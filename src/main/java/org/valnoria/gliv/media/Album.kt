/*
 * Groups an album's id, title and optional renditions string with its list of track content items.
 */
package org.valnoria.gliv.media

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.discover.content.ContentItem

data class Album(
    val albumId: Uuid,
    val title: String,
    val renditions: String?,
    val tracks: ArrayList<ContentItem>,
)
