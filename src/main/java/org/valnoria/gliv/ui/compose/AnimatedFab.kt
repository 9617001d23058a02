/*
 * Shows a floating action button that slides up into view when show becomes true and slides back
 * down when it turns false. The icon defaults to the Add icon, the content description defaults to
 * an empty string, and each click calls onClick.
 */
package org.valnoria.gliv.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

@ExperimentalAnimationApi
@Composable
internal fun AnimatedFab(
    show: Boolean,
    icon: ImageVector = Icons.Default.Add,
    contentDescription: String = "",
    onClick: () -> Unit
) {
    // Both offset lambdas receive the button's full height, so multiplying by 1.5 keeps the button
    // entirely out of sight when hidden. For example, a 56 px button enters from 84 px below its
    // resting place and leaves to the same point.
    AnimatedVisibility(
        visible = show,
        enter = slideInVertically(initialOffsetY = { it.times(1.5f).toInt() }),
        exit = slideOutVertically(targetOffsetY = { it.times(1.5f).toInt() }),
    ) {
        FloatingActionButton(
            onClick = onClick,
            content = {
                Icon(
                    imageVector = icon,
                    contentDescription = contentDescription
                )
            }
        )
    }
}
