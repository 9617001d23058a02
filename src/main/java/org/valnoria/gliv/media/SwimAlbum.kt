/*
 * Album record holding its id, title, optional renditions and its tracks.
 */
package org.valnoria.gliv.media

import org.valnoria.gliv.model.data.Uuid

data class SwimAlbum(
    val albumId: Uuid,
    val title: String,
    val renditions: String?,
    val tracks: List<SwimAudio>
)
