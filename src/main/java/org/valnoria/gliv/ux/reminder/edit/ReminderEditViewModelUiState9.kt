/*
 * Bound, argument-less callable that casts its receiver to ReminderEditViewModel and forwards to
 * onClickTime, usable wherever a () -> Unit handler is expected.
 */
package org.valnoria.gliv.ux.reminder.edit

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ReminderEditViewModelUiState9(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    descriptor: String,
    isLowerArity: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, descriptor, isLowerArity), Function0<Unit> {

    override fun invoke() {
        val viewModel = receiver as ReminderEditViewModel
        viewModel.onClickTime()
    }
}
