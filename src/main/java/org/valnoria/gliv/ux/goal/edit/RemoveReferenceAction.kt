/*
 * Callable that asks the view model to remove the reference.
 */
package org.valnoria.gliv.ux.goal.edit

internal class RemoveReferenceAction(
    private val viewModel: GoalEditViewModel,
): () -> Unit {

    override fun invoke() = viewModel.removeReference()

}
