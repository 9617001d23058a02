/*
 * Composable wrapper that renders DateTimeFields for the EventEditState it was built with.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.runtime.Composable

class DateTimeFieldsLambda(
    private val state: EventEditState,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        DateTimeFields(state)
    }
}
