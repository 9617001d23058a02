package org.valnoria.gliv.ux.media

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Util

/**
 * The kind of media source a URI names, with the MIME type the player is given for it; null lets the player
 * find out itself.
 */
enum class MediaType(val mimeType: String?) {
    DASH(MimeTypes.APPLICATION_MPD),
    HLS(MimeTypes.APPLICATION_M3U8),
    SMOOTH_STREAMING(MimeTypes.APPLICATION_SS),
    OTHER(null);

    companion object {
        /**
         * Reads the type from the URI's file extension or format hint (".m3u8", ".mpd", ".ism").
         */
        fun fromUri(uri: Uri): MediaType = when (Util.inferContentType(uri)) {
            C.CONTENT_TYPE_DASH -> DASH
            C.CONTENT_TYPE_HLS -> HLS
            C.CONTENT_TYPE_SS -> SMOOTH_STREAMING
            else -> OTHER
        }
    }
}
