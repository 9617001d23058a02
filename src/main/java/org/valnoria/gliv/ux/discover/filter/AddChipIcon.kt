/*
 * Wraps a plus icon in a composable function object, so callers can pass it around as a value and
 * draw it later by invoking it.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AddChipIcon(
    val text: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The text is also the accessibility description; the icon is 20 dp square and tinted with
        // the theme's primary color.
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = text,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
