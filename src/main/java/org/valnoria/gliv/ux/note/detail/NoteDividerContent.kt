/*
 * Renders NoteDivider on invoke, and because the field is typed Modifier.Companion it accepts only
 * the bare Modifier, not a chained one.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class NoteDividerContent(
    private val modifier: Modifier.Companion,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NoteDivider(modifier)
    }
}
