/*
 * A callable bound to a ReminderEditViewModel that handles a chosen repeat kind: it clears
 * progress and stores the kind.
 */
package org.valnoria.gliv.ux.reminder.edit

import kotlin.jvm.internal.FunctionReferenceImpl
import org.valnoria.gliv.model.data.ReminderRepeat

class ReminderEditViewModelUiState6(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<ReminderRepeat, Unit> {

    override fun invoke(repeat: ReminderRepeat) =
        with(receiver as ReminderEditViewModel) {
            clearProgress()
            _repeatFlow.value = repeat
            // An instance count that is already set passes through limitAfter again after the new
            // repeat is stored; a null count stays null.
            _endAfterFlow.value = _endAfterFlow.value?.let { limitAfter(it) }
        }
}
