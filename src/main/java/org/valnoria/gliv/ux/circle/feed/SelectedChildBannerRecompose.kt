/*
 * Restart callback for SelectedChildBanner that holds the feed state and calls the banner again
 * with the given composer.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts SelectedChildBanner on recomposition
class SelectedChildBannerRecompose(
    val state: CircleFeedState,
    changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val updateChangedFlags = updateChangedFlags(1)
        // The body is the same as SelectedChildBannerRestart. The changed mask is always
        // updateChangedFlags(1).
        SelectedChildBanner(state, composer, updateChangedFlags)
    }
}
