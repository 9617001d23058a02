/*
 * Chooses the panel layout from the view model's runtime type. A CirclesViewModel gets the tabbed
 * view, which reads its selection from the caller-owned selectedTab state. Changes go through
 * TabSelectedHandler, so the events view model hears of a tab switch before the state changes. Any
 * other view model gets the plain circle list with a do-nothing action.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel
import org.valnoria.gliv.ux.event.upcoming.EventsViewModel
import org.valnoria.mobile.ui.compose.hoist

/**
 * Composes the circles panel contents.
 */
private class CirclesPanelContent(
    private val viewModel: CirclesBaseViewModel<*>,
    private val modifier: Modifier,
    private val selectedCircleId: Uuid,
    private val selectedTab: MutableState<CircleTab>,
    private val eventsViewModel: EventsViewModel,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The check is an is-test, so subclasses of CirclesViewModel also take the tabbed branch.
        when (viewModel) {
            is CirclesViewModel -> {
                CirclesTabs(
                    selectedTab = hoist(selectedTab.value, TabSelectedHandler(eventsViewModel, selectedTab)),
                    modifier = modifier,
                    selectedCircleId = selectedCircleId
                )
            }
            else -> {
                CircleList(
                    viewModel = viewModel,
                    modifier = modifier,
                    selectedCircleId = selectedCircleId,
                    onAction = CircleListNoOpAction
                )
            }
        }
    }

}
