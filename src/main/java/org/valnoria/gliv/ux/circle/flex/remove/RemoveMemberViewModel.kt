/*
 * Runs a screen that removes flexible members and position holders from a circle. The init block
 * rebuilds two item lists whenever circleMembersFlow or addedByAdministratorFlow emits. Each
 * item's selected flag is copied from selectedIdsFlow at rebuild time. A click first goes to the
 * base onItemClick, and only when that returns true is the matching item's flag flipped in
 * whichever list holds it. tryCommit takes the selected items, sends a single FlexibleChanges
 * request, and posts analytics only when that request returns true.
 */
package org.valnoria.gliv.ux.circle.flex.remove

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.MemberType
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.model.webservice.gliv.FlexibleChanges
import org.valnoria.gliv.ui.base.buildDialogConfirm
import org.valnoria.gliv.ui.base.buildDialogDiscard
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.circle.flex.FlexViewModel
import org.valnoria.liv.R
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class RemoveMemberViewModel @Inject constructor(
    analytics: Analytics,
    circleRepo: CircleRepo,
    savedStateHandle: SavedStateHandle,
    userRepo: UserRepo,
) : FlexViewModel(analytics, circleRepo, savedStateHandle, "Remove from Circle", userRepo) {

    val addedPersonsFlow = MutableStateFlow<List<RemoveMemberItem>>(listOf())
    val addedCallingsFlow = MutableStateFlow<List<RemoveMemberItem>>(listOf())
    /**
     * Starts empty and is written only through setAddedByAdministrator; each person item carries
     * it as its third argument.
     */
    val addedByAdministratorFlow = MutableStateFlow("")

    /**
     * Assigned once in init, so every callback below is bound to this instance's flows.
     */
    val uiState: RemoveMemberState

    init {
        // Stays false until the first mapping runs, then is true whenever at least one id is
        // selected.
        val canSubmitFlow = selectedIdsFlow
            .map { selectedIds -> selectedIds.isNotEmpty() }
            .stateInDefault(viewModelScope, false)

        uiState = RemoveMemberState(
            addedCallingsFlow = addedCallingsFlow,
            addedPersonsFlow = addedPersonsFlow,
            canSaveFlow = canSubmitFlow,
            dialogUiStateFlow = helperDelegate.dialogUiStateFlow,
            selectedIdsFlow = selectedIdsFlow,
            onItemClick = { onItemClick(it.id) },
            onShowCancelDialog = { onConfirm -> onShowCancelDialog(onConfirm) },
            onShowRemoveDialog = { onConfirm -> onShowRemoveDialog(onConfirm) },
            onTryCommit = { tryCommit() },
            setAddedByAdministrator = { setAddedByAdministrator(it) },
        )

        // Rebuilds both lists on every member or administrator change, which replaces them with
        // fresh items whose selected flags follow the current selected ids.
        combine(circleMembersFlow, addedByAdministratorFlow) { circleMemberList, administrator ->
            val selectedIds = selectedIdsFlow.value
            // Persons are FLEXIBLE members whose positionData is null or empty. Every member that
            // has any position falls to the callings list instead, whatever its type.
            val persons = circleMemberList
                .filter { it.type == MemberType.FLEXIBLE && it.positionData.isNullOrEmpty() }
                .map { RemoveMemberItem(it.userId.uuid, it.primaryField.preferEmpty(), administrator, FlexibleMemberTab.PERSON, it.renditions) }
                .map { it.copy(selected = selectedIds.contains(it.id)) }
                .sortedBy { it.primaryText }
            addedPersonsFlow.value = persons

            // Group members holding a position by position id
            val callings = mutableMapOf<String, PositionInfo>()
            // No type filter here, so a member of any type who holds a position contributes to
            // that position's entry.
            circleMemberList
                .filter { !it.positionData.isNullOrEmpty() }
                .forEach { member ->
                    member.positionData?.forEach { (positionId, positionName) ->
                        val position = callings[positionId] ?: PositionInfo(positionName, linkedSetOf())
                        // Storing the looked-up or new PositionInfo lets later members add to the
                        // same entry, and the name from the first member seen is kept. For
                        // example, two members holding position p1 give a single p1 entry holding
                        // both preferred names. A member with a null preferredName still creates
                        // the entry but adds no name.
                        callings[positionId] = position
                        member.preferredName?.let { position.members.add(it) }
                    }
                }

            // The secondary text joins member names with the default ", " separator, so a set of
            // Ann and Bo becomes "Ann, Bo".
            val existingCallings = callings.map { RemoveMemberItem(it.key, it.value.name, it.value.members.joinToString(), FlexibleMemberTab.CALLING) }
                .map { it.copy(selected = selectedIds.contains(it.id)) }
                .sortedBy { it.primaryText }
            addedCallingsFlow.value = existingCallings
        }.launchIn(viewModelScope)
    }

    override fun onItemClick(itemId: Any): Boolean {
        val foundClick = super.onItemClick(itemId)
        if (foundClick) {
            val item = getItem(itemId)
            val addedPersons = addedPersonsFlow.value
            val addedPersonsIndex = addedPersons.indexOfFirst { it.id == itemId }
            val addedCallings = addedCallingsFlow.value
            val addedCallingsIndex = addedCallingsFlow.value.indexOfFirst { it.id == itemId }
            // Computed from the flag read before either list changes. getItem checks persons
            // first, and if both lists hold the id, both get this same value.
            val selected = !item.selected

            if (addedPersonsIndex >= 0) {
                addedPersonsFlow.value = addedPersons
                    .mapIndexed { index, item -> if (index == addedPersonsIndex) item.copy(selected = selected) else item }
            }

            if (addedCallingsIndex >= 0) {
                addedCallingsFlow.value = addedCallings
                    .mapIndexed { index, item -> if (index == addedCallingsIndex) item.copy(selected = selected) else item }
            }
        }

        return foundClick
    }

    /**
     * Intersects the lists with the selected ids, so ids not present in either list are not sent.
     * When nothing matches, the method returns false without making a request.
     */
    override suspend fun tryCommit(): Boolean {
        val selectedIds = selectedIdsFlow.value
        val addedCallings = addedCallingsFlow.value.filter { selectedIds.contains(it.id) }
        val addedPersons = addedPersonsFlow.value.filter { selectedIds.contains(it.id) }

        if (addedCallings.isEmpty() && addedPersons.isEmpty()) {
            return false
        }

        val result = circleApi.updateFlexibleChanges(
            circleId = circleIdFlow.value,
            flexibleChanges = FlexibleChanges(
                circleId = circleIdFlow.value.uuid,
                removeUserIds = addedPersons.map { it.id },
                removePositionTypeIds = addedCallings.map { it.id },
            ),
        )
        if (result) {
            // Each removed calling gets its own event named by its text, while persons produce one
            // event carrying only their count.
            addedCallings.forEach {
                analytics.postEvent("Remove Calling from Circle", mapOf("Title" to circleName.value.preferEmpty(), "Calling Name" to it.primaryText))
            }
            if (addedPersons.isNotEmpty()) {
                analytics.postEvent("Remove Member from Circle", mapOf("Title" to circleName.value.preferEmpty(), "count" to addedPersons.size.toString()))
            }
        }

        return result
    }

    /**
     * Looks in persons before callings and throws IllegalStateException when neither list holds
     * the id.
     */
    override fun getItem(itemId: Any): RemoveMemberItem =
        addedPersonsFlow.value.firstOrNull { it.id == itemId }
            ?: addedCallingsFlow.value.firstOrNull { it.id == itemId }
            ?: error("Item $itemId not found")

    /**
     * Discarding clears the dialog before running onConfirm, so the dialog is already gone when
     * the confirmed action runs.
     */
    private fun onShowCancelDialog(onConfirm: () -> Unit) {
        setDialogUiState(
            buildDialogDiscard(
                onDismiss = { dismissDialog() },
                onDiscard = {
                    setDialogUiState(null)
                    onConfirm()
                },
            ),
        )
    }

    private fun onShowRemoveDialog(onConfirm: () -> Unit) {
        setDialogUiState(
            buildDialogConfirm(
                titleResource = R.string.circle_flexible_remove_confirmation_title,
                textResource = R.string.circle_flexible_remove_confirmation_message,
                positiveButtonMessageResource = R.string.circles_remove_access_dialog_action_confirm,
                onConfirm = onConfirm,
                onDismiss = { dismissDialog() },
            ),
        )
    }

    private fun setAddedByAdministrator(administrator: String) {
        addedByAdministratorFlow.value = administrator
    }

    /**
     * Collects the member names under one position id, in first-seen order, with repeated names
     * dropped by the set.
     */
    class PositionInfo(
        val name: String,
        val members: LinkedHashSet<String>,
    )
}
