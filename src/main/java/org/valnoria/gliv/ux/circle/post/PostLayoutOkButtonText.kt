/*
 * Shows the OK string as a Text. Its RowScope receiver limits calls to row-scoped content such as
 * a button slot.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@Composable
fun RowScope.PostLayoutOkButtonText() {
    Text(text = stringResource(id = R.string.action_ok))
}
