/*
 * Asks SelectAccountState to remove the held account.
 */
package org.valnoria.gliv.ux.auth.select

import org.valnoria.gliv.ux.auth.account.AccountItem

class RemoveAccountAction(
    val item: AccountItem?,
    val state: SelectAccountState
) : Function0<Unit> {
    override fun invoke() {
        // A null item turns the call into a no-op.
        if (item != null) {
            state.onAccountRemove(item)
        }
    }
}
