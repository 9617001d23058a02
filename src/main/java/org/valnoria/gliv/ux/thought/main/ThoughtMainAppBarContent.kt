/*
 * Renders ThoughtMainAppBar with the captured navigation and action click callbacks, as composable
 * content that can be passed around.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.Composable

class ThoughtMainAppBarContent(
    private val onNavigationClick: () -> Unit,
    private val onActionClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ThoughtMainAppBar(onNavigationClick, onActionClick)
    }
}
