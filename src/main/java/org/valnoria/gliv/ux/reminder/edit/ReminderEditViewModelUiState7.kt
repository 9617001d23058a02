/*
 * A two-argument callable bound to a ReminderEditViewModel that passes a possibly null
 * FragmentActivity and a result launcher straight to onSave, adding no logic of its own.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.AdaptedFunctionReference

class ReminderEditViewModelUiState7(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags), Function2<FragmentActivity?, ManagedActivityResultLauncher<*, *>, Unit> {

    override fun invoke(activity: FragmentActivity?, importLauncher: ManagedActivityResultLauncher<*, *>) {
        with(receiver as ReminderEditViewModel) {
            onSave(activity, importLauncher)
        }
    }
}
