/*
 * Callable that forwards a cancel request to the view model's onCancel.
 */
package org.valnoria.gliv.ux.goal.edit

internal class CancelGoalEditAction(
    private val viewModel: GoalEditViewModel,
): () -> Unit {

    override fun invoke() = viewModel.onCancel()

}
