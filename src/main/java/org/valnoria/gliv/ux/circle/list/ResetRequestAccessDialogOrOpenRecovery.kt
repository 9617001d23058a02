package org.valnoria.gliv.ux.circle.list

import android.content.Intent
import android.net.Uri

// Shared action class; kind selects which action runs on the target.
internal class ResetRequestAccessDialogOrOpenRecovery(
  private val target: Any?,
  private val kind: Int
) : () -> Unit {
  override fun invoke() {
    // Any value other than 0 takes the second branch, and the target must match that branch's
    // type or the cast throws.
    when (kind) {
      // Calls the reset callback held by the state when the action runs.
      0 -> (target as org.valnoria.gliv.ux.circle.list.CircleListState).onResetShowRequestAccessDialog.invoke()
      else -> (target as org.valnoria.ldsaccount.ux.okta.SignInViewModel).navigate(Intent(Intent.ACTION_VIEW, Uri.parse("https://account.example/recovery")))
    }
  }
}
