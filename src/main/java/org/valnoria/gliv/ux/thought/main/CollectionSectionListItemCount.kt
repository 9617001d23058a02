/*
 * Shows a tag's thought count as a dimmed small pluralized label, styled like
 * AllCollectionItemCount but reading the count from TagPlus.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import org.valnoria.gliv.model.data.TagPlus
import org.valnoria.liv.R

class CollectionSectionListItemCount(
    private val tagPlus: TagPlus,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val resources = LocalContext.current.resources
        // thoughtCount both selects the plural form and fills the placeholder in the chosen
        // string.
        Text(
            text = resources.getQuantityString(
                R.plurals.entries,
                tagPlus.thoughtCount,
                tagPlus.thoughtCount
            ),
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = .6f),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
