/*
 * A callable bound to a ReminderEditViewModel that takes new title text and stores it in
 * _titleFlow after passing it through limit with the remote config value reminderTitleLength.
 */
package org.valnoria.gliv.ux.reminder.edit

import kotlin.jvm.internal.FunctionReferenceImpl
import org.valnoria.gliv.util.ext.limit

class ReminderEditViewModelUiState10(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<String, Unit> {

    override fun invoke(text: String) =
        with(receiver as ReminderEditViewModel) {
            _titleFlow.value = limit(remoteConfig.getLong("reminderTitleLength").toInt(), text)
        }
}
