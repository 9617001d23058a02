/*
 * Adapts EventDetailAppBar, bound to one EventDetailState, into a composable no-argument lambda.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.Composable

internal class EventDetailScreenAppBarLambda(
    private val state: EventDetailState,
) : @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        EventDetailAppBar(state = state)
    }

}
