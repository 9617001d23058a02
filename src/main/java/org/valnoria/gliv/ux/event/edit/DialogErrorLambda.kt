/*
 * Composable wrapper that shows DialogError and passes the stored onDismiss callback through
 * unchanged.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.runtime.Composable

class DialogErrorLambda(
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        DialogError(onDismiss)
    }
}
