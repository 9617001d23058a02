/*
 * Callable that sets the view model's showDialogCancel flag to false.
 */
package org.valnoria.gliv.ux.goal.edit

internal class HideDialogCancelAction(
    private val viewModel: GoalEditViewModel,
): () -> Unit {

    override fun invoke() {
        viewModel.showDialogCancel = false
    }

}
