/*
 * Binds an Event and a click callback so EventPhoto can run later as an argument-free composable
 * lambda.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.Composable

import org.valnoria.gliv.model.db.user.event.Event

// Type: Lambda
// Signature: Lkotlin/jvm/functions/Function2<Landroidx/compose/runtime/Composer;Ljava/lang/Integer;Lkotlin/Unit;>;
internal class EventPhotoContent(
    private val event: Event,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Both values stay fixed for this instance.
        EventPhoto(event, onClick)
    }
}
