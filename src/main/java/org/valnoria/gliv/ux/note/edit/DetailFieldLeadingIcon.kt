/*
 * A composable lambda object that shows the auto-mirrored Subject icon, tinted with the theme's
 * primary color.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Subject
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

private class DetailFieldLeadingIcon(private val label: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            Icons.AutoMirrored.Filled.Subject,
            contentDescription = label,
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
