/*
 * A callable bound to a ReminderEditViewModel that runs a given action, but asks for a discard
 * confirmation first when the edit has unsaved changes.
 */
package org.valnoria.gliv.ux.reminder.edit

import kotlin.jvm.internal.FunctionReferenceImpl
import org.valnoria.gliv.ui.base.buildDialogDiscard

class ReminderEditViewModelUiState2(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<() -> Unit, Unit> {

    override fun invoke(action: () -> Unit) =
        with(receiver as ReminderEditViewModel) {
            if (isChangedFlow.value) {
                // Dismissing this dialog leaves the action unrun. Confirming it closes the dialog
                // first and then runs the action.
                dialogUiState = buildDialogDiscard(
                    ::dismissDialog,
                    {
                        dismissDialog()
                        action()
                    }
                )
            } else {
                // With no changes the action runs at once.
                action()
            }
        }
}
