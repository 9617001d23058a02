/*
 * A composable slot that renders ProfileImage with the stored renditions and isSignedIn.
 * isSignedIn may be null and is passed on unchanged.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import org.valnoria.mobile.image.ImageRenditions

internal class ProfileImageBody(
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
