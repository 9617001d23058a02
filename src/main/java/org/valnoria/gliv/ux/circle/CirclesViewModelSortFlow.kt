/*
 * Returns the API's sort flow for the id; a null id yields one empty list instead.
 */
package org.valnoria.gliv.ux.circle

import kotlinx.coroutines.flow.flowOf
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.Uuid

class CirclesViewModelSortFlow(
    private val circleApi: CircleApi,
) {
    suspend operator fun invoke(uuid: Uuid?) = uuid?.let {
        circleApi.circlesSortFlow(it)
    } ?: flowOf(emptyList())
}
