/*
 * Renders the upcoming-goals panel title as a Text whose string comes from the goals_page_title
 * resource, skipping its group when the composer allows.
 */
package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

object GoalUpcomingPanelTitleLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skip when nothing changed since the last composition
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The title string is looked up through the same composer, so it follows the current
            // resources; the other positional arguments are passed as literals.
            Text(text = stringResource(R.string.goals_page_title, composer), null, 0L, 0L, null, 0L, null, 0L, 2, false,
                1, 0, null, null, composer, 0, 3120, 120830)
        }
    }
}
