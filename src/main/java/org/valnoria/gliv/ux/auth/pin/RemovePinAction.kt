package org.valnoria.gliv.ux.auth.pin

// Removes the stored PIN when invoked
class RemovePinAction(
  val state: PinState,
) : Function0<Unit> {
  /**
   * Any PinState logic, such as asking for confirmation first, stays inside onRemovePin; this only
   * forwards the call.
   */
  override fun invoke() {
    state.onRemovePin()
    return
  }
}
