/*
 * A callable bound to a ReminderEditViewModel that handles a chosen end kind by clearing progress
 * and storing the kind, without touching the end date or instance count.
 */
package org.valnoria.gliv.ux.reminder.edit

import kotlin.jvm.internal.FunctionReferenceImpl
import org.valnoria.gliv.model.data.ReminderEnd

class ReminderEditViewModelUiState5(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<ReminderEnd, Unit> {

    override fun invoke(end: ReminderEnd) =
        with(receiver as ReminderEditViewModel) {
            clearProgress()
            _endTypeFlow.value = end
        }
}
