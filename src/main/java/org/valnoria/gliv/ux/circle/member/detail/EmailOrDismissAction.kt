/*
 * Holds one of two actions, chosen by classId, and keeps both arguments untyped, casting them only
 * when invoked; an argument of the wrong type throws ClassCastException then, not at construction.
 */
package org.valnoria.gliv.ux.circle.member.detail

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.ui.base.Navigator

@Suppress("UNCHECKED_CAST")
class EmailOrDismissAction(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {
    override fun invoke() {
        // 0: compose an email to the profile; otherwise run the callback and hide the dialog
        when (classId) {
            0 -> (first as ProfilePrivate).email?.takeIf { it.isNotBlank() }
                ?.let { email -> (second as Navigator?)?.intents?.sendEmail(email) }

            else -> {
                (first as () -> Unit).invoke()
                (second as MutableState<Boolean>).value = false
            }
        }
    }

}
