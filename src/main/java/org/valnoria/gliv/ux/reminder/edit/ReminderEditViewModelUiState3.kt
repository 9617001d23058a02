/*
 * A callable bound to a ReminderEditViewModel that handles a chosen instance count. It clears
 * progress, sets the end type to AFTER, and stores the count after passing it through limitAfter.
 */
package org.valnoria.gliv.ux.reminder.edit

import kotlin.jvm.internal.FunctionReferenceImpl
import org.valnoria.gliv.model.data.ReminderEnd

class ReminderEditViewModelUiState3(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Int, Unit> {

    override fun invoke(instances: Int) =
        with(receiver as ReminderEditViewModel) {
            clearProgress()
            _endTypeFlow.value = ReminderEnd.AFTER
            _endAfterFlow.value = limitAfter(instances)
        }
}
