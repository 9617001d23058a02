package org.valnoria.gliv.ux.circle

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.Uuid

/**
 * Switches the household profiles source whenever the id changes.
 */
class HouseholdProfilesTransform(
    private val circleApi: CircleApi,
) {

    // Without an id (or a flow for it) a single empty list is emitted.
    suspend fun FlowCollector<Any?>.transform(householdId: Uuid?) {
        (
                householdId?.let { circleApi.householdProfilesFlow(it) }
                    ?: flowOf(emptyList())
                )
            .collect(this)
    }
}
