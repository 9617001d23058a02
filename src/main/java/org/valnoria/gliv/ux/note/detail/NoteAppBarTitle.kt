/*
 * Builds the app bar title slot from an optional page title.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

private fun NoteAppBarTitle(pageTitle: String?): @Composable () -> Unit = {
    if(pageTitle != null){
        // The title is kept to one line ending in an ellipsis, and a null title draws nothing.
        Text(pageTitle, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
