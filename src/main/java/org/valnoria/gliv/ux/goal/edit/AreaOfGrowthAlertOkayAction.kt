/*
 * Callable that runs the dismiss callback first, then the okay callback.
 */
package org.valnoria.gliv.ux.goal.edit

internal class AreaOfGrowthAlertOkayAction(
    private val onDismiss: () -> Unit,
    private val onOkay: () -> Unit
): () -> Unit {

    override fun invoke() {
        onDismiss()
        onOkay()
    }

}
