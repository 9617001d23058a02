/*
 * Restart callback for NotificationsBanner that holds the feed state and calls the banner again
 * with the given composer.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts NotificationsBanner on recomposition
class NotificationsBannerRecompose(
    val state: CircleFeedState,
    changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val updateChangedFlags = updateChangedFlags(1)
        // The changed mask passed on is always updateChangedFlags(1); the incoming flags argument
        // is not read.
        NotificationsBanner(state, composer, updateChangedFlags)
    }
}
