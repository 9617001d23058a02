/*
 * A collector adapter that emits true when an incoming id equals the user manager's account user
 * id and false otherwise. That id is read anew on every emission.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid

class MapUserCollector(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: CircleFeedViewModel,
) : FlowCollector<Uuid> {
    override suspend fun emit(value: Uuid) {
        collector.emit(value == viewModel.userManager.accountUserId)
    }
}
