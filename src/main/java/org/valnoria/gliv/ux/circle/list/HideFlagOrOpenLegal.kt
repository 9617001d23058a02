package org.valnoria.gliv.ux.circle.list

// Shared action class; kind selects which action runs on the target.
internal class HideFlagOrOpenLegal (
  private val target: Any?,
  private val kind: Int,
) : () -> Unit {
  override fun invoke() {
    // Kind 0 expects a MutableState of Boolean; any other value expects a SignInViewModel.
    when (kind) {
      // Hides whatever the flag controls by writing false.
      0 -> (target as androidx.compose.runtime.MutableState<kotlin.Boolean>).value = false
      else -> (target as org.valnoria.ldsaccount.ux.okta.SignInViewModel).onLegalClick()
    }
  }
}
