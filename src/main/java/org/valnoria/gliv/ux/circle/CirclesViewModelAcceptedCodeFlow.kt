/*
 * Presents a profile flow as a boolean flow: each collect call subscribes to the upstream flow
 * through a fresh collector tied to the view model.
 */
package org.valnoria.gliv.ux.circle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.ProfilePrivate

class CirclesViewModelAcceptedCodeFlow(
    private val flow: Flow<ProfilePrivate?>,
    private val model: CirclesViewModel,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(CirclesViewModelAcceptedCodeCollector(collector, model))
    }
}
