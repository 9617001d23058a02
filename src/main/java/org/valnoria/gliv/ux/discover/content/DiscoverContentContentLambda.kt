/*
 * Composable function object that draws the DiscoverContent screen from its captured state and
 * modifier.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class DiscoverContentContentLambda(val state: DiscoverContentState, val modifier: Modifier) : @Composable () -> Unit {
    @Composable
    override fun invoke() { DiscoverContent(state, modifier) }
}
