/*
 * Builds the state for a screen that shows one circle post, its author and, for circle admins, the
 * reports filed against it. A route passes circle and post ids to uiState, which writes them into
 * postDataFlow. The post, the report, response and circle-membership flows all restart from that
 * value. A combine step merges them into an ordered item list and also sets the admin and
 * options-visibility flags. The ignore and remove actions read the current ids or post, call the
 * repositories and then leave the screen.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.DefaultDispatcher
import org.valnoria.gliv.model.api.PostApi
import org.valnoria.gliv.model.data.CirclePlus
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.ProfilePublic
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.notification.NotifyManager
import org.valnoria.gliv.ux.circle.feed.PostItem
import org.valnoria.gliv.ux.circle.report.ReportReasons
import org.valnoria.liv.R
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class PostDetailViewModel @Inject constructor(
    analytics: Analytics,
    val circleApi: CircleRepo,
    @DefaultDispatcher scheduler: CoroutineDispatcher,
    val notifyManager: NotifyManager,
    val postApi: PostApi,
    val userApi: UserRepo,
    val userManager: UserManager,
) : BaseViewModel(analytics, "Circle Post Detail") {
    /**
     * Starts with MISSING_UUID for both ids until uiState writes the real pair, so every flow
     * below first runs against those ids.
     */
    private val postDataFlow = MutableStateFlow<PostData?>(PostData(MISSING_UUID, MISSING_UUID))
    /**
     * flatMapLatest fetches the post once per id pair, and a newer pair cancels a fetch still
     * running; the value stays null until the first result.
     */
    private val postFlow: StateFlow<Post?> =
        postDataFlow
            .filterNotNull()
            .flatMapLatest { flow { emit(postApi.postGet(it.circleId, it.postId)) } }
            .onEach { post -> if (post == null) return@onEach }
            .flowOn(Dispatchers.Main)
            .stateInDefault(viewModelScope, null)

    /**
     * Emits only after both the post and its author's circle profile are non-null, so the item
     * list waits for both.
     */
    private val postUserFlow: Flow<ProfilePublic?> =
        postFlow
            .filterNotNull()
            .flatMapLatest { userApi.circleUserFlow(it.circleId, it.userId) }
            .filterNotNull()
            .map { it.toProfilePublic() }

    private val postReportsFlow =
        postDataFlow
            .filterNotNull()
            .flatMapLatest { (circleId, postId) -> circleApi.responseReportsFlow(circleId, postId) }

    private val responseFlow: Flow<Map<Uuid, List<ReportReasons>>> =
        postDataFlow
            .filterNotNull()
            .flatMapLatest { (circleId, postId) -> circleApi.responseFlow(circleId, postId) }

    /**
     * Yields null when there is no signed-in account id; CirclePlus() is the value before the
     * first emission.
     */
    private val circlePlusFlow =
        postDataFlow
            .filterNotNull()
            .flatMapLatest { (circleId, postId) ->
                userManager.accountUserId?.let { circleApi.circlePlusFlow(circleId, it) } ?: flowOf(null)
            }
            .stateInDefault(viewModelScope, CirclePlus())

    /**
     * Written only from inside the itemsFlow combine, so it changes only while that flow is
     * collected.
     */
    private val isAdministratorFlow = MutableStateFlow(false)

    private val optionsVisibilityFlow = MutableStateFlow(false)

    /**
     * combine emits only after each of the four sources has emitted once, then rebuilds the whole
     * list whenever any of them changes.
     */
    private val itemsFlow: StateFlow<List<PostItem>> =
        combine(
            postUserFlow,
            postReportsFlow,
            responseFlow,
            circlePlusFlow,
        ) { postUser, postReports, response, circlePlus ->
            val admins = circlePlus?.circle?.admins ?: emptyList()
            val isAdministrator = circlePlus?.isAdmin == true
            // A missing author returns an empty list before the two flags are written, so they
            // keep their earlier values.
            postUser ?: return@combine emptyList()

            isAdministratorFlow.value = isAdministrator

            // Example: an admin with two reports gets true here; an admin with none, or any
            // non-admin, gets false.
            val optionsVisibility = isAdministrator && postReports.isNotEmpty()
            optionsVisibilityFlow.value = optionsVisibility

            // Order is the posted header and the author, then a reported header and one row per
            // report; an admin with two reports sees five rows, anyone else sees two.
            mutableListOf<PostItem>().apply {
                add(
                    PostItem(
                        type = PostItem.Type.HEADER,
                        titleId = R.string.post_details_section_posted,
                    )
                )
                add(
                    PostItem(
                        type = PostItem.Type.MEMBER,
                        profile = postUser
                    )
                )

                if (isAdministrator && postReports.isNotEmpty()) {
                    add(
                        PostItem(
                            type = PostItem.Type.HEADER,
                            titleId = R.string.post_details_section_reported,
                        )
                    )
                    postReports.forEach { postReport ->
                        val responseTypes = response[Uuid(postReport.userId)]
                        // A reporter listed among the circle admins gets an ADMIN row, any other
                        // reporter a MEMBER row.
                        if (admins.contains(Uuid(postReport.userId))) {
                            add(
                                PostItem(
                                    PostItem.Type.ADMIN,
                                    postReport,
                                    responseTypes,
                                )
                            )
                        } else {
                            add(
                                PostItem(
                                    PostItem.Type.MEMBER,
                                    postReport,
                                    responseTypes,
                                )
                            )
                        }
                    }
                }
            }
        }
            .flowOn(scheduler)
            .stateInDefault(viewModelScope, emptyList())

    /**
     * Each call writes the ids, restarting the dependent flows, and cancels notifications for this
     * post; the returned state shares this model's flows.
     */
    fun uiState(args: PostDetailRoute): PostDetailState {
        postDataFlow.value = PostData(args.circleId, args.postId)
        notifyManager.cancelNotifications(args.postId)
        return PostDetailState(
            itemsFlow = itemsFlow,
            optionsVisibilityFlow = optionsVisibilityFlow,
            isAdministratorFlow = isAdministratorFlow,
            postFlow = postFlow,
            circlePlusFlow = circlePlusFlow,
            onIgnorePost = ::ignorePost,
            onRemovePost = ::removePost,
            circleId = args.circleId,
        )
    }

    private fun ignorePost() = viewModelScope.launch {
        analytics.postEvent("Report Circle Post Ignore")
        // postDataFlow is only ever assigned non-null values in this class, which the assertion
        // depends on.
        with(postDataFlow.value!!) {
            circleApi.respondReportsClear(circleId, postId)
        }
        // The screen closes only after the clear call returns.
        popBackStack()
    }

    private fun removePost() = viewModelScope.launch {
        // Does nothing if the post has not loaded yet.
        postFlow.value?.let { post ->
            analytics.postEvent("Report Circle Post Remove")
            postApi.postArchive(
                circleId = post.circleId,
                postId = post.id,
                shareEventId = post.shareId?.let { if (post.shareType == ShareType.EVENT) Uuid(it) else null },
                threadId = post.threadId,
            )
            popBackStack()
        }
    }

    // Circle and post currently shown
    data class PostData(val circleId: Uuid, val postId: Uuid)
}
