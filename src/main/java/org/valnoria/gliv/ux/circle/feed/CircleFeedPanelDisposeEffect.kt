/*
 * Setup block for a DisposableEffect that does no work on entry. It returns a
 * CircleFeedPanelOnDispose bound to the same state, which the effect's dispose step then uses.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class CircleFeedPanelDisposeEffect(
    val state: CircleFeedState
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = CircleFeedPanelOnDispose(state)
}
