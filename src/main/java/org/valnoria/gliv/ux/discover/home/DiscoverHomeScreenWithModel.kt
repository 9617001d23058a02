/*
 * Draws DiscoverHomeScreen from a view model and passes the model through unchanged.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.runtime.Composable

@Composable
@Suppress("ktlint:standard:function-naming")
private fun DiscoverHomeScreenWithModel(model: DiscoverHomeViewModel) {
    DiscoverHomeScreen(model = model)
}
