/*
 * Derives a nullable empty state from four sources plus a stored preference flag, and asks the
 * view model to recompute it whenever any source emits.
 */
package org.valnoria.gliv.ux.circle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.ui.widget.EmptyState

class EmptyStateFlow(
    private val flows: Array<Flow<Any?>>,
    private val model: CirclesViewModel,
) : Flow<EmptyState?> {

    override suspend fun collect(collector: FlowCollector<EmptyState?>) {
        // hasMrn is read on each combination, not observed, so a change to it alone triggers no
        // new emission.
        combineTransform(*flows) { arr ->
            emit(
                model.updateEmptyState(
                    arr[0] as UserApi.UserSetupState?,
                    arr[1] as Boolean,
                    arr[2] as ProfilePrivate?,
                    arr[3] as Boolean,
                    model.prefs.hasMrn
                )
            )
        }.collect(collector)
    }
}
