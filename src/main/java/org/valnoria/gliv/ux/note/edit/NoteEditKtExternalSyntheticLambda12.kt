/*
 * Calls DetailField again with its captured arguments and the Composer passed in.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class `NoteEditKt$$ExternalSyntheticLambda12`(
    @JvmField val `f$0`: String,
    @JvmField val `f$1`: Modifier.Companion,
    @JvmField val `f$2`: Boolean,
    @JvmField val `f$3`: String,
    @JvmField val `f$4`: Function1<String, Unit>,
    @JvmField val `f$5`: Int,
    @JvmField val `f$6`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags get their lowest bit set, so 6 becomes 7. The incoming changed value is
        // ignored, and f$6 passes through.
        NoteEditKt.DetailField(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, composer, updateChangedFlags(`f$5` or 1), `f$6`)
    }
}
