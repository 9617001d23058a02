/*
 * Returns the API's reported flow for a profile; a null id gives a flow of one empty list without
 * calling the API.
 */
package org.valnoria.gliv.ux.circle

import kotlinx.coroutines.flow.flowOf
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.Uuid

class CirclesViewModelReportedFlow(
    private val circleApi: CircleApi,
) {
    suspend operator fun invoke(profileUuid: Uuid?) = profileUuid?.let {
        circleApi.reportedFlow(it)
    } ?: flowOf(emptyList())
}
