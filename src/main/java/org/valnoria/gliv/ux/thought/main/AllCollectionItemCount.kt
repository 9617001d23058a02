/*
 * Renders a stored count as a dimmed small text label, as an object callers can pass wherever
 * composable content is expected.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import org.valnoria.liv.R

class AllCollectionItemCount(
    private val count: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val resources = LocalContext.current.resources
        // The count both picks the plural form and fills the format argument of the chosen string.
        Text(
            text = resources.getQuantityString(R.plurals.entries, count, count),
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = .6f),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
