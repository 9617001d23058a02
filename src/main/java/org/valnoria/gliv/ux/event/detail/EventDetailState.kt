/*
 * Bundles the observed detail UI state with every callback the event detail screen uses, so its
 * composables share one object instead of many separate parameters.
 */
package org.valnoria.gliv.ux.event.detail

import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.ReminderOffset
import org.valnoria.gliv.model.data.RsvpStatus

data class EventDetailState(
    val detailFlow: StateFlow<EventDetailViewModel.UiState>,
    val onBack: () -> Unit,
    val onCalenderExport: () -> Unit,
    val onDuplicateEvent: () -> Unit,
    val onEventDelete: () -> Unit,
    val onSetRsvpStatus: (RsvpStatus?) -> Unit,
    val onSetReminderOffset: (ReminderOffset?) -> Unit,
    val onShareActivity: (Context) -> Unit,
    val onShowDeleteDialog: (() -> Unit) -> Unit,
)
