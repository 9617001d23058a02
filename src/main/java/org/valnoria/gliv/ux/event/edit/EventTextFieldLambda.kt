/*
 * Composable wrapper for EventTextField that passes a StateFlow of text, its change callback and
 * the label and hint resource ids unchanged.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.StateFlow

class EventTextFieldLambda(
    private val flow: StateFlow<String>,
    private val function: (String) -> Unit,
    private val labelRes: Int,
    private val hintRes: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        EventTextField(flow, function, labelRes, hintRes)
    }
}
