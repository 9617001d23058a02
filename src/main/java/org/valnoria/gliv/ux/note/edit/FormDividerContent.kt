/*
 * Adapts FormDivider into a stateless composable lambda object that takes no arguments.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.Composable

private class FormDividerContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FormDivider()
    }
}
