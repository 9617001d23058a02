/*
 * Turns a Boolean callback into a no-argument action that always passes true.
 */
package org.valnoria.gliv.ux.discover.filter

class SetFilterTrueAction(val filterState: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        filterState::invoke.invoke(true)
    }
}
