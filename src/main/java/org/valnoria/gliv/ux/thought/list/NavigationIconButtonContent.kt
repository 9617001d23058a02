/*
 * Shows the navigation icon button that calls onBack when pressed; NavigationIconContent chooses
 * its icon from the selecting flag.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda

class NavigationIconButtonContent(private val onBack: () -> Unit, private val isSelecting: Boolean) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, commonTokenUpdated: Int) {
        if (commonTokenUpdated and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The icon lambda is kept under a fixed key, so it is reused across recompositions.
            val content = rememberComposableLambda(274795497, NavigationIconContent(isSelecting), composer)
            IconButton(onBack, null, false, null, content, composer, 196608, 30)
        }
    }
}
