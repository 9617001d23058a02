/*
 * Wraps AppBar(state) as a composable function object bound to a single EventEditState.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.runtime.Composable

class AppBarLambda(
    private val state: EventEditState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        AppBar(state)
    }
}
