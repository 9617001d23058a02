/*
 * Stores a member RSVP list and an (RsvpStatus, Uuid) callback, then calls FamilySection with them
 * when invoked inside composition.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.Composable

import org.valnoria.gliv.model.data.MemberRsvp
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid

/**
 * FamilySection content wrapper.
 */
// Type: Lambda
// Signature: Lkotlin/jvm/functions/Function2<Landroidx/compose/runtime/Composer;Ljava/lang/Integer;Lkotlin/Unit;>;
internal class FamilySectionContent(
    private val members: List<MemberRsvp>,
    private val onRsvp: (RsvpStatus, Uuid) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The list goes through as given, even when empty; this wrapper does no filtering.
        FamilySection(members, onRsvp)
    }
}
