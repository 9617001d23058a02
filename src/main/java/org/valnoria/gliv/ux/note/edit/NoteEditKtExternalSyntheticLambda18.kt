/*
 * Calls WhenField again with a captured date and date callback.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.datetime.LocalDate

class `NoteEditKt$$ExternalSyntheticLambda18`(
    date: LocalDate,
    function: Function1<LocalDate, Unit>,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    @JvmField val `f$0`: LocalDate = date
    /**
     * The cast happens at construction, so any callback that is not a FunctionReferenceImpl throws
     * ClassCastException here.
     */
    @JvmField val `f$1`: FunctionReferenceImpl = function as FunctionReferenceImpl

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Casting back succeeds because the object arrived as a Function1. The flags are always
        // updateChangedFlags(1).
        NoteEditKt.WhenField(`f$0`, `f$1` as Function1<LocalDate, Unit>, composer, updateChangedFlags(1))
    }
}
