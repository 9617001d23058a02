/*
 * Holds fixed composable lambdas for the event edit screen: button labels, the backup and error
 * dialogs' titles and bodies, and the clear-location icon. Each lambda reads its text from string
 * resources when it is composed. The button labels take a RowScope receiver so they fit a button's
 * row content slot.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val eventEditSaveButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_save))
}

/**
 * The sign-in label comes from the backup dialog's string set.
 */
internal val eventEditSignInButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.entry_backup_dialog_action_sign_in))
}

internal val eventEditBackupDialogTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.entry_backup_dialog_title))
}

internal val eventEditBackupDialogText: @Composable () -> Unit = {
    Text(text = stringResource(R.string.entry_backup_dialog_text))
}

internal val eventEditOkButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_ok))
}

internal val eventEditErrorDialogTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.activity_error_dialog_title))
}

/**
 * The error body is a fixed resource string, so no error details can reach this lambda.
 */
internal val eventEditErrorDialogText: @Composable () -> Unit = {
    Text(text = stringResource(R.string.activity_error_dialog_text))
}

/**
 * The content description gives screen readers a label, since the icon shows no text of its own.
 */
internal val eventEditClearLocationIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Clear,
        contentDescription = stringResource(R.string.activity_location_clear_acc)
    )
}
