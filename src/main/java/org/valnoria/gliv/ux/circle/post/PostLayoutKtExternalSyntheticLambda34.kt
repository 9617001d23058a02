/*
 * Navigates to the event RSVP list route built from the captured string; if the navigator is null,
 * invoking it does nothing.
 */
package org.valnoria.gliv.ux.circle.post

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.event.rsvp.EventRsvpsRoute

class PostLayoutKtExternalSyntheticLambda34(
    str: String,
    navigator: Navigator?
) : Function0<Unit> {
    val navigator: Navigator? = navigator
    val str: String = str

    override fun invoke() {
        navigator?.navigateSafely(EventRsvpsRoute(str))
    }
}
