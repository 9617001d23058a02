/*
 * Parcelable UI state for the thought panels: the shown list, selected thought, tag and the list
 * to restore after a search.
 */
package org.valnoria.gliv.ux.thought.home

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.valnoria.gliv.model.data.Uuid

@Parcelize
data class ThoughtPanelsState(
    val previousListState: ThoughtList? = null,
    val tagId: Uuid? = null,
    val tagName: String = "",
    val thoughtId: Uuid? = null,
    val thoughtList: ThoughtList = ThoughtList.Main,
) : Parcelable {
    fun selectThought(thoughtId: Uuid?) = copy(previousListState = this.previousListState, thoughtId = thoughtId)
    /**
     * Search lists return to previousListState (TagList if unset) with no thought; otherwise
     * canNavigateBack only clears the thought, else everything resets to defaults, the Main list.
     */
    fun goBack(canNavigateBack: Boolean) = if (thoughtList == ThoughtList.Search || thoughtList == ThoughtList.CollectionSearch) {
        copy(previousListState = this.previousListState, thoughtId = null, thoughtList = this.previousListState ?: ThoughtList.TagList)
    } else if (canNavigateBack) {
        copy(thoughtId = null)
    } else {
        ThoughtPanelsState()
    }
}
