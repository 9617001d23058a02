package org.valnoria.gliv.ux.circle.list

import android.content.Intent
import android.net.Uri

// Shared action class; `$arity` selects which action runs on the receiver.
internal class ResetRequestAccessDialogOrOpenRecovery(
  private val `$ignoredReceiver`: Any?,
  private val `$arity`: Int
) : () -> Unit {
  override fun invoke() {
    // Any value other than 0 takes the second branch, and the receiver must match that branch's
    // type or the cast throws.
    when (`$arity`) {
      // Calls the reset callback held by the state when the action runs.
      0 -> (`$ignoredReceiver` as org.valnoria.gliv.ux.circle.list.CircleListState).onResetShowRequestAccessDialog.invoke()
      else -> (`$ignoredReceiver` as org.valnoria.ldsaccount.ux.okta.SignInViewModel).navigate(Intent(Intent.ACTION_VIEW, Uri.parse("https://account.example/recovery")))
    }
  }
}
