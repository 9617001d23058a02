/*
 * Sets the held Boolean state to false on each invoke, so repeated calls leave it false.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.MutableState

internal class HideSendFeedbackAction(public val sendFeedback: MutableState<Boolean>) : Function0<Unit> {
  override fun invoke() {
    sendFeedback.value = false
  }
}
