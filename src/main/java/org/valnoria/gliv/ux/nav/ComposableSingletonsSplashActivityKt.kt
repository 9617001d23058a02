/*
 * Provides composable lambdas that render the localized title, body text and action label of an
 * expired dialog. Each lambda resolves its string resource when composed.
 */
package org.valnoria.gliv.ux.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

public val expiredDialogText: @Composable () -> Unit =  @Composable {
    Text(text = stringResource(R.string.expired_dialog_text)
    )
}

public val expiredDialogTitle: @Composable () -> Unit =  @Composable {
    Text(text = stringResource(R.string.expired_dialog_title)
    )
}

/**
 * Unlike the title and text lambdas, this one takes a RowScope receiver, so it fits a button
 * content slot.
 */
public val expiredDialogAction: @Composable RowScope.() -> Unit =  @Composable {
    Text(text = stringResource(R.string.expired_dialog_action)
    )
}
