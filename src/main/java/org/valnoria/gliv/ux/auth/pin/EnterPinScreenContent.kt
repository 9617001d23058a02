/*
 * Bundles a modifier, a PinState, an EnterPinScreenState and an Account, and passes them unchanged
 * to EnterPinScreen when invoked as a composable.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.db.account.Account

class EnterPinScreenContent(private val modifier: Modifier, private val pinState: PinState, private val enterPinScreenState: EnterPinScreenState, private val account: Account) {
    @Composable
    operator fun invoke() {
        EnterPinScreen(modifier, pinState, enterPinScreenState, account)
    }
}
