/*
 * Pause-or-dispose result whose cleanup step does nothing, for effects without teardown.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult

class OnPauseOrDisposeResult : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
    }
}
