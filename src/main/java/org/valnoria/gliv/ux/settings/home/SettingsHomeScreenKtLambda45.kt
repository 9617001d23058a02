package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import org.valnoria.mobile.image.ImageRenditions

/**
 * enabled may be null. ProfileImage receives the null as is, not a default.
 */
internal class SettingsHomeScreenKtLambda45(
    private val renditions: ImageRenditions,
    private val enabled: Boolean?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ProfileImage(
            renditions = renditions,
            isSignedIn = enabled
        )
    }
}
