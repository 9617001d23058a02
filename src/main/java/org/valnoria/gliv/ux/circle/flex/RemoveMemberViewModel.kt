/*
 * Builds two selectable lists from the circle's members: individually added persons, and added
 * callings grouped by position. It then turns the user's selection into one removal request. The
 * `init` block starts a collector on `circleMembersFlow` that rebuilds both lists on every
 * emission. Clicks go through the base class selection and then refresh the title with the
 * selected count. `commit` splits the selection by type, sends a single `FlexibleChanges` update
 * and posts analytics events.
 */
package org.valnoria.gliv.ux.circle.flex

import android.app.Application
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.UnitApi
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.webservice.gliv.FlexibleChanges
import org.valnoria.gliv.ui.util.Selectable
import org.valnoria.gliv.util.ext.preferEmpty

@HiltViewModel
class RemoveMemberViewModel
    @Inject
    constructor(
        savedStateHandle: SavedStateHandle,
        analytics: Analytics,
        app: Application,
        circleApi: CircleApi,
        unitApi: UnitApi,
        userApi: UserApi,
    ) : FlexViewModel(
            savedStateHandle,
            analytics,
            app,
            circleApi,
            unitApi,
            userApi,
        ) {
        // Replaced as a whole on each member emission and sorted by `primaryText`. Item ids are
        // the members' `userId` values turned into strings.
        val addedPersonsFlow = MutableStateFlow<List<RemoveMemberItem>>(emptyList())
        // Holds one item per position key. Its `secondaryText` is the holders' names joined with
        // ", ".
        val addedCallingsFlow = MutableStateFlow<List<RemoveMemberItem>>(emptyList())

        init {
            // Shows a count of 0 before anything is selected.
            titleFlow.value = app.getString(R.string.circle_add_selected, 0)

            // `collect` does not finish by itself, so the lists keep refreshing until
            // `viewModelScope` is cancelled.
            viewModelScope.launch {
                circleMembersFlow
                    .onEach { members ->
                        addedPersonsFlow.value =
                            members
                                .filter { it.isAddedPerson }
                                .map { member ->
                                    RemoveMemberItem(
                                        id = member.userId.toString(),
                                        primaryText = member.primaryField,
                                        secondaryText = app.getString(R.string.circle_member_added_by_administrator),
                                        type = FlexibleMemberTabs.PERSON,
                                        renditions = member.renditions,
                                    )
                                }.sortedBy { it.primaryText }

                        // Group added callings by position, collecting the names of the members holding each one
                        val addedCallings = mutableMapOf<String, PositionInfo>()
                        // Example: member A with positions {p1: "Clerk"} and member B with {p1:
                        // "Clerk", p2: "Leader"} give p1 → Clerk {A, B} and p2 → Leader {B}.
                        // `return@forEach` leaves only the current position entry, after
                        // `getOrPut` has already created it. So a position whose holders all lack
                        // a `preferredName` still appears, with empty secondary text.
                        members
                            .filter { it.isAddedCalling }
                            .forEach { member ->
                                member.positionData?.let { positions ->
                                    positions.entries.forEach { entry ->
                                        addedCallings
                                            .getOrPut(entry.key) { PositionInfo(entry.value, mutableSetOf()) }
                                            .members
                                            .add(
                                                member.preferredName ?: return@forEach,
                                            )
                                    }
                                }
                            }

                        // Sorting by position name sets the display order.
                        addedCallingsFlow.value =
                            addedCallings.entries
                                .map { entry ->
                                    RemoveMemberItem(
                                        id = entry.key,
                                        primaryText = entry.value.name,
                                        secondaryText = entry.value.members.joinToString(),
                                        type = FlexibleMemberTabs.CALLING,
                                    )
                                }.sortedBy { it.primaryText }
                    }.collect()
            }
        }

        override fun onItemClicked(item: Selectable) {
            super.onItemClicked(item)
            // `super.onItemClicked` runs first, so the size read here already includes this click.
            titleFlow.value = app.getString(R.string.circle_add_selected, selectedFlow.value.size)
        }

        // Only person rows show the image; calling rows hide it.
        fun urlImageVisibility(item: RemoveMemberItem) = if (item.type == FlexibleMemberTabs.PERSON) View.VISIBLE else View.GONE

        override val hasUnsavedChanges: Boolean get() = selectedFlow.value.isNotEmpty()

        // `indexOf` returns -1 for a list that lacks the item, so `max` picks the index from the
        // list that holds it. Example: absent from persons and at index 2 in callings gives
        // max(-1, 2) = 2. An item in neither list gives -1.
        override fun selectedIndex(item: Selectable) = max(addedPersonsFlow.value.indexOf(item), addedCallingsFlow.value.indexOf(item))

        override fun commit(): Boolean {
            // Selected entries that are not `RemoveMemberItem` are dropped, along with items of
            // any other type.
            val selectedItems = selectedFlow.value.filterIsInstance<RemoveMemberItem>()
            val callings = selectedItems.filter { it.type == FlexibleMemberTabs.CALLING }
            val persons = selectedItems.filter { it.type == FlexibleMemberTabs.PERSON }

            // Returns false without calling the API or analytics when nothing removable is
            // selected.
            if (callings.isEmpty() && persons.isEmpty()) {
                return false
            }

            val circleId = circleIdFlow.value
            val changes =
                FlexibleChanges(
                    updatedBy = circleId.toString(),
                    removeCallings = callings.map { it.id },
                    removeUsers = persons.map { it.id },
                )

            // Both callings and persons are removed in one request.
            circleApi.updateFlexibleChanges(circleId, changes)

            // Callings produce one event each, carrying that calling's name. Persons produce a
            // single event with only a count, so 3 persons give one event with count "3".
            for (item in callings) {
                analytics.postEvent(
                    "Remove Calling from Circle",
                    mapOf(
                        "title" to circleName.value.preferEmpty(),
                        "Calling Name" to item.primaryText,
                    ),
                )
            }
            if (persons.isNotEmpty()) {
                analytics.postEvent(
                    "Remove Member from Circle",
                    mapOf(
                        "title" to circleName.value.preferEmpty(),
                        "count" to persons.size.toString(),
                    ),
                )
            }

            return true
        }

        // `name` comes from the first entry seen for a position key. The set merges duplicate
        // holder names.
        data class PositionInfo(
            val name: String,
            val members: MutableSet<String>,
        )
    }
