/*
 * Bundles the read-only flows and the callbacks for an add-to-collection screen, so a screen reads
 * its state from the StateFlows and reports user actions through the lambdas.
 */
package org.valnoria.gliv.ux.thought.addtocollection

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.TagPlus
import org.valnoria.gliv.ux.thought.collection.CollectionsState

data class AddToCollectionState(
    val allTagsFlow: StateFlow<List<TagPlus>>,
    val canSaveFlow: StateFlow<Boolean>,
    val collectionsState: CollectionsState,
    val selectedTagFlow: StateFlow<TagPlus?>,
    val showMovePageTitleFlow: StateFlow<Boolean>,
    val onBack: () -> Unit,
    val onClear: () -> Unit,
    val onSave: () -> Unit,
    val onTagCreateClick: () -> Unit,
    val onToggle: (TagPlus) -> Unit
) {
    /**
     * Fills each flow with a MutableStateFlow holding an empty, false or null value and each
     * callback with a no-op, so the state can be built without any backing source.
     */
    constructor() : this(
        allTagsFlow = MutableStateFlow(emptyList()),
        canSaveFlow = MutableStateFlow(false),
        collectionsState = CollectionsState(),
        selectedTagFlow = MutableStateFlow(null),
        showMovePageTitleFlow = MutableStateFlow(false),
        onBack = {},
        onClear = {},
        onSave = {},
        onTagCreateClick = {},
        onToggle = {},
    )
}
