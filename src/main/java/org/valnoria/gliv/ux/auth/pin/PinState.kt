/*
 * Bundles the PIN screen's observable state flows and its user-action callbacks into one holder,
 * so a screen can read values and report actions through a single object.
 */
package org.valnoria.gliv.ux.auth.pin

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.db.account.Account
import org.valnoria.gliv.model.value.Pin

/**
 * Every parameter has a default: the flags start false, the screen state at EnterPin, the type at
 * SignInWithPin, and each callback does nothing.
 */
class PinState(
    val accountFlow: StateFlow<Account?> = MutableStateFlow(null),
    val createNewPin: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val enterPinScreenStateFlow: MutableStateFlow<EnterPinScreenState> = MutableStateFlow(EnterPinScreenState.EnterPin),
    val pinFlow: MutableStateFlow<Pin> = MutableStateFlow(Pin("")),
    val screenTypeFlow: MutableStateFlow<PinScreenRoute.PinScreenType> = MutableStateFlow(PinScreenRoute.PinScreenType.SignInWithPin),
    val showTextFlow: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val onAppendCharacter: (String?) -> Unit = {},
    val onForgotPin: () -> Unit = {},
    val onRemovePin: () -> Unit = {},
    val onSignIn: () -> Unit = {},
    val onTogglePinVisibility: () -> Unit = {}
) {
    companion object {
        /**
         * One shared instance built entirely from those defaults.
         */
        val Default = PinState()
    }
}
