/*
 * Callback that hands the shared menuExpanded state and true to EventDetailScreenKt's lambda 22;
 * EventDetailScreenKtExternalSyntheticLambda8 passes false instead.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.MutableState

class EventDetailScreenKtExternalSyntheticLambda7(menuExpanded: MutableState<Boolean>) : Function0<Unit> {
    val menuExpanded: MutableState<Boolean> = menuExpanded

    override fun invoke() {
        EventDetailScreenKt.`EventDetailAppBarActions_woUF8Co$lambda$22`(menuExpanded, true)
    }
}
