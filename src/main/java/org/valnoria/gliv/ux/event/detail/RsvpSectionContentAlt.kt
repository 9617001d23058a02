/*
 * Same forwarding as RsvpSectionContent: it stores a status, a Modifier and a callback and passes
 * them to RsvpSection in that order.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import org.valnoria.gliv.model.data.RsvpStatus

// Type: Lambda
// Signature: Lkotlin/jvm/functions/Function2<Landroidx/compose/runtime/Composer;Ljava/lang/Integer;Lkotlin/Unit;>;
internal class RsvpSectionContentAlt(
    private val status: RsvpStatus,
    private val modifier: Modifier,
    private val onChange: (RsvpStatus) -> Unit,
) {
    @Composable
    operator fun invoke() {
        RsvpSection(status, modifier, onChange)
    }
}
