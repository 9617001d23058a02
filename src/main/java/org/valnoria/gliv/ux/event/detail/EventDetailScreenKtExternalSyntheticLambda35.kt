/*
 * Re-entry lambda that calls EventDetailScreenKt.EventDetailPanel again with the captured state
 * and modifier.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class EventDetailScreenKtExternalSyntheticLambda35(
    state: EventDetailState,
    modifier: Modifier,
    changed: Int
) : Function2<Composer, Int, Unit> {
    val state: EventDetailState = state
    val modifier: Modifier = modifier
    val changed: Int = changed

    override fun invoke(composer: Composer, force: Int) {
        // Unlike the other re-entry lambdas, this keeps the captured changed bits and ORs in 1, so
        // a captured 6 becomes 7 before updateChangedFlags.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        EventDetailScreenKt.EventDetailPanel(state, modifier, composer, updateChangedFlags)
    }
}
