/*
 * Builds the list of circles shown for the account's household profiles. It watches the account
 * user id, switches to that user's household profiles flow, and starts one monitored-circles
 * collector per profile. Profiles and circles are cached in two maps, and every change rebuilds
 * one flat list of description text, per-profile headers and circle items into circleItemsFlow.
 * The first entry carrying a circle id also feeds the tablet redirect, and clicking an entry sends
 * a view-feed action. Collection starts from init and runs on the view model scope.
 */
package org.valnoria.gliv.ux.circle.home

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.ProfilePublic
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.ext.launchOnIO
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel
import org.valnoria.gliv.util.ext.safeCollect

class FamilyCirclesViewModel @Inject constructor(
    analytics: Analytics,
    circleApi: CircleApi,
    @ApplicationContext private val context: Context,
    @Named("isUnitTest") isUnitTest: Boolean,
    savedStateHandle: SavedStateHandle,
    userApi: UserApi,
    userManager: UserManager,
) : CirclesBaseViewModel<Unit>(
    analytics = analytics,
    circleApi = circleApi,
    isUnitTest = isUnitTest,
    savedStateHandle = savedStateHandle,
    userApi = userApi,
) {

    override val pageTitleId = R.string.circles_childrens_circles

    /**
     * Both maps are keyed by profile user id and are only touched inside
     * synchronized(childrenCircles), because the per-profile collectors write to them
     * concurrently.
     */
    private val childrenProfiles = mutableMapOf<Uuid, ProfilePublic>()
    private val childrenCircles = mutableMapOf<Uuid, Collection<CircleSummary>>()

    private val childrenProfilesFlow = userManager.accountUserIdFlow
        .flatMapLatest {
            // With no account user id an empty profile list is emitted, which empties both maps
            // and leaves at most the description in the list.
            if (it == null) flowOf(emptyList<ProfilePublic>())
            else circleApi.householdProfilesFlow(it)
        }

    override val circleItemsFlow = MutableStateFlow<List<CircleItem>>(emptyList())
    override val redirectTabletFlow = circleItemsFlow
        .map {
            // Entries whose summary or id is null are skipped, so the first circle found supplies
            // the circle and member id; an empty list yields null.
            it.firstOrNull { it.circleSummary?.id != null }
                ?.circleSummary
                ?.let { CircleUser(it.id, it.memberId) }
        }

    init {
        collectProfiles()
    }

    private fun collectProfiles(): Job = viewModelScope.launchOnIO {
        var profileJobs: Job? = null
        childrenProfilesFlow.safeCollect {
            // Cancelling the previous parent job also cancels all its child collectors for the old
            // profile list before new ones are launched.
            profileJobs?.cancel()
            synchronized(childrenCircles) {
                val ids = it.map { pp -> pp.userId }.toSet()
                // Drops entries for profiles that left the list: going from ids {A, B} to {B}
                // removes A's profile and cached circles.
                childrenProfiles.keys.retainAll(ids)
                childrenCircles.keys.retainAll(ids)
                it.forEach { pp -> childrenProfiles[pp.userId] = pp }
                // Rebuilding here applies removals at once; newly added profiles stay hidden until
                // their circles arrive.
                combine()
            }

            profileJobs = launch {
                it.forEach { pp ->
                    launch {
                        // One collector is started per profile each time the profile list is emitted,
                        // replacing the previous ones, and each one rewrites that child's circles and
                        // rebuilds the whole list on every emission.
                        circleApi.circlesMonitoredFlow(pp.userId).safeCollect {
                            synchronized(childrenCircles) {
                                childrenCircles[pp.userId] = it
                                combine()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The defaults read the shared maps and the current searchText, so callers must hold the
     * childrenCircles lock.
     */
    private fun combine(
        profiles: Collection<ProfilePublic> = childrenProfiles.values,
        circles: Map<Uuid, Collection<CircleSummary>> = childrenCircles,
        searchText: String = this@FamilyCirclesViewModel.searchText,
    ) {
        circleItemsFlow.value = buildList {

            // The description is only shown while no search is active
            if (searchText.isBlank()) {
                add(
                    CircleItem(
                        type = CircleItem.Type.TEXT,
                        label = context.getString(R.string.circles_childrens_circles_description)
                    )
                )
            }

            profiles.asSequence()
                .sortedBy { it.preferredName }
                .forEach { pp ->
                    val filteredCircles = circles[pp.userId] ?: return@forEach

                    add(
                        CircleItem(
                            type = CircleItem.Type.HEADER,
                            label = pp.preferredName,
                        )
                    )

                    filteredCircles
                        .sortedBy { it.name }
                        .filter { it.memberId == pp.userId && it.name.contains(searchText, true) }
                        .forEach {
                            add(
                                CircleItem(
                                    type = CircleItem.Type.ITEM,
                                    circleSummary = it,
                                    userContext = pp,
                                )
                            )
                        }


                }
        }
    }

    override fun onItemClick(item: CircleItem) {
        // Entries lacking either the circle id or the member id are ignored.
        val circleId = item.circleSummary?.id ?: return
        val circleMemberId = item.circleSummary?.memberId ?: return
        circlesBaseViewModelChannel.sendAsync(CirclesBaseAction.ViewCircleFeed(circleId, circleMemberId))
    }

}
