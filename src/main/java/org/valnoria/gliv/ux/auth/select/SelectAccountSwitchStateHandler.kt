/*
 * Pops the back stack once an account switch has failed or finished. Other switch states, or a
 * null navigator, leave navigation unchanged.
 */
package org.valnoria.gliv.ux.auth.select

import org.valnoria.gliv.model.repository.UserManager.AccountSwitchState
import org.valnoria.gliv.ui.base.Navigator

internal fun handleAccountSwitchState(switchState: AccountSwitchState, navigator: Navigator?) {
    if (switchState == AccountSwitchState.SwitchFailed) {
        navigator?.popBackStack()
    } else if (switchState == AccountSwitchState.Done) {
        navigator?.popBackStack()
    }
}
