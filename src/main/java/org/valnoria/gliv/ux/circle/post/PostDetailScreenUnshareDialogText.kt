/*
 * Shows the unshare dialog body string with 16 dp of bottom padding. That padding is what
 * separates it from anything the caller places below, unlike the PostLayout variant, which has
 * none.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.liv.R

@Composable
fun PostDetailScreenUnshareDialogText() {
    Text(text = stringResource(id = R.string.post_unshare_dialog_text), modifier = Modifier.padding(bottom = 16.dp))
}
