/*
 * Lifecycle observer that reacts only to ON_RESUME: when the user manager's createNewPinFlow is
 * true, it switches the view model to PIN creation.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class ResumeCreatePinObserver(private val model: PinViewModel) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // On resume, switch to PIN creation if a new PIN has been requested
            if (model.userManager.createNewPinFlow.value) {
                // The user manager flag is only read here, not cleared, so these steps repeat on
                // each resume while it stays true.
                model.screenTypeFlow.value = PinScreenRoute.PinScreenType.CreatePin
                model.createNewPinFlow.value = true
                model.changeEnterPinScreenState(EnterPinScreenState.EnterNewPin)
            }
        }
    }
}
