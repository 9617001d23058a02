/*
 * Re-entry lambda that calls EventDetailScreenKt.InvitedSection_Fdm3yyQ again with the three
 * captured strings in their original order.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

class EventDetailScreenKtExternalSyntheticLambda4(
    first: String,
    second: String,
    third: String,
    changed: Int
) : Function2<Composer, Int, Unit> {
    val first: String = first
    val second: String = second
    val third: String = third

    override fun invoke(composer: Composer, changed: Int) {
        // Flags come from updateChangedFlags(1) alone, whatever changed value invoke receives.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1)
        EventDetailScreenKt.InvitedSection_Fdm3yyQ(first, second, third, composer, updateChangedFlags)
    }
}
