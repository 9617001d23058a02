/*
 * Groups an album's id, title, optional renditions and its SwimAudio tracks.
 */
package org.valnoria.gliv.mgr.media

import org.valnoria.gliv.model.data.Uuid

data class SwimAlbum(
    val albumId: Uuid,
    val title: String,
    val renditions: String?,
    val tracks: List<SwimAudio>,
)
