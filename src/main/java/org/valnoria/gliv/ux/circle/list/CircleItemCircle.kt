/*
 * Draws a circle's icon at the standard circle size, with a badge when showBadge is set and a
 * warning when notifications are off.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.CircleItem

@Composable
internal fun CircleItemCircle(showNotificationsDialog: MutableState<Boolean>, circle: CircleItem) {
    // remember has no keys here, so the first action is kept; it opens the dialog by setting
    // showNotificationsDialog to true.
    CircleCircle(
        iconName = circle.circleSummary?.iconName,
        modifier = Modifier.size(CirclesDefaults.circleSize),
        showBadge = circle.showBadge,
        showWarning = !circle.notifications,
        onShowNotificationsDialog = remember { CircleItemShowNotificationsAction(showNotificationsDialog) },
    )
}
