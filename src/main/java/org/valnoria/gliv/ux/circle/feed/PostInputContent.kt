/*
 * Calls PostInput for the captured CircleFeedState, passing updateChangedFlags(1) rather than the
 * incoming changed value.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class PostInputContent(
    private val state: CircleFeedState,
    changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        PostInput(
            state,
            composer,
            updateChangedFlags(1),
        )
    }
}
