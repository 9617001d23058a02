/*
 * Navigation-icon content for the app bar: it draws AppBarKt.MenuIconBack wired to the captured
 * onBack callback.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.Composer
import org.valnoria.gliv.ui.compose.scaffold.AppBarKt

class EventDetailScreenKtEventDetailAppBarNavIcon1(onBack: Function0<Unit>) : Function2<Composer, Int, Unit> {
    val onBack: Function0<Unit> = onBack

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only onBack comes from this object; the null first argument and the trailing 0 and 1
            // are fixed.
            AppBarKt.MenuIconBack(null, onBack, composer, 0, 1)
        }
    }
}
