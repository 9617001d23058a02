/*
 * Reacts to changes in reported posts, the flag or event RSVPs by asking the view model to refresh
 * its reported state, without reading the values.
 */
package org.valnoria.gliv.ux.circle.feed

import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.db.user.event.EventRsvp

internal class ReportedFeedCollector(
    private val viewModel: CircleFeedViewModel,
) : suspend (List<ReportedPost>, Boolean, List<EventRsvp>) -> Unit {
    override suspend fun invoke(reportedPosts: List<ReportedPost>, flag: Boolean, rsvps: List<EventRsvp>) {
        viewModel.updateReported()
    }
}
