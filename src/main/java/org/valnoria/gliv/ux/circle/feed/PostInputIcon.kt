/*
 * Composable lambda that draws one icon with a fixed tint and no content description, for use as
 * slot content.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal class PostInputIcon(private val icon: ImageVector, private val tint: Color) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 0b10 and the composer
        // allows skipping; for example, changed 6 gives 6 and 3 = 2, so it may skip.
        if (!(changed and 0b11 == 0b10 && composer.skipping)) {
            Icon(icon, contentDescription = null, tint = tint)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
