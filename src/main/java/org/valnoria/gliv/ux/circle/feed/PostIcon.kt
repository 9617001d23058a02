/*
 * Draws an icon from a vector and tint fixed at construction, with a null content description, so
 * accessibility services treat it as decorative.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal class PostIcon(private val icon: ImageVector, private val tint: Color) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = tint,
        )
    }
}
