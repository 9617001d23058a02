/*
 * Callable that forwards a dialog okay click to the view model.
 */
package org.valnoria.gliv.ux.goal.edit

internal class DialogOkayClickAction(
    private val viewModel: GoalEditViewModel,
): () -> Unit {

    override fun invoke() = viewModel.onDialogOkayClick()

}
