/*
 * Works exactly like FamilySectionContent: it keeps a member list and an (RsvpStatus, Uuid)
 * callback and forwards both to FamilySection when invoked.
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
internal class FamilySectionContentAlt(
    private val members: List<MemberRsvp>,
    private val onRsvp: (RsvpStatus, Uuid) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The list is passed as given, empty or not.
        FamilySection(members, onRsvp)
    }
}
