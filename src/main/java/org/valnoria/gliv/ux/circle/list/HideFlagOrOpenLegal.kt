package org.valnoria.gliv.ux.circle.list

// Shared action class; `$arity` selects which action runs on the receiver.
internal class HideFlagOrOpenLegal (
  private val `$ignoredReceiver`: Any?,
  private val `$arity`: Int,
) : () -> Unit {
  override fun invoke() {
    // Arity 0 expects a MutableState of Boolean; any other value expects a SignInViewModel.
    when (`$arity`) {
      // Hides whatever the flag controls by writing false.
      0 -> (`$ignoredReceiver` as androidx.compose.runtime.MutableState<kotlin.Boolean>).value = false
      else -> (`$ignoredReceiver` as org.valnoria.ldsaccount.ux.okta.SignInViewModel).onLegalClick()
    }
  }
}
