/*
 * Calls ToolBar again with its captured modifier, three callbacks and the given Composer.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class `NoteEditKt$$ExternalSyntheticLambda13`(
    @JvmField val `f$0`: Modifier,
    @JvmField val `f$1`: Function0<Unit>,
    @JvmField val `f$2`: Function0<Unit>,
    @JvmField val `f$3`: Function0<Unit>,
    @JvmField val `f$4`: Int,
    @JvmField val `f$5`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Uses f$4 with bit 0 set instead of the incoming changed value, so 4 gives 5.
        NoteEditKt.ToolBar(`f$0`, `f$1`, `f$2`, `f$3`, composer, updateChangedFlags(`f$4` or 1), `f$5`)
    }
}
