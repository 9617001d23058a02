/*
 * A base view model for screens that pick people or callings for a circle. It restores the circle
 * id from saved state and exposes the circle's name, its members and the user's home unit circle
 * id as state flows, along with a set of selected item ids and the search text. Subclasses resolve
 * ids through getItem. onItemClick toggles the selection, and tryCommit sends the selected people
 * and callings as one flexible-changes update, posting analytics only on success.
 */
package org.valnoria.gliv.ux.circle.flex

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.model.webservice.gliv.FlexibleChanges
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.circle.flex.calling.Calling
import org.valnoria.gliv.ux.circle.flex.PersonItem
import org.valnoria.gliv.ux.circle.flex.remove.RemoveMemberItem
import org.valnoria.mobile.delegate.MutableNonNullSavedStateHandleDelegate
import org.valnoria.mobile.ext.stateInDefault

abstract class FlexViewModel(
    analytics: Analytics,
    protected val circleApi: CircleRepo,
    savedStateHandle: SavedStateHandle,
    title: String,
    userRepo: UserRepo,
) : BaseViewModel(analytics, title) {

    // Saved state key is the property name
    private val circleId: String by MutableNonNullSavedStateHandleDelegate(savedStateHandle, "circleId", MISSING_UUID.uuid)

    /**
     * Built once from the id read at construction, and no reference to the mutable flow is kept,
     * so it never emits a new id.
     */
    val circleIdFlow = MutableStateFlow(circleId.uuid)
        .asStateFlow()

    /**
     * The name stays null until the repository emits one for the circle.
     */
    val circleName = circleIdFlow
        .flatMapLatest { circleApi.circleNameFlow(it) }
        .stateInDefault(viewModelScope, null)

    val circleMembersFlow = circleIdFlow
        .flatMapLatest { circleApi.membersFlow(it) }
        .stateInDefault(viewModelScope, listOf())

    /**
     * A null home unit id stays null; any other value is wrapped as a Uuid.
     */
    val homeUnitCircleIdFlow = userRepo.homeUnitCircleIdFlow
        .map { it?.uuid?.let(::Uuid) }
        .stateInDefault(viewModelScope, null)

    /**
     * Ids are typed Any so that item kinds with different id types can share one set.
     */
    protected val _selectedIdsFlow: MutableStateFlow<Set<Any>> = MutableStateFlow(emptySet())
    val selectedIdsFlow = _selectedIdsFlow.asStateFlow()

    protected val _searchTextFlow = MutableStateFlow("")
    val searchTextFlow = _searchTextFlow.asStateFlow()

    /**
     * Return null for unknown ids; onItemClick then returns false and tryCommit skips them.
     */
    abstract fun getItem(itemId: Any): Any?

    open fun onItemClick(itemId: Any): Boolean {
        // RemoveMemberItem is selectable regardless of enabled, but PersonItem and Calling must be
        // enabled; other types, unknown ids and disabled items return false.
        getItem(itemId)?.let { item ->
            if (item is PersonItem && item.enabled
                || item is Calling && item.enabled
                || item is RemoveMemberItem
            ) {
                // Toggles membership: with {a} selected, clicking a gives {} and clicking b gives
                // {a, b}.
                _selectedIdsFlow.value = selectedIdsFlow.value
                    .let {
                        if (it.contains(itemId)) {
                            it - itemId
                        } else {
                            it + itemId
                        }
                    }
                return true
            }
        }
        return false
    }

    protected open suspend fun tryCommit(): Boolean {
        // Unknown ids map to null and are dropped by the type filters below, as are
        // RemoveMemberItem entries.
        val items = selectedIdsFlow.value.map { getItem(it) }

        val callings = items.filterIsInstance<Calling>()
        val personItems = items.filterIsInstance<PersonItem>()

        // With nothing to add, it returns false without calling the repository.
        if (callings.isEmpty() && personItems.isEmpty()) {
            return false
        }

        return circleApi.updateFlexibleChanges(
            circleId = circleIdFlow.value,
            flexibleChanges = FlexibleChanges(
                circleId = circleIdFlow.value.uuid,
                addUserIds = personItems.map { it.userId.uuid },
                addPositionTypeIds = callings.map { it.combinedIds }
            )
        )
            .also { result ->
                if (result) {
                    // People produce one event with their count, so three people give "3", while
                    // each calling gets its own event.
                    if (personItems.isNotEmpty()) {
                        analytics.postEvent(
                            "Add Person to Circle",
                            mapOf(
                                "Title" to circleName.value.preferEmpty(),
                                "count" to personItems.size.toString()
                            )
                        )
                    }
                    callings.forEach { calling ->
                        analytics.postEvent(
                            eventId = "Add Calling to Circle",
                            data = mapOf(
                                "Title" to circleName.value.preferEmpty(),
                                "Calling Name" to calling.name,
                            )
                        )
                    }
                }
            }
    }
}
