/*
 * Turns the household's child profiles into chips and a per-child list of the circles each child
 * is monitored in. childrenCirclesFlow feeds both childrenFlow, the chips, and circleItemsFlow,
 * the list. The list also follows the search text and the raw selection in _selectedChildFlow.
 * selectedChildFlow only resolves which chip shows as selected, falling back to the first chip,
 * while the list treats no selection as every child.
 */
package org.valnoria.gliv.ux.circle.list

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.DefaultDispatcher
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.ProfilePicturePrivacy
import org.valnoria.gliv.model.data.ProfilePublic
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.ui.util.ContextHolderImpl
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.liv.R
import org.valnoria.mobile.ext.stateInDefault

/**
 * The children's circles: for each child of the household, by name, the circles the child is a member of.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class FamilyCirclesViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope appScope: CoroutineScope,
    authenticationManager: AuthenticationManager,
    repo: CircleRepo,
    @ApplicationContext private val context: Context,
    contextHolder: ContextHolderImpl,
    @DefaultDispatcher scheduler: CoroutineDispatcher,
    @Named("isUnitTest") isUnitTest: Boolean,
    savedStateHandle: SavedStateHandle,
    userRepo: UserRepo,
    userManager: UserManager,
) : CirclesBaseViewModel(
    analytics,
    appScope,
    authenticationManager,
    repo,
    contextHolder,
    isUnitTest,
    savedStateHandle,
    "Children's Circles List",
    userRepo,
    userManager
) {
    override val pageTitleId = R.string.circles_childrens_circles

    /** Each child with the circles the child is monitored in; a new household drops the previous children's flows. */
    private val childrenCirclesFlow = repo.householdProfilesFlow()
        .flatMapLatest { profiles ->
            if (profiles.isEmpty()) flowOf(emptyList())
            else combine(profiles.map { pp -> repo.circlesMonitoredFlow(Uuid(pp.userId)).map { pp to it } }) { it.toList() }
        }

    /** The child whose chip was tapped (CircleListSelectChildAction); null or the "All" chip shows every child. */
    val _selectedChildFlow = MutableStateFlow<ChildItem?>(null)

    /** The chips: "All" first, then each child by name; null while the household has no children. */
    val childrenFlow: StateFlow<List<ChildItem>?> = childrenCirclesFlow
        .map { children ->
            children.takeIf { it.isNotEmpty() }
                ?.let { listOf(ALL_CHILDREN) + it.map { (pp, _) -> ChildItem(pp) }.sortedBy { child -> child.profile.preferredName } }
        }
        .stateInDefault(viewModelScope, null)

    /**
     * Falls back to the first chip, the "All" entry, when nothing is selected; stays null while
     * the household has no children.
     */
    val selectedChildFlow: StateFlow<ChildItem?> = combine(childrenFlow, _selectedChildFlow) { children, selected -> selected ?: children?.first() }
        .stateInDefault(viewModelScope, null)

    /**
     * Reads the raw selection rather than selectedChildFlow. Null or the "All" entry keeps every
     * child; any other chip keeps only the child with that user id. The list is built on the
     * injected dispatcher and starts empty.
     */
    override val circleItemsFlow: StateFlow<List<CircleItem>> = combine(childrenCirclesFlow, searchTextFlow, _selectedChildFlow) { children, searchText, selected ->
        buildList {
            // The description row is left out while searching.
            if (searchText.isBlank()) {
                add(CircleItem(type = CircleItem.Type.TEXT, header = context.getString(R.string.circles_childrens_circles_description)))
            }
            // Children are listed by preferred name. Example: with children Ann and Ben and Ben
            // selected, the list holds the description, Ben's header and Ben's matching circles.
            children.filter { selected == null || selected.all || it.first.userId == selected.profile.userId }.sortedBy { it.first.preferredName }.forEach { (pp, circles) ->
                add(CircleItem(type = CircleItem.Type.HEADER, header = pp.preferredName))
                // Sorting comes before filtering. A circle stays only when its memberId is the
                // child's and its name contains the search text, ignoring case. The child's header
                // is added even when none of its circles remain.
                circles
                    .sortedBy { it.name }
                    .filter { it.memberId?.uuid == pp.userId && it.name.contains(searchText, true) }
                    .forEach { add(CircleItem(type = CircleItem.Type.ITEM, circleSummary = it, profilePublic = pp)) }
            }
        }
    }
        .flowOn(scheduler)
        .stateInDefault(viewModelScope, emptyList())

    /**
     * The first circle row, skipping the description and headers; null when no child has a
     * matching circle.
     */
    override val firstItemFlow: StateFlow<CircleItem?> = circleItemsFlow
        .map { items -> items.firstOrNull { it.type == CircleItem.Type.ITEM } }
        .stateInDefault(viewModelScope, null)

    /**
     * As one shared instance with all set, the "All" entry is recognised in circleItemsFlow by
     * that flag rather than by its empty profile.
     */
    companion object {
        /** The "All" chip's entry (its label is a string of its own; the profile matches no child). */
        private val ALL_CHILDREN = ChildItem(ProfilePublic("", null, ProfilePicturePrivacy.PRIVATE, "", "", null), all = true)
    }
}
