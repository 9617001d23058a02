/*
 * Holds a ReminderOffset and its change callback so NotificationSection can be called later as an
 * argument-free composable lambda.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.Composable

import org.valnoria.gliv.model.data.ReminderOffset

// Type: Lambda
// Signature: Lkotlin/jvm/functions/Function2<Landroidx/compose/runtime/Composer;Ljava/lang/Integer;Lkotlin/Unit;>;
internal class NotificationSectionContent(
    private val offset: ReminderOffset,
    private val onChange: (ReminderOffset) -> Unit,
) {
    /**
     * NotificationSection content wrapper.
     */
    @Composable
    operator fun invoke() {
        // The offset is fixed at construction; a new offset needs a new instance.
        NotificationSection(offset, onChange)
    }
}
