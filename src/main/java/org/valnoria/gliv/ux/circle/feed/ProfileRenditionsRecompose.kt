/*
 * Restart callback for ProfileRenditions that keeps the renditions string, the modifier, the size
 * and the changed and defaults masks captured when it was made.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restarts ProfileRenditions on recomposition
class ProfileRenditionsRecompose(
    val renditions: String,
    val modifier: Modifier,
    val size: Float,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The stored changed mask is ORed with 1, for example 4 becomes 5. The defaults mask is
        // passed on unchanged.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        ProfileRenditions(renditions, modifier, size, composer, updateChangedFlags, defaults)
    }
}
