/*
 * Wraps a no-argument callback, and each invoke calls the wrapped action once.
 */
package org.valnoria.gliv.ux.note.detail

class ForwardingAction(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
