package org.valnoria.gliv.ux.goal.edit

/**
 * Starts the save without waiting on it.
 */
internal class SaveGoalEditAction(
    private val viewModel: GoalEditViewModel,
): () -> Unit {

    // The returned Job is ignored
    override fun invoke() {
        viewModel.onSave()
    }

}
