/*
 * Replays a StepsSection call with a stored list and three callbacks: a plain one, one taking a
 * nullable Uuid and one taking a StepReflectionNote, with flags computed from 1.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import org.valnoria.gliv.model.data.StepReflectionNote
import org.valnoria.gliv.model.data.Uuid

private class StepsSectionContent(
    private val list: List<*>,
    private val function: () -> Unit,
    private val uuidCallback: (Uuid?) -> Unit,
    private val noteAction: (StepReflectionNote) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val i = RecomposeScopeImplKt.updateChangedFlags(1)
        StepsSection(list, function, uuidCallback, noteAction, composer, i)
    }
}
