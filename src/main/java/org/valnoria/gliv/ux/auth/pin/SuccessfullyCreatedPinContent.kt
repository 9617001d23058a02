/*
 * Keeps an Account and renders SuccessfullyCreatedPinScreen for it when invoked as a composable.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.db.account.Account

class SuccessfullyCreatedPinContent(private val account: Account) {
    @Composable
    operator fun invoke() {
        SuccessfullyCreatedPinScreen(account)
    }
}
