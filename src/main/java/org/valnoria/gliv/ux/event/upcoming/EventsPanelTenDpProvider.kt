/*
 * Provider that returns the float 10 on every call.
 */
package org.valnoria.gliv.ux.event.upcoming

internal class EventsPanelTenDpProvider: () -> Float {
    override fun invoke() = 10f
}
