/*
 * Returns the API's available-circles flow for a profile, or a flow that emits one empty list when
 * the id is null.
 */
package org.valnoria.gliv.ux.circle

import kotlinx.coroutines.flow.flowOf
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.Uuid

class CirclesViewModelAvailableFlow(
    private val circleApi: CircleApi,
) {
    suspend operator fun invoke(profileUuid: Uuid?) = profileUuid?.let {
        circleApi.circlesAvailableFlow(it)
    } ?: flowOf(emptyList())
}
