/*
 * Runs one of two actions on an untyped receiver, chosen by `$arity` on each call: 0 sets a
 * boolean MutableState to true, and any other value registers a Recreator on a
 * SavedStateRegistryOwner's lifecycle.
 */
package org.valnoria.gliv.ux.circle.list

// Shared action class; `$arity` selects which action runs on the receiver.
internal class CircleListPanelAction33(
  private val `$ignoredReceiver`: Any?,
  private val `$arity`: Int,
) : () -> Unit {
  override fun invoke() {
    // The receiver is cast to the type that the chosen branch expects, so a receiver of the wrong
    // type throws ClassCastException.
    when (`$arity`) {
      0 -> (`$ignoredReceiver` as androidx.compose.runtime.MutableState<kotlin.Boolean>).value = true
      else -> androidx.savedstate.Recreator((`$ignoredReceiver` as androidx.savedstate.SavedStateRegistryOwner)).let { (`$ignoredReceiver` as androidx.savedstate.SavedStateRegistryOwner).lifecycle.addObserver(it) }
    }
  }
}
