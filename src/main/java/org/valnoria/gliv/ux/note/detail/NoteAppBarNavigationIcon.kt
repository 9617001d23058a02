/*
 * Supplies the back icon and the headline title for the note detail app bar.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.activity.compose.BackHandler
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack

@Composable
private fun NoteAppBarBackIcon(onBack: () -> Unit) {
    // The same callback is registered with BackHandler, so the system back gesture acts like
    // tapping the icon.
    BackHandler(onBack = onBack)
    MenuIconBack(onClick = onBack)
}

private fun NoteAppBarHeadline(title: String): @Composable () -> Unit = {
    Text(title, style = MaterialTheme.typography.headlineSmall)
}
