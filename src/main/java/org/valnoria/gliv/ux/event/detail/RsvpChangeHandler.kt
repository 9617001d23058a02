package org.valnoria.gliv.ux.event.detail

import org.valnoria.gliv.model.data.MemberRsvp
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid

// Type: Lambda
// Signature: Lkotlin/jvm/functions/Function1<Lorg/valnoria/gliv/model/data/RsvpStatus;Lkotlin/Unit;>;
internal class RsvpChangeHandler(
    private val onRsvp: (RsvpStatus, Uuid) -> Unit,
    private val rsvp: MemberRsvp,
) : ((RsvpStatus) -> Unit) {
    override fun invoke(status: RsvpStatus) {
        // Passes the member's userId so the callback knows which family member changed status.
        onRsvp(status, rsvp.userId)
    }
}
