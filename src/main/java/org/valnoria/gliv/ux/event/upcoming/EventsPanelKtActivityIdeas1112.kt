/*
 * Fills a lazy-list slot with an empty spacer exactly cardWidth wide, skipping recomposition when
 * the flags and composer allow.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class EventsPanelKtActivityIdeas1112(val cardWidth: Float) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Width is the only size set, so the slot takes cardWidth horizontally and adds no
            // content.
            SpacerKt.Spacer(composer, SizeKt.width_3ABfNKs(Modifier, cardWidth))
        }
        return Unit
    }
}
