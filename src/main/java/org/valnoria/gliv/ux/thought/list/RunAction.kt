/*
 * Wraps a no-argument action in an object; invoking it only calls that action.
 */
package org.valnoria.gliv.ux.thought.list

class RunAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
