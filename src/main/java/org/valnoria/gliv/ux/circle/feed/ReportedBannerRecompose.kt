/*
 * Restart callback for ReportedBanner that holds the feed state and calls the banner again with
 * the given composer.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts ReportedBanner on recomposition
class ReportedBannerRecompose(
    val state: CircleFeedState,
    changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val updateChangedFlags = updateChangedFlags(1)
        // The changed mask passed on is always updateChangedFlags(1), with the lowest bit set.
        ReportedBanner(state, composer, updateChangedFlags)
    }
}
