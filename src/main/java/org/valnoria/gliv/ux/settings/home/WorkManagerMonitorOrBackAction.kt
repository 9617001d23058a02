/*
 * A navigation callback chosen by classId. When classId is 0 it opens WorkManagerMonitorRoute
 * through navigateSafely; any other value pops the back stack. With a null navigator, neither
 * branch does anything.
 */
package org.valnoria.gliv.ux.settings.home

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.settings.status.WorkManagerMonitorRoute

internal class WorkManagerMonitorOrBackAction(
    private val navigator: Navigator?,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                navigator?.navigateSafely(WorkManagerMonitorRoute)
            }

            else -> {
                navigator?.popBackStack()
            }
        }

    }
}
