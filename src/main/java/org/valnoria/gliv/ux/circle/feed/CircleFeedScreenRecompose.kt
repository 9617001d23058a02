/*
 * Restart callback for CircleFeedScreen that holds the route and the view model and hands them
 * back unchanged.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts CircleFeedScreen on recomposition
class CircleFeedScreenRecompose(
    val route: CircleFeedRoute,
    val viewModel: CircleFeedViewModel,
    changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val updateChangedFlags = updateChangedFlags(1)
        // The changed mask is always updateChangedFlags(1), with the lowest bit set; the incoming
        // flags argument is not read.
        CircleFeedScreen(route, viewModel, composer, updateChangedFlags)
    }
}
