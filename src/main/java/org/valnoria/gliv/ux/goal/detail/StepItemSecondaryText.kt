/*
 * Shows a step's date as small secondary text in the theme's outline color, formatted through
 * formatFull.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.util.ext.formatFull

internal class StepItemSecondaryText(private val date: LocalDate) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Color and bodySmall style are read from MaterialTheme at composition, so the text
        // follows the current theme.
        Text(text = date.formatFull(), color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.bodySmall)
    }
}
