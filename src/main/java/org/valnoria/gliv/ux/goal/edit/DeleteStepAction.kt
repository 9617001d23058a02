/*
 * Callable that runs the dismiss callback first, then triggers the hoisted step reflection note's
 * own action.
 */
package org.valnoria.gliv.ux.goal.edit

import org.valnoria.gliv.model.data.StepReflectionNote
import org.valnoria.mobile.ui.compose.Hoisted

internal class DeleteStepAction(
    private val onDismiss: () -> Unit,
    private val item: Hoisted<StepReflectionNote>,
): () -> Unit {

    override fun invoke() {
        onDismiss()
        item.onAction()
    }

}
