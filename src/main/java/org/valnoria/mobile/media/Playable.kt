/*
 * Describes a playable item and turns it into Media3 objects. toMediaItem parses streamUrl once
 * and uses that Uri as the item URI, the request media URI and the source of the MIME type. It
 * also tags the item with the Playable itself, and its metadata comes from toMetadata.
 */
package org.valnoria.mobile.media

import android.net.Uri
import android.os.Bundle

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

import org.valnoria.gliv.util.ext.preferNull
import org.valnoria.gliv.ux.media.MediaType
import org.valnoria.mobile.image.ImageRenditions

interface Playable {

    val mediaId: String

    val title: String
    val artist: String
    val album: String
    val imageRenditions: ImageRenditions
    val streamUrl: String
    val downloadUrl: String

    val isVideo: Boolean

    fun toMediaItem(): MediaItem {
        val uri = Uri.parse(streamUrl)

        return MediaItem.Builder()
            .setMediaId(mediaId)
            .setUri(uri)
            .setMimeType(MediaType.fromUri(uri).mimeType)
            .setTag(this)
            .setMediaMetadata(toMetadata())
            .setRequestMetadata(
                MediaItem.RequestMetadata.Builder()
                    .run {
                        val extras = Bundle()
                        // Both URLs are stored under the keys "downloadUrl" and "streamUrl", so
                        // code holding only the request metadata can read them back.
                        extras.putString("downloadUrl", downloadUrl)
                        extras.putString("streamUrl", streamUrl)
                        setExtras(extras)
                    }
                    .setMediaUri(uri)
                    .build()
            )
            .build()
    }

    fun toMetadata() = MediaMetadata.Builder()
        .apply {
            setAlbumTitle(album)
            setArtist(artist.preferNull())
            // Artwork is looked up as a 4000 by 4000 rendition; when none is returned, no artwork
            // URI is set.
            imageRenditions.getImageRendition(
                4000,
                4000,
            )?.let {
                setArtworkUri(Uri.parse(it.url))
            }
            setTitle(title)
        }
        .build()
}
