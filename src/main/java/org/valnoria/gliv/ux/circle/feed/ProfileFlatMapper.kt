/*
 * Turns a user id into that user's profile flow from the user API, so the collector receives
 * updates for that profile.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.profile.Profile

internal class ProfileFlatMapper(
    private val viewModel: CircleFeedViewModel,
) : suspend (FlowCollector<Profile?>, Uuid?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Profile?>, userId: Uuid?) {
        // filterNotNull drops null profiles, even though the collector's type allows Profile?.
        collector.emitAll(viewModel.userApi.profileFlow(userId).filterNotNull())
    }
}
