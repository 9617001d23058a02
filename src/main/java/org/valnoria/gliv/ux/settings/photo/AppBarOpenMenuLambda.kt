/*
 * Opens the menu by setting the shared expanded flag to true; the menu items set it back.
 */
package org.valnoria.gliv.ux.settings.photo

import androidx.compose.runtime.MutableState

internal class AppBarOpenMenuLambda(private val isExpanded: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        isExpanded.value = true
    }
}
