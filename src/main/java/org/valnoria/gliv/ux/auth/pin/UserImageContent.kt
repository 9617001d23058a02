/*
 * Stores image renditions and a Dp size, and passes both unchanged to UserImage each time it is
 * invoked as a composable.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import org.valnoria.mobile.image.ImageRenditions

/**
 * Composable wrapper for the user image.
 */
class UserImageContent(private val renditions: ImageRenditions, private val size: Dp) {
    @Composable
    operator fun invoke() {
        UserImage(renditions, size)
    }
}
