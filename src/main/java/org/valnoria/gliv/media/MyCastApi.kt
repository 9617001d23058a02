package org.valnoria.gliv.media

import android.content.Context
import org.valnoria.mobile.media.cast.CastManager
import org.valnoria.mobile.media.playlistcore.api.player.CastApi

/**
 * The media service's cast player for the app's media items.
 */
class MyCastApi(context: Context, castManager: CastManager) : CastApi<MediaItem>(context, castManager)
