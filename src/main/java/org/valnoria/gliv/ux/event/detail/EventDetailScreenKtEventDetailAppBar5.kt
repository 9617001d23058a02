/*
 * Composable content lambda that draws the app bar title as Text from the captured title string.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer

class EventDetailScreenKtEventDetailAppBar5(title: String) : Function2<Composer, Int, Unit> {
    val title: String = title

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only title comes from this object; every other argument is a fixed value, so the
            // title's styling does not change with state.
            TextKt.Text__4IGK_g(
                title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120,
                120830
            )
        }
    }
}
