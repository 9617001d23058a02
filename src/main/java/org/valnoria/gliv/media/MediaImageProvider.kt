package org.valnoria.gliv.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.Coil
import coil.request.ImageRequest
import org.valnoria.gliv.R
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.media.playlistcore.components.image.ImageProvider

/**
 * The images of the playing item for the media notification and controls: loaded from the item's
 * renditions through the app's image loader; [onImagesUpdated] runs once they are in.
 */
class MediaImageProvider(
    private val context: Context,
    private val onImagesUpdated: () -> Unit,
) : ImageProvider<MediaItem> {

    override val notificationIconRes: Int
        get() = R.drawable.ic_spiritual_icon_24

    override var largeNotificationImage: Bitmap? = null
        private set

    override var remoteViewArtwork: Bitmap? = null
        private set

    override fun updateImages(playlistItem: MediaItem) {
        val request = ImageRequest.Builder(context)
            .data(ImageRenditions(playlistItem.imageRenditions))
            .allowHardware(false)
            .target { drawable ->
                val bitmap = (drawable as? BitmapDrawable)?.bitmap
                largeNotificationImage = bitmap
                remoteViewArtwork = bitmap
                onImagesUpdated()
            }
            .build()
        Coil.imageLoader(context).enqueue(request)
    }
}
