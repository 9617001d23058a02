/*
 * Declines the PIN for the current account, and does nothing when there is no account id.
 */
package org.valnoria.gliv.ux.nav

suspend fun declinePin(model: NavViewModel) {
    model.userManager.accountId()?.let { model.accountApi.accountPinDecline(it) }
}
