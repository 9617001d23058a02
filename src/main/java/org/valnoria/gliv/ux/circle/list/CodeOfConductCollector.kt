package org.valnoria.gliv.ux.circle.list

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.ProfilePrivate

internal class CodeOfConductCollector(
    private val collector: FlowCollector<Boolean>,
    private val model: CircleListViewModel,
) : FlowCollector<ProfilePrivate?> {
    /**
     * The model is updated before the downstream emit, so it already holds the value when the
     * collector runs.
     */
    override suspend fun emit(value: ProfilePrivate?) {
        // The model keeps null while no profile is known; downstream only sees true or false
        model.acceptedCode = value?.acceptedCodeOfConduct
        collector.emit(value?.acceptedCodeOfConduct ?: false)
    }
}
