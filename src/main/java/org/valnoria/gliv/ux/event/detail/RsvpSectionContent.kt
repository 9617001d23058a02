/*
 * Captures an RsvpStatus, a Modifier and a status callback, then calls RsvpSection with them when
 * invoked inside composition.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import org.valnoria.gliv.model.data.RsvpStatus

// Type: Lambda
// Signature: Lkotlin/jvm/functions/Function2<Landroidx/compose/runtime/Composer;Ljava/lang/Integer;Lkotlin/Unit;>;
internal class RsvpSectionContent(
    private val status: RsvpStatus,
    private val modifier: Modifier,
    private val onChange: (RsvpStatus) -> Unit,
) {
    /**
     * RsvpSection content wrapper.
     */
    @Composable
    operator fun invoke() {
        // Arguments pass positionally in constructor order and stay fixed for this instance.
        RsvpSection(status, modifier, onChange)
    }
}
