/*
 * Provides four composable lambdas that render localized strings for an add-pin dialog: its body
 * text, its title, and its confirm and decline action labels. Each lambda resolves its string
 * resource when it is composed.
 */
package org.valnoria.gliv.ux.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

public val addPinDialogText: @Composable () -> Unit =  @Composable {
    Text(text = stringResource(R.string.add_pin_dialog_text)
    )
}

public val addPinDialogTitle: @Composable () -> Unit =  @Composable {
    Text(text = stringResource(R.string.add_pin_dialog_title)
    )
}

/**
 * The RowScope receiver lets this lambda fill a Material3 button's content slot, though the scope
 * itself goes unused here.
 */
public val addPinDialogConfirmAction: @Composable RowScope.() -> Unit =  @Composable {
    Text(text = stringResource(R.string.add_pin_dialog_action_confirm)
    )
}

public val addPinDialogDeclineAction: @Composable RowScope.() -> Unit =  @Composable {
    Text(text = stringResource(R.string.add_pin_dialog_action_decline)
    )
}
