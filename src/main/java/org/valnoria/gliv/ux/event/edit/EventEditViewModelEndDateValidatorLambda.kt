/*
 * Checks an end date in milliseconds with the view model's shared minimumDateValidator and returns
 * its result.
 */
package org.valnoria.gliv.ux.event.edit

internal class EventEditViewModelEndDateValidatorLambda(
    private val viewModel: EventEditViewModel,
) : (Long) -> Boolean {
    override fun invoke(millis: Long): Boolean = EventEditViewModel.minimumDateValidator(millis)
}
