/*
 * Keeps one CreatedPinScreen call's arguments so the screen can be composed again with them.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.model.db.account.Account

// Recomposes CreatedPinScreen with the captured arguments
class CreatedPinScreenRestart(
  val account: Account,
  val type: PinScreenRoute.PinScreenType,
  val state: EnterPinScreenState,
  val offset: Float,
  changed: Int,
) {
  @Composable
  operator fun invoke() {
    // The offset is kept as a plain Float and turned into Dp only here.
    CreatedPinScreen(account, type, state, offset.dp)
    return
  }
}
