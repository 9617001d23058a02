/*
 * Composable wrapper that renders PhotoField for the bound EventEditState.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.runtime.Composable

class PhotoFieldLambda(
    private val state: EventEditState,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PhotoField(state)
    }
}
