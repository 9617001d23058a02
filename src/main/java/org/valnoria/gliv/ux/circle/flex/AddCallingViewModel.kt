/*
 * Backs a screen for browsing a unit's organization tree and picking callings to add to a circle.
 * On start, and whenever the home unit changes, the unit's organizations are fetched and turned
 * into a tree of Organization and Calling entities that becomes the active entity. flexItems
 * combines the active entity, search state and circle members into the list shown. It also sets
 * the title as a side effect. showChild and showParent move through the tree by replacing
 * activeEntityFlow and sending actions that toggle search and change the navigation icon.
 */
package org.valnoria.gliv.ux.circle.flex

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import org.valnoria.gliv.R
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.UnitApi
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.data.DtoOrg
import org.valnoria.gliv.ui.ext.launchOnIO
import org.valnoria.gliv.ui.util.Selectable
import org.valnoria.gliv.util.ext.asStateFlow
import org.valnoria.gliv.util.ext.flowOnDefault
import org.valnoria.gliv.util.ext.preferEmpty

class AddCallingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    analytics: Analytics,
    app: Application,
    circleApi: CircleApi,
    unitApi: UnitApi,
    userApi: UserApi,
) : FlexViewModel(savedStateHandle, analytics, app, circleApi, unitApi, userApi) {

    override val initialTitle = app.getString(R.string.circle_add_calling)

    private val searchIsVisibleFlow = MutableStateFlow(false)
    /**
     * Starts as an unnamed, childless Organization until init replaces it, so the title falls back
     * to initialTitle before data arrives.
     */
    internal val activeEntityFlow = MutableStateFlow<Entity>(Organization(""))

    val flexItems: StateFlow<List<Entity>> = combine(activeEntityFlow, searchTextFlow, searchIsVisibleFlow, circleMembersFlow) { activeEntity, searchText, searchIsVisible, circleMembers ->
        if (searchIsVisible) {
            // While searching, blank text shows the active entity's direct children rather than
            // matches.
            if (searchText.isNotBlank()) activeEntity.findMatchingCallings(searchText) else activeEntity.childEntities.orEmpty()
        } else {
            var selectedCount = 0
            // The title shows the selection count only for an Organization with no direct Calling
            // children, and only when that Organization's selectCount is above zero.
            if (activeEntity is Organization && activeEntity.childEntities?.any { it is Calling } != true) {
                selectedCount = activeEntity.selectCount
            }
            titleFlow.value = when {
                selectedCount > 0 -> app.getString(R.string.circle_add_selected, selectedCount)
                activeEntity.name.isBlank() -> initialTitle
                else -> activeEntity.name
            }

            activeEntity.childEntities?.mapNotNull {
                it as? Calling
            }?.forEach {
                // Recomputed on every emission, so each calling is re-enabled or disabled as
                // circle membership changes: a calling is disabled when any member's positionData
                // has its toFlexibleChanges() value as a key.
                it.enabled = !circleMembers.any { member -> member.positionData?.containsKey(it.toFlexibleChanges()) == true }
            }
            activeEntity.childEntities.orEmpty()
        }
    }.flowOnDefault().asStateFlow(emptyList(), viewModelScope)

    init {
        // Load the home unit's organizations as the root entity whenever the home unit changes
        viewModelScope.launchOnIO {
            // flatMapLatest drops the previous unit's inner flow when the unit changes. A null
            // unit yields a root with no children. The inner flow's emitted lists are not read
            // here.
            homeUnitCircleIdFlow.flatMapLatest { unitId ->
                val orgs = unitId?.let { unitApi.organizationsGet(it) }
                activeEntityFlow.value = toOrganization(DtoOrg(childOrgs = orgs))
                unitId?.let { unitApi.organizationsFlow(it) } ?: flowOf(emptyList())
            }.collect()
        }
    }

    override val hasUnsavedChanges: Boolean
        get() = (activeEntityFlow.value as? Organization)?.let { it.parent == null && it.hasSelectedCallings } == true

    var searchIsVisible: Boolean
        get() = searchIsVisibleFlow.value
        set(value) {
            searchIsVisibleFlow.value = value
        }

    internal fun toOrganization(org: DtoOrg): Organization {
        val childEntities = mutableListOf<Entity>()
        // Child organizations come first, sorted by displayOrder, followed by callings sorted by
        // positionTypeId.
        org.childOrgs?.sortedBy { it.displayOrder }?.let { childOrgs ->
            childEntities.addAll(childOrgs.map { toOrganization(it) })
        }
        org.unitPositions?.sortedBy { it.positionTypeId }?.let { unitPositions ->
            childEntities.addAll(
                unitPositions.mapNotNull { calling ->
                    val positionTypeId = calling.positionTypeId
                    val positionTypeName = calling.positionTypeNameTranslated
                    val unitOrgId = calling.unitOrgId
                    // Positions lacking a type id, translated name or unit org id are dropped.
                    // Member names are joined with ", " and become an empty string when there are
                    // none.
                    if (positionTypeId != null && positionTypeName != null && unitOrgId != null) {
                        Calling(
                            positionTypeId,
                            positionTypeName,
                            calling.membersInCalling?.map { it.localPreferredName }?.joinToString().orEmpty(),
                            unitOrgId,
                        )
                    } else {
                        null
                    }
                }
            )
        }
        return Organization(org.translatedName.preferEmpty(), childEntities)
    }

    fun onOrganizationClick(item: Organization) {
        showChild(item)
    }

    override fun selectedIndex(item: Selectable): Int? {
        if (item !is Entity) return null
        // Returns null when the item is not in the list currently shown, since indexOf gives -1.
        return flexItems.value.indexOf(item).takeIf { it >= 0 }
    }

    private fun showChild(childEntity: Entity) {
        activeEntityFlow.value = childEntity
        // Search is offered only when the entity shown has no parent.
        sendAsync(FlexViewModel.FlexAction.SearchVisibility(childEntity.parent == null))
        sendAsync(FlexViewModel.FlexAction.SetNavigationIcon(R.drawable.ic_arrow_back_24))
    }

    /**
     * Returns false at the root so the caller handles back itself. Reaching the root switches the
     * icon to a check.
     */
    fun showParent(): Boolean {
        val parentEntity = activeEntityFlow.value.parent ?: return false
        activeEntityFlow.value = parentEntity
        sendAsync(FlexViewModel.FlexAction.SearchVisibility(parentEntity.parent == null))
        sendAsync(
            FlexViewModel.FlexAction.SetNavigationIcon(
                resId = if (parentEntity.parent == null)
                    R.drawable.ic_check_24
                else
                    R.drawable.ic_arrow_back_24,
            )
        )
        return true
    }
}
