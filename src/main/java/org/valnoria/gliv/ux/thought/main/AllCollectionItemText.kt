/*
 * Composable content that shows the stored string in a plain Text with default styling.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class AllCollectionItemText(
    private val text: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text)
    }
}
