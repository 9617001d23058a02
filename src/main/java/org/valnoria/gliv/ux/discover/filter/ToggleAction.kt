/*
 * Calls onChange with the opposite of current; current is fixed at construction, so every invoke
 * sends the same value.
 */
package org.valnoria.gliv.ux.discover.filter

class ToggleAction(val onChange: (Boolean) -> Unit, val current: Boolean) : () -> Unit {
    override fun invoke() {
        onChange(!current)
    }
}
