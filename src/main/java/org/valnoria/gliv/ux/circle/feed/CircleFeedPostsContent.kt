/*
 * Calls CircleFeedPosts again with the state and modifier captured at construction, passing flags
 * from updateChangedFlags(1) instead of changed.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class CircleFeedPostsContent(
    private val state: PostsState,
    private val modifier: Modifier,
    changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        CircleFeedPosts(
            state,
            modifier,
            composer,
            updateChangedFlags(1),
        )
    }
}
