/*
 * Returns the API's unit-leader flow for a profile; a null id yields a single false without
 * calling the API.
 */
package org.valnoria.gliv.ux.circle

import kotlinx.coroutines.flow.flowOf
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.Uuid

class CirclesViewModelUnitLeaderFlow(
    private val circleApi: CircleApi,
) {
    suspend operator fun invoke(profileUuid: Uuid?) = profileUuid?.let {
        circleApi.isUnitLeaderFlow(it)
    } ?: flowOf(false)
}
