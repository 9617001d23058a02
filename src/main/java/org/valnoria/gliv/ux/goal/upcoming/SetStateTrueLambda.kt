/*
 * Sets the shared isRangeSelectOpen state to true, and setting it again while it is already true
 * leaves it true. Composables that read it recompose when it changes.
 */
package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.runtime.MutableState

// Opens the range selection.
class SetStateTrueLambda : Function0<Unit> {
  val isRangeSelectOpen: MutableState<Boolean>

  constructor(isRangeSelectOpen: MutableState<Boolean>) : super() {
    this.isRangeSelectOpen = isRangeSelectOpen
  }

  override operator fun invoke() {
    isRangeSelectOpen.value = true
  }
}
