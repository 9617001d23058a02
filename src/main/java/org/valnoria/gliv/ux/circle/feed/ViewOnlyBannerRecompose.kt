/*
 * Restart callback for ViewOnlyBanner that captures no values.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts ViewOnlyBanner on recomposition
class ViewOnlyBannerRecompose : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The changed mask comes before the composer here, which is the reverse of the other
        // restart callbacks.
        ViewOnlyBanner(updateChangedFlags(1), composer)
    }
}
