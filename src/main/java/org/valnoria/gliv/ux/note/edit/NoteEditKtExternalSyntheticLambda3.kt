/*
 * Calls TitleField again with two strings, a modifier and a text handler.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class `NoteEditKt$$ExternalSyntheticLambda3`(
    @JvmField val `f$0`: String,
    @JvmField val `f$1`: String,
    @JvmField val `f$2`: Modifier,
    @JvmField val `f$3`: Function1<String, Unit>,
    @JvmField val `f$4`: Int,
    @JvmField val `f$5`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // f$4 or 1 sets the lowest bit, so 0 becomes 1 and 1 stays 1. The incoming changed value
        // is ignored.
        NoteEditKt.TitleField(`f$0`, `f$1`, `f$2`, `f$3`, composer, updateChangedFlags(`f$4` or 1), `f$5`)
    }
}
