/*
 * Stacks a circle's status marks in one Box: an error-tinted warning icon when the circle has
 * reported content, and its options control when showOptions is set. Either, both or neither can
 * appear, and both callbacks go straight to CircleItemOptions.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.liv.R

@Composable
internal fun CircleItemBadgesContent(
    circle: CircleItem,
    onToggleNotifications: (CircleItem) -> Unit,
    onMarkAll: (CircleItem) -> Unit,
) {
    Box {
        if (circle.hasReportedContent) {
            Icon(
                imageVector = Icons.Outlined.WarningAmber,
                contentDescription = stringResource(R.string.circle_post_reported_icon_acc),
                tint = MaterialTheme.colorScheme.error,
            )
        }

        // Drawn after the icon, so it sits on top of it where the two overlap.
        if (circle.showOptions) {
            CircleItemOptions(circle, onMarkAll, onToggleNotifications)
        }
    }
}
