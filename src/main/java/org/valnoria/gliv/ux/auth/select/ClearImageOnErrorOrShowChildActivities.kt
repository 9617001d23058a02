/*
 * Runs one of two callbacks: with classId 0 it clears an image state when loading fails, and with
 * any other value it passes a Boolean to EventFilterViewModel.
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter
import org.valnoria.gliv.ux.event.filter.EventFilterViewModel

// Shared class for two lambdas; classId selects which one this instance runs
class ClearImageOnErrorOrShowChildActivities(
    val target: Any?,
    val classId: Int
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (classId) {
            0 -> {
                // The cast only checks the argument; a value that is not a painter error state
                // throws ClassCastException before the state is cleared.
                value as AsyncImagePainter.State.Error
                (target as MutableState<Any?>).value = null
            }
            else -> {
                // Any non-zero classId takes this path, so value must be a Boolean and target must
                // be an EventFilterViewModel, or the casts throw.
                val booleanValue = value as Boolean
                val model = target as EventFilterViewModel
                model.showChildActivities(booleanValue)
            }
        }
    }
}
