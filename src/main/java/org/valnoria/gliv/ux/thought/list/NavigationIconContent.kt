/*
 * Picks the app bar navigation icon: a close icon labelled with the cancel string while selecting,
 * and an auto-mirrored back arrow labelled with the back string otherwise.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

class NavigationIconContent(private val isSelecting: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, commonTokenUpdated: Int) {
        if (commonTokenUpdated and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val isSelecting2 = isSelecting
            // Each branch sits in its own replace group with a distinct key, so switching between
            // selecting and not selecting replaces the icon instead of reusing the other branch's
            // slots.
            if (isSelecting2) {
                composer.startReplaceGroup(225025749)
                Icon(Icons.Filled.Close, stringResource(R.string.action_cancel, composer), null, Color.Unspecified, composer, 0, 12)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(225224583)
                Icon(Icons.AutoMirrored.Outlined.ArrowBack, stringResource(R.string.action_back_acc, composer), null, Color.Unspecified, composer, 0, 12)
                composer.endReplaceGroup()
            }
        }
    }
}
