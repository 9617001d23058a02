/*
 * Shows the unshare dialog body string as a Text with no padding, so spacing is left to the
 * caller.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@Composable
fun PostLayoutUnshareDialogText() {
    Text(text = stringResource(id = R.string.post_unshare_dialog_text))
}
