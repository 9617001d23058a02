/*
 * Builds two unseen update-message counts for a caller's coroutine scope. One is counted from the
 * epoch and wrapped as settings state. The other is counted from the time the device prefs record
 * as when updates were last viewed.
 */
package org.valnoria.gliv.domain

import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Instant
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.repository.update.UpdateRepo
import org.valnoria.gliv.ux.settings.home.SettingsGeneralState
import org.valnoria.mobile.ext.stateInDefault

class UnseenUpdatesUseCase @Inject constructor(
    private val updateApi: UpdateRepo,
    private val prefs: DevicePrefsRepo,
) {
    /**
     * Each call creates two new StateFlows in the given scope. Both read 0 until the repository
     * emits.
     */
    operator fun invoke(scope: CoroutineScope): WhatsNewCountState {
        // Counting from the epoch includes every update message
        val generalStateFlow = updateApi
            .unseenUpdateMessageCountFlow(flowOf(Instant.fromEpochMilliseconds(0)))
            .map { SettingsGeneralState(whatsNewCount = it) }
            .stateInDefault(scope = scope, initialValue = SettingsGeneralState(0))

        // The repository gets the viewed-time flow rather than one instant, so it can follow later
        // changes to that stored time.
        val whatsNewCountFlow = updateApi
            .unseenUpdateMessageCountFlow(prefs.updatesViewedTimeFlow)
            .stateInDefault(scope = scope, initialValue = 0)

        return WhatsNewCountState(
            generalStateFlow = generalStateFlow,
            whatsNewCountFlow = whatsNewCountFlow,
        )
    }
}
