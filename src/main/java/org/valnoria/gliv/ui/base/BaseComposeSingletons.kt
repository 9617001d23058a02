/*
 * Holds composable lambdas, each rendering one string resource as Text, to pass into dialog slots;
 * the RowScope ones fit button content slots. As vals of an object, each lambda is created once
 * and shared by every caller.
 */
package org.valnoria.gliv.ui.base

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import org.valnoria.gliv.R

// Shared button and text contents for the cancel and delete dialogs
object BaseComposeSingletons {
    /**
     * Button labels are uppercased with Locale.current, so the casing follows the device language.
     */
    internal val cancelDialogConfirmText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel_dialog_action_confirm).toUpperCase(Locale.current))
    }

    internal val cancelDialogContinueText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel_dialog_action_continue).toUpperCase(Locale.current))
    }

    /**
     * The title and prompt keep the resource's own casing.
     */
    internal val cancelDialogTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.cancel_dialog_title))
    }

    internal val cancelDialogPrompt: @Composable () -> Unit = {
        Text(stringResource(R.string.cancel_dialog_prompt))
    }

    internal val deleteButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.action_delete).toUpperCase(Locale.current))
    }

    internal val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.action_cancel).toUpperCase(Locale.current))
    }
}
