/*
 * Replays a DialogStepDelete call with its two stored callbacks, passing 49 rather than 1 to
 * updateChangedFlags, as ReferenceCardContent also does.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

private class DialogStepDeleteContent(
    private val function: () -> Unit,
    private val secondFunction: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val i = RecomposeScopeImplKt.updateChangedFlags(49)
        DialogStepDelete(function, secondFunction, composer, i)
    }
}
