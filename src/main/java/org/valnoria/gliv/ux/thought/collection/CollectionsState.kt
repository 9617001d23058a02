/*
 * Groups the tag dialogs' observable flags and text with their callbacks, so one object can be
 * passed to the UI.
 */
package org.valnoria.gliv.ux.thought.collection

import kotlinx.coroutines.flow.MutableStateFlow

data class CollectionsState(
    val canSaveTagFlow: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val deletedTagFlow: MutableStateFlow<String> = MutableStateFlow(""),
    val showDuplicateTagDialogFlow: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val showNewTagDialogFlow: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val showRenameTagDialogFlow: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val tagTitleFlow: MutableStateFlow<String> = MutableStateFlow(""),

    val onDialogDuplicateTagDismiss: () -> Unit = {},
    val onDialogNewTagDismiss: () -> Unit = {},
    val onDialogRenameTagDismiss: () -> Unit = {},
    val onTagTitleChange: (String) -> Unit = {},
    val onTagCreate: () -> Unit = {},
    val onTagRename: () -> Unit = {},
)
