/*
 * Dispatches on kind to one of two actions, casting captured to the type that action needs.
 */
package org.valnoria.gliv.ux.nav

import org.valnoria.gliv.model.webservice.firebase.util.DocumentListener
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.settings.home.SettingsHomeRoute

/**
 * Shared lambda: kind 0 opens the settings home screen, any other kind restarts a document listener.
 */
class SettingsIconButtonExternalSyntheticLambda0(
    val captured: Any?,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // A null navigator makes this branch a no-op.
            0 -> (captured as Navigator?)?.navigateSafely(SettingsHomeRoute())
            else -> {
                val documentListener = captured as DocumentListener
                DocumentListener.logger.d { "Restarting ${documentListener.name} listener" }
                // Stopping before starting makes this a restart rather than a second start.
                documentListener.stop()
                documentListener.start()
            }
        }
    }
}
