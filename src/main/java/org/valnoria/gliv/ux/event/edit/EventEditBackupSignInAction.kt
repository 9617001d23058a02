/*
 * Handles the backup dialog's sign-in choice by dismissing the dialog first, then navigating to
 * sign-in only when a navigator exists.
 */
package org.valnoria.gliv.ux.event.edit

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.auth.signin.SignInRoute

public class EventEditBackupSignInAction(
    private val onDismiss: () -> Unit,
    private val navigator: Navigator?,
) : Function0<Unit> {
  public override fun invoke(): Unit {
    onDismiss.invoke()
    navigator?.navigateSafely(SignInRoute())
  }
}
