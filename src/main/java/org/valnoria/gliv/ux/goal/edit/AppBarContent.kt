/*
 * Stores the arguments of one AppBar call so that a Compose scope can rerun it with the same
 * values and with flags computed from the constant 1.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

private class AppBarContent(
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val function: () -> Unit,
    private val secondFunction: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val i = RecomposeScopeImplKt.updateChangedFlags(1)
        AppBar(firstFlag, secondFlag, function, secondFunction, composer, i)
    }
}
