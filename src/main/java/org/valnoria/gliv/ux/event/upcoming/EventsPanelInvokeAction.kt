/*
 * Wrapper that runs the stored action each time it is invoked.
 */
package org.valnoria.gliv.ux.event.upcoming

class EventsPanelInvokeAction(private val action: () -> Unit): () -> Unit {
    override fun invoke() { action() }
}
