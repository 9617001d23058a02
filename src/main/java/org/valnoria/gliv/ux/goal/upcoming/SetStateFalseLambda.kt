/*
 * Writes false into the shared isSelected MutableState, so the composables that read that state
 * recompose once the value changes.
 */
package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.runtime.MutableState

// Resets the given flag.
class SetStateFalseLambda : Function0<Unit> {
  val isSelected: MutableState<Boolean>

  constructor(isSelected: MutableState<Boolean>) : super() {
    this.isSelected = isSelected
  }

  override operator fun invoke() {
    isSelected.value = false
  }
}
