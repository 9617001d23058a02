/*
 * Recompose callback that calls ActivityIdeasSection again with the captured modifier, ideas,
 * click handler and enabled flag.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class EventsPanelKtExternalSyntheticLambda6(
    changed: Int,
    val modifier: Modifier,
    val ideas: List<*>,
    val onIdeaClick: Function1<*, *>,
    val enabled: Boolean,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // The flags come from the fixed value 385; neither the constructor's changed value nor
        // changedArg is read.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(385)
        EventsPanelKt.ActivityIdeasSection(updateChangedFlags, composer, modifier, ideas, onIdeaClick, enabled)
        return Unit
    }
}
