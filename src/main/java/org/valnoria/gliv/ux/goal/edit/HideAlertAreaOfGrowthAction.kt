/*
 * Callable that sets the view model's showAlertAreaOfGrowth flag to false.
 */
package org.valnoria.gliv.ux.goal.edit

internal class HideAlertAreaOfGrowthAction(
    private val viewModel: GoalEditViewModel,
): () -> Unit {

    override fun invoke() {
        viewModel.showAlertAreaOfGrowth = false
    }

}
