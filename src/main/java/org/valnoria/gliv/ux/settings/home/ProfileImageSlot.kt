package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import org.valnoria.mobile.image.ImageRenditions

/**
 * isSignedIn may be null. ProfileImage receives the null as is, not a default.
 */
internal class ProfileImageSlot(
    private val renditions: ImageRenditions,
    private val isSignedIn: Boolean?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ProfileImage(
            renditions = renditions,
            isSignedIn = isSignedIn
        )
    }
}
