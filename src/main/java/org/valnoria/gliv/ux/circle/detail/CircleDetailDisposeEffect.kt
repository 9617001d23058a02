/*
 * Runs as the body of a Compose disposable effect. When the effect is disposed, it saves the
 * device notification toggle to the circle API.
 */
package org.valnoria.gliv.ux.circle.detail

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class CircleDetailDisposeEffect(
    private val model: CircleDetailViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {

        return disposableEffectScope.onDispose {
            val circlePlus = model.circlePlusFlow.value
            // Makes no call when the toggle still matches the loaded circle setting, so an
            // unchanged toggle is never sent.
            if (circlePlus.enableDeviceNotification != model.deviceNotificationFlow.value) {
                model.circleApi.circleNoticePrefSet(
                    circlePlus.circle.id,
                    model.deviceNotificationFlow.value
                )
            }
        }
    }
}
