/*
 * Turns a Boolean callback into a no-argument action that always passes false.
 */
package org.valnoria.gliv.ux.discover.filter

class SetFilterFalseAction(val filterState: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        filterState::invoke.invoke(false)
    }
}
