/*
 * Shares the current goal with its items by handing the present values of the note and item flows,
 * the view model and the context holder to the share use case.
 */
package org.valnoria.gliv.domain

import org.valnoria.gliv.ui.util.ContextHolderImpl
import org.valnoria.gliv.ux.goal.detail.GoalDetailViewModel

class GoalDetailShareNote(
    private val useCase: GoalDetailUseCase,
    private val state: NoteDetailState,
    private val model: GoalDetailViewModel,
    private val contextHolder: ContextHolderImpl,
) : (Boolean) -> Unit {
    override fun invoke(shouldShare: Boolean) {
        // The flows are read once per call, so later updates to either flow do not reach this
        // share.
        useCase.shareNoteUseCase(
            goal = state.noteFlow.value,
            reflections = state.noteItemsFlow.value,
            shouldShare = shouldShare,
            model = model,
            contextHolder = contextHolder,
        )
    }
}
