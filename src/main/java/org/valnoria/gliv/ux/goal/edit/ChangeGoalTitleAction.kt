/*
 * Callable that passes each new title string to the view model's onChangeTitle.
 */
package org.valnoria.gliv.ux.goal.edit

internal class ChangeGoalTitleAction(
    private val viewModel: GoalEditViewModel,
): (String) -> Unit {

    override fun invoke(title: String) = viewModel.onChangeTitle(title)

}
