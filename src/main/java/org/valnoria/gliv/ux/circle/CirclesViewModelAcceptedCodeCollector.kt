/*
 * Turns each profile into a code-of-conduct boolean, first storing the raw, possibly null, value
 * on the view model.
 */
package org.valnoria.gliv.ux.circle

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.ProfilePrivate

class CirclesViewModelAcceptedCodeCollector(
    private val collector: FlowCollector<Boolean>,
    private val model: CirclesViewModel,
) : FlowCollector<ProfilePrivate?> {
    override suspend fun emit(value: ProfilePrivate?) {
        model.acceptedCode = value?.acceptedCodeOfConduct
        // A null profile and a null flag both emit false.
        collector.emit(value?.acceptedCodeOfConduct == true)
    }
}
