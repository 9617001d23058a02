/*
 * Renders a filter icon button as content for an animated app bar slot. The click goes straight to
 * showFilter's onAction, and nothing here reads or writes the hoisted boolean itself.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.R
import org.valnoria.mobile.ui.compose.Hoisted

private class AppBarFilterContent(
    private val showFilter: Hoisted<Boolean>,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The method reference must take no arguments to fit onClick.
        IconButton(onClick = showFilter::onAction) {
            Icon(
                painter = painterResource(id = R.drawable.filter_24),
                contentDescription = stringResource(id = R.string.filter_activities_action_filter)
            )
        }
    }
}
