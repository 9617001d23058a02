/*
 * Pause-or-dispose effect result whose cleanup step does nothing.
 */
package org.valnoria.gliv.ux.settings.photo

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult

internal class OnPauseOrDisposeResult : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
    }
}
