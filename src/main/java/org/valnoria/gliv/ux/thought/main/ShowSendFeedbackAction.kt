/*
 * Sets the held Boolean state to true on each invoke, the counterpart of HideSendFeedbackAction.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.MutableState

internal class ShowSendFeedbackAction(public val sendFeedback: MutableState<Boolean>) : Function0<Unit> {
  override fun invoke() {
    sendFeedback.value = true
  }
}
