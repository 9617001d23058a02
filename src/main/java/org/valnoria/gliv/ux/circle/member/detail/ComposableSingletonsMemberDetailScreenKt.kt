/*
 * Holds ready-made composable lambdas for the member detail screen: small texts and icons for the
 * slots of buttons, info rows and dialogs. Each is a top-level value, so every caller gets the
 * same lambda instance rather than a new one per recomposition. Strings are read from resources
 * when composed, so they follow the current locale. The labels and the phone and email icons share
 * the outline color so they match.
 */
package org.valnoria.gliv.ux.circle.member.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material.icons.outlined.Textsms
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

/**
 * Small outline-colored caption that pairs with phoneIcon, which uses the same string resource as
 * its content description.
 */
val memberPhoneLabelText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.member_info_phone),
        color = MaterialTheme.colorScheme.outline,
        style = MaterialTheme.typography.bodySmall
    )
}
val phoneIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Phone,
        contentDescription = stringResource(R.string.member_info_phone),
        tint = MaterialTheme.colorScheme.outline
    )
}
/**
 * Unlike phoneIcon and emailIcon, no tint is given, so this icon takes the surrounding content
 * color.
 */
val smsIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Textsms,
        contentDescription = stringResource(R.string.member_info_text_sms_acc)
    )
}
val memberEmailLabelText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.member_info_email),
        color = MaterialTheme.colorScheme.outline,
        style = MaterialTheme.typography.bodySmall
    )
}
val emailIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Email,
        contentDescription = stringResource(R.string.member_info_email),
        tint = MaterialTheme.colorScheme.outline
    )
}
/**
 * The RowScope receiver matches the content slot of Material 3 buttons, and the error color marks
 * this as the destructive action.
 */
val removeAccessButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.circle_member_profile_action_remove_access),
        color = MaterialTheme.colorScheme.error
    )
}
val declineAccessButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.circles_request_access_dialog_action_decline))
}
val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.action_cancel))
}
/**
 * A plain lambda without RowScope, suited to a dialog title slot rather than a button.
 */
val declineAccessDialogTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.circles_decline_access_dialog_title))
}
val restoreAccessButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.circles_request_access_dialog_action_restore))
}
val cancelActionButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.action_cancel))
}
val restoreAccessDialogTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.circles_restore_access_dialog_title))
}
/**
 * Shows the same string as declineAccessButtonText, and restoreAccessOutlinedButtonText likewise
 * repeats restoreAccessButtonText.
 */
val declineAccessOutlinedButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.circles_request_access_dialog_action_decline))
}
val restoreAccessOutlinedButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.circles_request_access_dialog_action_restore))
}
