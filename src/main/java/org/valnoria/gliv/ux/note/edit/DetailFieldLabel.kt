/*
 * A composable lambda object that draws the given label as Text in the theme's onSurface color at
 * 40% opacity, so it appears faded.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class DetailFieldLabel(private val label: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            label,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
        )
    }
}
