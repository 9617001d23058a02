/*
 * Recompose callback that calls EventListSection again with the events, modifier, empty state,
 * title, see-more, RSVP and selection callbacks, and list state captured at construction.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.event.home.EventHomeStateKtExternalSyntheticLambda1

class EventsPanelKtExternalSyntheticLambda8(
    val events: List<*>,
    val modifier: Modifier,
    val emptyState: EmptyState,
    val title: String,
    val onSeeMore: EventHomeStateKtExternalSyntheticLambda1,
    val onRsvpChange: Function2<*, *, *>,
    val onEventSelected: EventsViewModelExternalSyntheticLambda3,
    val allActivitiesListState: EventsViewModelGetAllActivitiesListState1,
    changed: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // The flags come from the fixed value 49; the constructor's changed value is not stored
        // and changedArg is not read.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49)
        // Composer and flags go last here, whereas ActivityIdeasSection takes them first.
        EventsPanelKt.EventListSection_sfzuF5k(
            events,
            modifier,
            emptyState,
            title,
            onSeeMore,
            onRsvpChange,
            onEventSelected,
            allActivitiesListState,
            composer,
            updateChangedFlags
        )
        return Unit
    }
}
