/*
 * Replays a StepCard call with a stored note, a note callback and a second callback.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import org.valnoria.gliv.model.data.StepReflectionNote

private class StepCardContent(
    private val note: StepReflectionNote,
    private val noteAction: (StepReflectionNote) -> Unit,
    private val function: () -> Unit,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags get their lowest bit set first, so a stored 2 becomes 3.
        val i = RecomposeScopeImplKt.updateChangedFlags((flags or 1))
        StepCard(note, noteAction, function, composer, i)
    }
}
