/*
 * Packages the modifier, the optional tag id, the FAB item handler and the screen state so that
 * ThoughtPageContent can be passed around and invoked later as composable content.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.compose.multifab.MultiFabItem

class ThoughtPageContentContent(
    private val modifier: Modifier,
    private val tagId: Uuid?,
    private val onItemSelected: (item: MultiFabItem) -> Unit,
    private val state: ThoughtMainState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ThoughtPageContent(modifier, tagId, onItemSelected, state)
    }
}
