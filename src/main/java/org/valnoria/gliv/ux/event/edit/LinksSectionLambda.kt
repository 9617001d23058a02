/*
 * Composable wrapper that renders LinksSection for the bound EventEditState.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.runtime.Composable

class LinksSectionLambda(
    private val state: EventEditState,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        LinksSection(state)
    }
}
