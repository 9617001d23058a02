/*
 * Dispatches on id. For 0 it closes the date-time picker, which requires viewModel to be an
 * EventEditViewModel. For any other id it pops the back stack through Navigator, doing nothing
 * when viewModel is null.
 */
package org.valnoria.gliv.ux.event.edit

import org.valnoria.gliv.ui.base.Navigator

internal class EventEditViewModelNavigationLambda(
    private val viewModel: Any,
    private val id: Int,
) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> (viewModel as EventEditViewModel).closeSelectDateTimeDialog()
            else -> (viewModel as Navigator?)?.popBackStack()
        }
    }
}
