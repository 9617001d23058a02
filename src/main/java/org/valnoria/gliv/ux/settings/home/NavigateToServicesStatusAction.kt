/*
 * A callback that opens ServicesStatusRoute through navigateSafely. It has no effect when the
 * navigator is null.
 */
package org.valnoria.gliv.ux.settings.home

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.settings.status.ServicesStatusRoute

internal class NavigateToServicesStatusAction(private val navigator: Navigator?) : () -> Unit {
    override fun invoke() {
        navigator?.navigateSafely(ServicesStatusRoute)
    }
}
