/*
 * Confirm callback that runs the action, then calls onDone afterwards.
 */
package org.valnoria.gliv.ux.settings.home

class ClearCachesDialogConfirm(
    private val action: () -> Unit,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
        onDone()
    }
}
