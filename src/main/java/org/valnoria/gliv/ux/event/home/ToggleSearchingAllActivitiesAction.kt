/*
 * Flips the view model's searching-all-activities flag by reading its backing flow value and
 * writing back the opposite.
 */
package org.valnoria.gliv.ux.event.home

import org.valnoria.gliv.ux.event.upcoming.EventsViewModel

class ToggleSearchingAllActivitiesAction(private val model: EventsViewModel) : () -> Unit {
    override fun invoke() {
        model._searchingAllActivitiesFlow.value = !model._searchingAllActivitiesFlow.value
    }
}
