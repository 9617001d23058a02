/*
 * Drives a screen for choosing callings to add to a circle. Once a home unit circle id is known,
 * it loads that unit's organizations, turns them into one root Organization tree of nested
 * organizations and callings, and lists the children of whichever organization is active. The
 * first tree loaded becomes the active entity, while later loads only replace unitEntity.
 * AddCallingState gives the UI flows for visible items, selection, search and save eligibility,
 * plus callbacks for navigating, searching, selecting, committing and discarding.
 */
package org.valnoria.gliv.ux.circle.flex.calling

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.DefaultDispatcher
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.model.repository.unit.UnitRepo
import org.valnoria.gliv.model.webservice.gliv.DtoOrg
import org.valnoria.gliv.ui.base.buildDialogDiscard
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.safeLaunchIn
import org.valnoria.gliv.ux.circle.flex.FlexViewModel
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class AddCallingViewModel @Inject constructor(
    analytics: Analytics,
    circleRepo: CircleRepo,
    @DefaultDispatcher defaultDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
    unitApi: UnitRepo,
    userRepo: UserRepo,
) : FlexViewModel(
        analytics = analytics,
        circleApi = circleRepo,
        savedStateHandle = savedStateHandle,
        title = "Add Calling to Circle",
        userRepo = userRepo,
    ) {
    /**
     * Toggled by showSearch and combined into the item list, where it switches between browsing
     * children and searching.
     */
    private val isSearchVisibleFlow = MutableStateFlow(false)
    /**
     * Null until the first tree arrives, so the item list stays empty and the save flag stays
     * false until then.
     */
    private val activeEntityFlow = MutableStateFlow<Organization?>(null)

    /**
     * Latest root tree built from the repository, used only for id lookups in getItem.
     */
    var unitEntity: Organization? = null
        private set

    /**
     * Throws before the first load, or when the id is not anywhere in the tree.
     */
    override fun getItem(itemId: Any) = unitEntity?.find(itemId) ?: error("Item $itemId not found")

    val uiState: AddCallingState = run {
        // filterNotNull holds the flag at its initial false until a tree exists, then it follows
        // both the active entity and the selection.
        val isSaveableFlow = activeEntityFlow
            .filterNotNull()
            .combine(selectedIdsFlow, ::canSave)
            .stateInDefault(scope = viewModelScope, initialValue = false)
        // Any change to the four inputs rebuilds the list off the main thread.
        val flexItemsFlow = combine(activeEntityFlow, searchTextFlow, isSearchVisibleFlow, circleMembersFlow, ::getFlexItems)
            .flowOn(defaultDispatcher)
            .stateInDefault(scope = viewModelScope, initialValue = emptyList())
        AddCallingState(
            activeEntityFlow = activeEntityFlow,
            canSaveFlow = isSaveableFlow,
            flexItemsFlow = flexItemsFlow,
            isSearchVisibleFlow = isSearchVisibleFlow,
            searchTextFlow = searchTextFlow,
            selectedIdsFlow = selectedIdsFlow,
            onCountSelected = ::countSelected,
            onItemClick = ::onItemClick,
            onOrganizationClick = ::onOrganizationClick,
            onSearchChange = { _searchTextFlow.value = it },
            onShowCancelDialog = ::onShowCancelDialog,
            onShowSearch = ::showSearch,
            onTryCommit = ::tryCommit,
            onUp = ::showParent,
        )
    }

    /**
     * Saving is offered only at the root, which has no parent, and only with at least one selected
     * id.
     */
    private fun canSave(activeEntity: Entity, selectedIds: Set<Any>) = activeEntity.parent == null && selectedIds.isNotEmpty()

    private fun countSelected(organization: Organization, selectedIds: Set<Any>): Int = organization.countSelected(selectedIds)

    private fun getFlexItems(
        activeEntity: Organization?,
        searchText: String,
        isSearchVisible: Boolean,
        members: Collection<Circle.Member>,
    ): List<Entity> {
        val items: List<Entity> =
            when {
                // Without a tree there is nothing to show.
                activeEntity == null -> emptyList()
                // While browsing, the disabled flags are refreshed against the current members, so
                // callings added since the load show as taken.
                !isSearchVisible -> activeEntity.childEntities?.updateDisabled(members) ?: emptyList()
                // Search with text returns matching callings from the active entity, not just its
                // direct children.
                searchText.isNotBlank() -> activeEntity.findMatchingCallings(searchText)
                else -> activeEntity.childEntities ?: emptyList()
            }

        // Equal entries collapse to one, so a calling reached twice is listed once.
        return items.distinct()
    }

    // Recomputes the disabled flag of each calling from the current circle members: disabled once a member holds it
    private fun Iterable<Entity>.updateDisabled(members: Collection<Circle.Member>): List<Entity> =
        map { entity ->
            if (entity is Calling) {
                // Builds a changed copy, which leaves the tree held in unitEntity untouched.
                entity.copy(
                    disabled = members.any { member ->
                        member.positionData?.containsKey(entity.combinedIds) == true
                    },
                )
            } else {
                entity
            }
        }

    init {
        // flatMapLatest drops the old subscription when the home unit id changes, so only the
        // newest unit's organizations arrive.
        homeUnitCircleIdFlow
            .filterNotNull()
            .flatMapLatest { unitUuid ->
                unitApi.organizationsFlow(unitUuid)
            }.onEach { orgs ->
                val org = DtoOrg(childOrgs = orgs).toOrganization()
                unitEntity = org
                // Sets the active entity only while it is null, so refreshed data does not pull
                // the user back from a deeper organization.
                activeEntityFlow.compareAndSet(expect = null, update = org)
            }.safeLaunchIn(viewModelScope)
    }

    /**
     * Builds the tree recursively. Child organizations come first, ordered by displayOrder, then
     * callings ordered by positionTypeId. A position with no type id, translated name or unit org
     * id is skipped.
     */
    private fun DtoOrg.toOrganization(): Organization {
        val items = mutableListOf<Entity>()
        val childOrgs = childOrgs
        if (childOrgs != null) {
            items.addAll(childOrgs.sortedBy { it.displayOrder }.map { org -> org.toOrganization() })
        }
        val unitPositions = unitPositions
        if (unitPositions != null) {
            items.addAll(
                unitPositions.sortedBy { it.positionTypeId }.mapNotNull callings@ { positionInfo ->
                    val positionId = positionInfo.positionTypeId ?: return@callings null
                    val positionName = positionInfo.positionTypeNameTranslated ?: return@callings null
                    val unitOrgId = positionInfo.unitOrgId ?: return@callings null

                    // Names are joined with the default ", " separator, and the result is empty
                    // when nobody holds the calling.
                    val assigned = positionInfo.membersInCalling?.map { it.localPreferredName }?.joinToString() ?: ""
                    // Uses the members known at build time, keyed as unitOrgId:positionId, so unit
                    // org 12 with position 5 checks key "12:5".
                    val disabled = circleMembersFlow.value.any { member ->
                        member.positionData?.containsKey("$unitOrgId:$positionId") == true
                    }

                    Calling(
                        id = positionId,
                        name = positionName,
                        assigned = assigned,
                        unitOrgId = unitOrgId,
                        disabled = disabled,
                    )
                },
            )
        }

        return Organization(
            name = translatedName.preferEmpty(),
            childEntities = items,
        )
    }

    private fun onOrganizationClick(organization: Organization) {
        activeEntityFlow.value = organization
    }

    private fun onShowCancelDialog(onConfirm: () -> Unit) {
        // Dismissing and confirming both close the dialog, and only confirming runs onConfirm.
        setDialogUiState(
            buildDialogDiscard({ setDialogUiState(null) }) {
                setDialogUiState(null)
                onConfirm()
            },
        )
    }

    private fun showSearch(show: Boolean) {
        isSearchVisibleFlow.value = show
    }

    /**
     * Returns false at the root or when the parent is not an Organization, so the caller can tell
     * that no move happened.
     */
    private fun showParent() = (activeEntityFlow.value?.parent as? Organization)?.let { activeEntityFlow.value = it } != null
}
