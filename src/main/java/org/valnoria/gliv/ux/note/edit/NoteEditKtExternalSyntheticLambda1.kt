/*
 * Holds the arguments for NoteEditAppBar and calls it with the Composer it is given when run.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class `NoteEditKt$$ExternalSyntheticLambda1`(
    @JvmField val `f$0`: String,
    @JvmField val `f$1`: Boolean,
    @JvmField val `f$3`: Function0<Unit>,
    @JvmField val `f$4`: Function0<Unit>,
    @JvmField val `f$5`: Function0<Unit>,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored, and the flags are always updateChangedFlags(1).
        NoteEditKt.NoteEditAppBar(`f$0`, `f$1`, `f$3`, `f$4`, `f$5`, composer, updateChangedFlags(1))
    }
}
