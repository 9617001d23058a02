/*
 * Button label that reads the cancel string resource; the RowScope receiver matches the content
 * parameter of Material3 buttons.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val CancelButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_cancel))
}
