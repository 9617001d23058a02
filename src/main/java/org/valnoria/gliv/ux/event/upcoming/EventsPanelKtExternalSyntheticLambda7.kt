/*
 * No-argument callback that runs the captured action and returns Unit, discarding whatever the
 * action returns.
 */
package org.valnoria.gliv.ux.event.upcoming

import org.valnoria.gliv.ux.event.home.EventHomeStateKtExternalSyntheticLambda1

class EventsPanelKtExternalSyntheticLambda7(val action: EventHomeStateKtExternalSyntheticLambda1) : Function0<Any?> {

    override fun invoke(): Any? {
        action.invoke()
        return Unit
    }
}
