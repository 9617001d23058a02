/*
 * Shows the outlined folder icon tinted with the theme's primary colour, using the stored text as
 * its content description for accessibility services.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

class AllCollectionItemIcon(
    private val text: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.Outlined.Folder,
            contentDescription = text,
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
