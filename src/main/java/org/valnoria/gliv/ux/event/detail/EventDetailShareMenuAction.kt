/*
 * Share menu item action: it closes the overflow menu, then runs onShareActivity with the Context
 * that was captured when the action was built.
 */
package org.valnoria.gliv.ux.event.detail

import android.content.Context
import androidx.compose.runtime.MutableState

class EventDetailShareMenuAction(
    onShareActivity: (Context) -> Unit,
    context: Context,
    menuExpanded: MutableState<Boolean>
) : Function0<Unit> {
    val onShareActivity: (Context) -> Unit = onShareActivity
    val context: Context = context
    val menuExpanded: MutableState<Boolean> = menuExpanded

    override fun invoke() {
        menuExpanded.value = false
        onShareActivity.invoke(context)
    }
}
