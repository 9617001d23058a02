/*
 * Reads both flags' current values at call time, builds new-post actions from them and the list
 * position, and hands the result to the posts state.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

internal class CircleFeedNewPostEffect(
    private val state: PostsState,
    private val listState: LazyListState,
    private val isNewestPostMineState: MutableState<Boolean>,
    private val newPostReceivedState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        state.newPostHandled(newPostActions(listState, isNewestPostMineState.value, newPostReceivedState.value))
    }
}
