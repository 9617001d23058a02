package org.valnoria.gliv.ux.thought.detail

import androidx.compose.runtime.Stable
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDateTime

/**
 * Screen state is exposed as separate flows so each field can update on its own; the Mutable ones
 * are also written by the screen.
 */
@Stable
data class ThoughtDetailState(
    val creationDateFlow: StateFlow<LocalDateTime?>,
    val descriptionFlow: StateFlow<String?>,
    val isAllDayFlow: StateFlow<Boolean>,
    val isChangedFlow: MutableStateFlow<Boolean>,
    val isDeletingFlow: MutableStateFlow<Boolean>,
    val isMine: Boolean,
    val noteId: String,
    val noteItemsFlow: StateFlow<List<*>?>,
    val selectedTagFlow: MutableStateFlow<Any?>,
    val showDescriptionFlow: StateFlow<Boolean>,
    val titleFlow: StateFlow<String?>,
    val onDelete: () -> Unit,
    val onSavedStateHandle: (SavedStateHandle) -> Unit,
    val onShare: (() -> Unit)? = null,
    val onStart: (() -> Unit)? = null,
    val onStop: (() -> Unit)? = null,
)
