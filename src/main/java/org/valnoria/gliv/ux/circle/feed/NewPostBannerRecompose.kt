/*
 * Restart callback for NewPostBanner that keeps the list's LazyListState and the click handler.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts NewPostBanner on recomposition
class NewPostBannerRecompose(
    val listState: LazyListState,
    val onClick: () -> Unit,
    changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val updateChangedFlags = updateChangedFlags(1)
        // The changed mask is always updateChangedFlags(1), with the lowest bit set, no matter
        // which flags are passed in.
        NewPostBanner(listState, onClick, composer, updateChangedFlags)
    }
}
