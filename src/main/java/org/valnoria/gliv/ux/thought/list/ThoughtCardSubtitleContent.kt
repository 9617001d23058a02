/*
 * Renders ThoughtCardSubtitle for a note; the incoming flags are ignored, and the captured changed
 * bits with the lowest bit set are passed through updateChangedFlags.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.gliv.model.data.NotePlus

class ThoughtCardSubtitleContent(private val plus: NotePlus, private val changedBits: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, commonTokenUpdated: Int) {
        ThoughtCardSubtitle(plus, composer, updateChangedFlags(changedBits or 1))
    }
}
