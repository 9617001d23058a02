/*
 * Draws the upcoming-goals panel's app-bar actions as a shared row lambda that either skips its
 * group or shows one SettingsIconButton.
 */
package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import org.valnoria.gliv.ux.nav.SettingsIconButton

object GoalUpcomingPanelAppBarLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip when nothing changed since the last composition
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The RowScope receiver is unused; the button gets a null first argument and a zero
            // changed value.
            SettingsIconButton(null, composer, 0)
        }
    }
}
