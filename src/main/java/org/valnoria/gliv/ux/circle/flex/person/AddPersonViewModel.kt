/*
 * Builds the list of home-unit people who can be added to a circle and bundles it with selection,
 * search and dialog state for the screen. Unit members become person items sorted by name. These
 * are then combined with the circle's current members, the search text and the selection into a
 * display list with letter headers. People already in the circle stay listed but disabled.
 */
package org.valnoria.gliv.ux.circle.flex.person

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.*
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.DefaultDispatcher
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.model.repository.unit.UnitRepo
import org.valnoria.gliv.ui.base.buildDialogDiscard
import org.valnoria.gliv.ux.circle.flex.FlexViewModel
import org.valnoria.gliv.ux.circle.flex.PersonItem
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class AddPersonViewModel @Inject constructor(
    analytics: Analytics,
    circleRepo: CircleRepo,
    @DefaultDispatcher scheduler: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
    unitRepo: UnitRepo,
    userRepo: UserRepo,
) : FlexViewModel(analytics, circleRepo, savedStateHandle, "Add Person to Circle", userRepo) {

    /**
     * True once at least one id is selected; starts false before the first emission.
     */
    private val isAnySelectedFlow = selectedIdsFlow.map { it.isNotEmpty() }.stateInDefault(viewModelScope, false)

    /**
     * flatMapLatest drops the old circle's flow whenever the circle id changes.
     */
    private val circleFlow = circleIdFlow.flatMapLatest { circleId -> circleRepo.circleFlow(circleId) }

    // All members of the home unit, sorted by name
    private val personItemsFlow: StateFlow<List<PersonItem>> = combine(
        homeUnitCircleIdFlow.flatMapLatest { unitCircleId -> unitCircleId?.let { unitRepo.membersFlow(unitCircleId) } ?: flowOf(emptyList()) },
        circleFlow
    ) { members, circle ->
        members
            .map { member ->
                PersonItem(
                    type = PersonItem.Type.PERSON,
                    userId = member.userId,
                    name = member.listPreferredName,
                    renditions = member.renditions,
                    calling = member.delimitedCallings,
                )
            }
            .sortedBy { it.name }
    }
        .flowOn(scheduler)
        .debounce(1000)
        .stateInDefault(viewModelScope, emptyList())

    /**
     * selectedIdsFlow is combined only so the list re-emits when the selection changes; its value
     * is not read here.
     */
    val processedMembersFlow: StateFlow<List<PersonItem>> = combine(
        circleMembersFlow,
        personItemsFlow,
        searchTextFlow,
        selectedIdsFlow,
    ) { circleMembers, personItems, search, _ ->
        buildList {
            // Starts with no first letter, so the first person always opens a new section.
            var prevName = ""
            personItems.forEach { circleMember: PersonItem ->
                val name = circleMember.name.takeUnless { it.isBlank() } ?: "_"
                val calling = circleMember.calling?.takeUnless { it.isBlank() } ?: "_"

                // Add header item if first letter changes
                if (search.isBlank() && name.first() != prevName.firstOrNull()) {
                    add(PersonItem(PersonItem.Type.HEADER, name = name.first().toString()))
                }
                prevName = name

                // Circle members and PersonItem both hold the userId as a Uuid.
                val isNotCircleMember = circleMembers.none { it.userId == circleMember.userId }

                // Matches either name or calling, ignoring case. For example, "bish" matches a
                // calling "Bishop" even if the name does not.
                if (search.isBlank() || name.contains(search, ignoreCase = true) || calling.contains(search, ignoreCase = true)) {
                    add(
                        PersonItem(
                            circleMember.type,
                            userId = circleMember.userId,
                            name = circleMember.name,
                            renditions = circleMember.renditions,
                            calling = circleMember.calling,
                            enabled = isNotCircleMember
                        )
                    )
                }
            }
        }
    }
        .flowOn(scheduler)
        .stateInDefault(viewModelScope, emptyList())

    /**
     * The discard lambda shows a dialog that closes on cancel, and on confirm closes it and then
     * calls tryFinish.
     */
    val uiState = AddPersonState(
        isAnySelectedFlow,
        helperDelegate.dialogUiStateFlow,
        processedMembersFlow,
        searchTextFlow,
        selectedIdsFlow,
        { item -> selectedIdsFlow.value.contains(item.userId) },
        ::onItemClick,
        { newSearchText -> _searchTextFlow.value = newSearchText },
        ::tryCommit,
        { tryFinish -> setDialogUiState(buildDialogDiscard({ setDialogUiState(null) }, { setDialogUiState(null); tryFinish() })) }
    )

    /**
     * Searches only the displayed list, so a person hidden by the search filter, or any id that is
     * not a Uuid, throws.
     */
    override fun getItem(itemId: Any) =
        processedMembersFlow.value.firstOrNull { it.userId == itemId as? Uuid } ?: error("item $itemId not found")
}
