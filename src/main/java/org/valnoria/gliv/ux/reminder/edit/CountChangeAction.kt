/*
 * Forwards each count unchanged to the wrapped onCountChange callback.
 */
package org.valnoria.gliv.ux.reminder.edit

class CountChangeAction(val onCountChange: (Int) -> Unit) : (Int) -> Unit {

    override fun invoke(count: Int) {
        onCountChange.invoke(count)
    }
}
