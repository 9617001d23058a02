/*
 * Shows the cancel string as a Text. Its RowScope receiver means it can only be called inside
 * row-scoped content, such as a button's slot.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@Composable
fun RowScope.PostDetailScreenCancelButtonText() {
    Text(text = stringResource(id = R.string.action_cancel))
}
