/*
 * Confirm handler that asks the fragment's view model to delete the event, then leaves the screen
 * by popping the back stack.
 */
package org.valnoria.gliv.ux.event

internal class EditEventDeleteConfirmAction(
    private val fragment: EditEventFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.eventDelete()
        fragment.popBackStack()
    }
}
