/*
 * One callable with two behaviours chosen by classId. With 0, it puts into the dialog state a
 * confirm request that wraps WhenClickAction for the given edit state. With any other value, it
 * runs the first callback and then reports an account click.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ui.compose.ProxyIdsState
import org.valnoria.gliv.ui.compose.onAccountClicked

// classId selects which of the two shared bodies runs
class ConfirmWhenClickOrAccountAction(val classId: Int, val first: Any?, val second: Any?) : () -> Unit {

    /**
     * The types of first and second are checked only by these casts when invoke runs, so a wrong
     * pairing fails here rather than at construction.
     */
    override fun invoke() {
        when (classId) {
            0 -> {
                val request = ConfirmDialogRequest(WhenClickAction(first as ReminderEditState))
                (second as MutableState<ConfirmDialogRequest?>).value = request
            }
            else -> {
                (first as () -> Unit).invoke()
                // Runs only after the first callback returns, with null passed as the second
                // argument.
                onAccountClicked(second as ProxyIdsState, null)
            }
        }
    }
}
