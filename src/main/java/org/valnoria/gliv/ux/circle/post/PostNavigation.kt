package org.valnoria.gliv.ux.circle.post

import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.circle.member.detail.MemberDetailRoute
import org.valnoria.gliv.ux.event.rsvp.EventRsvpsRoute

/** Opens the author's member detail in the post's circle; without a navigator nothing happens. */
fun Navigator?.navigateToProfile(item: PostPlus) {
    this?.navigateSafely(MemberDetailRoute(item.post.circleId, item.post.userId))
}

/** Opens the responses (invitees) of the event the post shares; without a navigator nothing happens. */
fun Navigator?.navigateToEventInvitees(eventId: String) {
    this?.navigateSafely(EventRsvpsRoute(Uuid(eventId)))
}
