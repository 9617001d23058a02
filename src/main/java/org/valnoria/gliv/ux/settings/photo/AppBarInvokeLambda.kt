/*
 * Wraps a no-argument click callback as a Function0 that forwards each call.
 */
package org.valnoria.gliv.ux.settings.photo

internal class AppBarInvokeLambda(private val onClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
