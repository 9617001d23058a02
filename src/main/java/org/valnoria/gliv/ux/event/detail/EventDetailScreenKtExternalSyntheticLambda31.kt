/*
 * Re-entry lambda that calls EventDetailScreenKt.EventDetailAppBar again with the captured state,
 * canEdit and defaults, passing flags from updateChangedFlags(1).
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

class EventDetailScreenKtExternalSyntheticLambda31(
    state: EventDetailState,
    canEdit: Boolean,
    changed: Int,
    defaults: Int
) : Function2<Composer, Int, Unit> {
    val state: EventDetailState = state
    val canEdit: Boolean = canEdit
    /**
     * Passed through unchanged as EventDetailAppBar's last argument.
     */
    val defaults: Int = defaults

    override fun invoke(composer: Composer, changed: Int) {
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1)
        EventDetailScreenKt.EventDetailAppBar(state, canEdit, composer, updateChangedFlags, defaults)
    }
}
