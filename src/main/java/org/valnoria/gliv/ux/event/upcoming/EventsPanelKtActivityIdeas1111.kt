/*
 * Composes the lazy-list entry at a given index as an activity idea card for items[index], using
 * the captured width and click handler.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.runtime.Composer
import org.valnoria.gliv.model.data.Content

class EventsPanelKtActivityIdeas1111(
    val cardWidth: Float,
    val items: List<Content>,
    val onClick: Function1<Content, Unit>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // If the index bits in changed are clear, 32 is added when the composer reports the index
        // changed, else 16; for example, changed 0 with a new index gives 32.
        val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val content = items[index]
            EventsPanelKt.ActivityIdeaCard_AjpBEmI(cardWidth, content, null, onClick, composer, 6)
        }
        return Unit
    }
}
