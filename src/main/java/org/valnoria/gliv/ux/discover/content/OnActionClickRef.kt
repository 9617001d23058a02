/*
 * Handles a tap on a content item by launching in the view model's scope, resolving the current
 * content reference and opening an edit screen chosen by the action's model. Activity, goal and
 * thought actions each post their own analytics event before navigating. An item with no action
 * opens the thought editor with null data. A null reference means nothing happens.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.data.NavData
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.event.edit.EventEditRoute
import org.valnoria.gliv.ux.goal.edit.GoalEditRoute
import org.valnoria.gliv.ux.thought.edit.ThoughtEditRoute

class OnActionClickRef(
    private val viewModel: DiscoverContentViewModel
) : (ContentItem) -> Unit {
    override operator fun invoke(contentItem: ContentItem) {
        viewModel.viewModelScope.launch {
            // The reference is resolved inside the coroutine; when it is null the tap has no
            // effect at all.
            val content = viewModel.reference() ?: return@launch

            // When the item has no action, no analytics event is posted and the thought editor
            // receives null data.
            val action = contentItem.action ?: run {
                viewModel.navigate(ThoughtEditRoute(viewModel.navHelper, content, null), false)
                return@launch
            }

            // Built once so each branch's analytics event carries the same item id and title.
            val analyticsProperties = mapOf(
                "item-id" to content.itemId,
                "Title" to content.title,
            )

            // Only these three model strings are handled; any other model ends the coroutine with
            // no analytics event and no navigation.
            when {
                action.model == "activityAction" -> {
                    viewModel.analytics.postEvent(
                        "Adopt an Activity",
                        analyticsProperties,
                    )

                    // A single new Uuid serves as the event id and, as a string, as the route's
                    // dataId.
                    val eventId = Uuid()
                    val route = EventEditRoute(eventId = eventId, dataId = eventId.toString())
                    val navData = NavData(action = action)
                    // The action goes through navHelper under the route's dataId before
                    // navigating, keyed by the new event id.
                    viewModel.navHelper.setData(navData, requireNotNull(route.dataId))
                    viewModel.navigate(route, false)
                }

                action.model == "goalAction" -> {
                    viewModel.analytics.postEvent(
                        "Adopt a Goal",
                        analyticsProperties,
                    )

                    // The copy takes its purpose from the item's subtext and leaves the shared
                    // action unchanged.
                    val navData = action.copy(purpose = contentItem.subtext)
                    viewModel.navigate(GoalEditRoute(viewModel.navHelper, content, navData), false)
                }

                action.model == "impressionAction" -> {
                    viewModel.analytics.postEvent(
                        "Adopt a Thought",
                        analyticsProperties,
                    )

                    // This is the same copy as in the goal branch, but it is passed to the thought
                    // editor.
                    val navData = action.copy(purpose = contentItem.subtext)
                    viewModel.navigate(ThoughtEditRoute(viewModel.navHelper, content, navData), false)
                }
            }
        }
    }
}
