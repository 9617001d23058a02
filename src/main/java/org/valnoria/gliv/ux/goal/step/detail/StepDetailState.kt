/*
 * Bundles what the step detail screen reads and what it can trigger. It holds read-only flows for
 * the step's title, description, target and completion dates, note and step items, and its busy,
 * deleting and dialog flags. It also holds callbacks for completing, deleting, reflecting,
 * dismissing the notice, and starting and stopping.
 */
package org.valnoria.gliv.ux.goal.step.detail

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.NoteItem

/**
 * isMine and noteId are plain values fixed at construction, while everything else is observed
 * through a flow; onCompleteToggle returns a Job the caller may join or cancel.
 */
class StepDetailState(
    val completedFlow: StateFlow<LocalDateTime?>,
    val descriptionFlow: StateFlow<String>,
    val isBusyFlow: StateFlow<Boolean>,
    val isDeletingFlow: StateFlow<Boolean>,
    val isMine: Boolean,
    val noteId: Uuid,
    val noteItemsFlow: StateFlow<List<NoteItem>>,
    val showCompletionDialogFlow: StateFlow<Boolean>,
    val showDateErrorFlow: StateFlow<Boolean>,
    val showDescriptionFlow: StateFlow<Boolean>,
    val stepItemsFlow: StateFlow<List<NoteItem>>,
    val targetFlow: StateFlow<LocalDate?>,
    val titleFlow: StateFlow<String>,
    val onCompleteToggle: () -> Job,
    val onDelete: (() -> Unit) -> Unit,
    val onDismissCompleteNotice: () -> Unit,
    val onReflect: () -> Unit,
    val onStart: () -> Unit,
    val onStop: () -> Unit,
    /** The goal the step's goal reference names (MISSING_UUID and null until its items have one). */
    val goalReferenceIdFlow: StateFlow<Uuid> = MutableStateFlow(MISSING_UUID),
    val goalReferenceTitleFlow: StateFlow<String?> = MutableStateFlow(null),
)
