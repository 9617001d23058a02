package org.valnoria.gliv.ux.circle.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.mobile.ui.compose.hoist
import org.valnoria.mobile.ui.compose.hoistList

/**
 * Content slot for a button in a row: the label for requesting access to a circle.
 */
internal val lambda1: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.circles_action_request_access))
}

/**
 * Navigation icon drawn in the primary color so it matches the other toolbar actions; the content
 * description gives screen readers a label.
 */
internal val lambda2: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = stringResource(R.string.action_back_acc),
        tint = MaterialTheme.colors.primary,
    )
}

/**
 * Filter action icon for circle activities, tinted like the back icon to keep toolbar icons
 * consistent.
 */
internal val lambda3: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.FilterList,
        contentDescription = stringResource(R.string.circles_activities_filter_acc),
        tint = MaterialTheme.colors.primary,
    )
}

/**
 * Trailing list item that adds bottom space so the last row can scroll clear of anything
 * overlapping the list's end.
 */
internal val lambda4: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
}

/**
 * Button label for marking all circle activity as read.
 */
internal val lambda5: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.circles_action_mark_all_read))
}

// Preview content: a sample circle list
internal val lambda6: @Composable () -> Unit = {
    val reportedCircle = CircleItem(
        circle = CircleSummary(
            circleName = "Elders Quorum",
            coverLetters = "EQ",
        ),
        joined = true,
    ).apply {
        // The flag is set after construction through apply, so it is outside the CircleItem
        // constructor arguments used here; the preview needs it to show a circle with reported
        // content.
        hasReportedContent = true
    }

    CircleList(
        circles =
            listOf(
                CircleItem(circleType = CircleItem.Type.HEADER, headerTitle = "Joined Circles"),
                CircleItem(circle = CircleSummary(circleName = "My Household", coverLetters = "MH"), hasUnreadActivity = true, joined = true),
                reportedCircle,
                CircleItem(circleType = CircleItem.Type.HEADER, headerTitle = "Other Circles"),
                CircleItem(circleType = CircleItem.Type.CHILDREN_CIRCLES_ITEM),
                CircleItem(circleType = CircleItem.Type.UNIT_CIRCLES_ITEM),
            ).hoistList {},
        selectedIndex = 2.hoist {},
        onCircleClicked = {},
        onOtherCircleClicked = {},
    )
}

/**
 * The request-access dialog uses these two button labels, one for the code action and one for
 * accept.
 */
internal val lambda7: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.circles_request_access_dialog_action_code))
}

internal val lambda8: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.circles_request_access_dialog_action_accept))
}

/**
 * Title and body text slots for the request-access dialog.
 */
internal val lambda9: @Composable () -> Unit = {
    Text(text = stringResource(R.string.circles_request_access_dialog_title))
}

internal val lambda10: @Composable () -> Unit = {
    Text(text = stringResource(R.string.circles_request_access_dialog_text))
}
