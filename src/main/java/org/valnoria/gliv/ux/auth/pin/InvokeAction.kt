package org.valnoria.gliv.ux.auth.pin

// Forwards to the captured action
class InvokeAction(
  val action: Function0<Unit>,
) : Function0<Unit> {
  /**
   * The action is read when invoke runs, not earlier.
   */
  override fun invoke() {
    action()
    return
  }
}
