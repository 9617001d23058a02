/*
 * Builds the list of people who can be added to a circle. Home-unit members are joined with
 * profile pictures that the circle's privacy allows and sorted by name. The result is then merged
 * with the circle's current members and the search text into a state flow the screen observes.
 * Selecting a person updates the title with the number selected.
 */
package org.valnoria.gliv.ux.circle.flex

import android.app.Application
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.gliv.R
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.UnitApi
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.ProfilePicturePrivacy
import org.valnoria.gliv.ui.util.Selectable
import org.valnoria.gliv.util.ext.asStateFlow
import org.valnoria.gliv.util.ext.flowOnDefault

class AddPersonViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    analytics: Analytics,
    app: Application,
    circleApi: CircleApi,
    unitApi: UnitApi,
    userApi: UserApi,
) : FlexViewModel(savedStateHandle, analytics, app, circleApi, unitApi, userApi) {
    override val initialTitle = app.getString(R.string.circle_add_person)
    /**
     * Any selected person counts as an unsaved change.
     */
    override val hasUnsavedChanges: Boolean
        get() = selectedFlow.value.isNotEmpty()

    /**
     * transformLatest cancels the previous circle's flow whenever the circle id changes.
     */
    private val circleFlow = circleIdFlow
        .transformLatest { emitAll(circleApi.circleFlow(it)) }

    private val unitProfilesFlow = homeUnitCircleIdFlow
        .transformLatest { emitAll(it?.let { userApi.homeUnitMembersFlow(it) } ?: emptyFlow()) }

    /**
     * With no home unit, this emits an empty list so the combine below can still produce output.
     */
    private val unitMembersFlow = homeUnitCircleIdFlow
        .transformLatest { emitAll(it?.let(unitApi::membersFlow) ?: flowOf(emptyList())) }

    /**
     * Each unit member gets at most one profile, and only when that profile's picture privacy is
     * visible under the circle's privacy. Results are debounced for one second, so bursts of
     * upstream updates produce a single list.
     */
    private val personItemsFlow = combine(
        unitMembersFlow,
        unitProfilesFlow,
        circleFlow,
    ) { unitMembers, unitProfiles, circle ->
        unitMembers.map { unitMember ->
            val unitProfile = unitProfiles.firstOrNull {
                // A circle that has not loaded yet is treated as PUBLIC for this check.
                it.userId == unitMember.userId && ProfilePicturePrivacy.canSee(
                    it.renditionsPrivacy,
                    circle?.privacy ?: ProfilePicturePrivacy.PUBLIC
                )
            }
            PersonItem(
                type = PersonItem.Type.PERSON,
                userId = unitMember.userId,
                name = unitMember.listPreferredName,
                renditions = unitProfile?.renditions,
                calling = unitMember.delimitedCallings(),
            )
        }.sortedBy { it.name }
    }
        .flowOnDefault()
        .debounce(1000L)

    /**
     * Starts as an empty list. getItem and selectedIndex read its current value, so they find
     * nothing until the first list is produced.
     */
    val processedMembersFlow = combine(
        circleMembersFlow,
        personItemsFlow,
        searchTextFlow
    ) { circleMembers, unitMembers, searchText ->
        processMembers(circleMembers, unitMembers, searchText)
    }
        .flowOnDefault()
        .asStateFlow(emptyList(), viewModelScope)

    /**
     * A null or blank calling hides the calling line.
     */
    fun callingVisibility(item: PersonItem): Int =
        if (item.calling.orEmpty().isNotBlank()) View.VISIBLE else View.GONE

    override fun onItemClicked(item: Selectable) {
        super.onItemClicked(item)
        // The title is rebuilt after the base class has changed the selection, so the count is
        // current.
        updateTitle()
    }

    private fun updateTitle() {
        val count = selectedFlow.value.size
        titleFlow.value =
            if (count > 0) {
                // For example, three selected people pass 3 into the format string. Zero falls
                // back to the initial title.
                app.getString(R.string.circle_add_selected, count)
            } else {
                initialTitle
            }
    }

    override fun getItem(item: Selectable): Selectable? {
        item as PersonItem
        return processedMembersFlow.value.firstOrNull { it.userId == item.userId }
    }

    override fun selectedIndex(item: Selectable): Int? {
        // indexOf relies on PersonItem equality. A missing item gives -1, which becomes null.
        return processedMembersFlow.value.indexOf(item).takeIf { it >= 0 }
    }

    private fun processMembers(
        circleMembers: Collection<Circle.Member>,
        personItems: List<PersonItem>,
        searchText: String
    ): List<PersonItem> {
        // The title is also refreshed on every list recompute.
        updateTitle()
        val sorted = mutableListOf<PersonItem>()
        var lastLetter: String? = null
        val locale = Locale.getDefault()
        val isFiltered = searchText.isNotBlank()
        val upperSearchText = searchText.uppercase(locale)
        personItems.forEach { item ->
            val upperName = item.name.uppercase(locale).ifBlank { "_" }
            // A null or blank calling becomes "_", so the contains check below always has a
            // string.
            val upperCalling = item?.calling?.uppercase(locale)?.ifBlank { null } ?: "_"
            // Unfiltered lists get a letter header before each new initial
            if (!isFiltered) {
                val letter = upperName.substring(0, 1)
                if (letter != lastLetter) {
                    lastLetter = letter
                    sorted += PersonItem(
                        type = PersonItem.Type.HEADER,
                        name = letter,
                    )
                }
            }

            // People already in the circle stay in the list but are disabled.
            item.enabled = circleMembers.none { it.userId == item.userId }
            // Matching is a case-insensitive substring test on name or calling. For example, "an"
            // matches "Dana".
            if (!isFiltered || (upperName.contains(upperSearchText) || upperCalling.contains(upperSearchText))) {
                sorted += item
            }
        }
        return sorted
    }
}
