/*
 * Reusable composable lambdas, each rendering one localized string as Text, for button labels and
 * dialog titles or body texts.
 */
package org.valnoria.gliv.ux.reminder.progress

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal object ComposableSingletonsReminderProgressKt {
    /**
     * The first six lambdas take RowScope as receiver, so they fit row-based content slots such as
     * buttons.
     */
    val clearAllButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.progress_action_clear_all))
    }
    val completeAllButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.progress_action_complete_all))
    }
    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.action_cancel))
    }
    val deleteButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.action_delete))
    }
    val completeButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.action_complete))
    }
    /**
     * Shows the same action_cancel string as cancelButtonLambda, but as a separate instance either
     * can change alone.
     */
    val cancelButtonCopyLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.action_cancel))
    }
    /**
     * From here on the lambdas take no receiver, suiting dialog title and text slots.
     */
    val deleteDialogTitleLambda: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.progress_delete_dialog_title))
    }
    val deleteDialogTextLambda: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.progress_delete_dialog_text))
    }
    val completeDialogTitleLambda: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.reminder_complete_dialog_title))
    }
    val completeDialogTextLambda: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.reminder_complete_dialog_text))
    }
}
