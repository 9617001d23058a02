/*
 * Extends the shared player manager to post analytics when media starts and ends. Both events name
 * the player's current item, not the playable passed in, and the end event adds the percent
 * complete. The end event is posted through the Settler's runDelayed.
 */
package org.valnoria.gliv.media

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.util.Settler
import org.valnoria.mobile.media.Playable
import org.valnoria.mobile.media.PlayerManager

@Singleton
class GLPlayerManager @Inject constructor(
    private val analytics: Analytics,
    @ApplicationContext app: Context,
    @AppScope scope: CoroutineScope,
) : PlayerManager(app, scope, Dispatchers.Main) {
    private val settler = Settler(scope)

    override fun postMediaStarted(playable: Playable) {
        // With no current item, nothing is posted.
        val currentItem = currentItemFlow.value ?: return
        val title = currentItem.title
        val event = if (currentItem.isVideo) "Video Played" else "Audio Played"
        analytics.postEvent(
            event,
            mapOf("Title" to title),
        )
    }

    override fun postMediaEnded(playable: Playable) {
        val currentItem = currentItemFlow.value ?: return
        val title = currentItem.title
        val event = if (currentItem.isVideo) "Video Ended" else "Audio Ended"
        // Progress is read here, before runDelayed, so the posted values are those seen at the end
        // callback even if the current item changes first.
        val progressState = progressStateFlow.value
        // Scaled by 100 and rounded, so a progress of 0.456 gives 46, which is sent as a string.
        val progress = (progressState.progress * 100).roundToInt()
        settler.runDelayed {
            analytics.postEvent(
                event,
                mapOf(
                    "Title" to title,
                    "Percent Complete" to progress.toString(),
                ),
            )
        }
    }
}
