package org.valnoria.gliv.model.repository

import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.AdministrationItem
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.CirclePlus
import org.valnoria.gliv.model.data.CircleRole
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.MemberStatus
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.ProfilePublic
import org.valnoria.gliv.model.data.UnreadCount
import org.valnoria.gliv.model.data.UserInfo
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.uuidToString
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.webservice.firebase.AdministeredCircleIdsFlow
import org.valnoria.gliv.model.webservice.firebase.CircleHouseholdProfilesFlow
import org.valnoria.gliv.model.webservice.firebase.CircleIdsFlow
import org.valnoria.gliv.model.webservice.firebase.CircleLastViewedMappedFlow
import org.valnoria.gliv.model.webservice.firebase.CircleNoticePrefSetFailure
import org.valnoria.gliv.model.webservice.firebase.CircleNoticePrefSetSuccess
import org.valnoria.gliv.model.webservice.firebase.CirclePlusFlowFactory
import org.valnoria.gliv.model.webservice.firebase.CircleNoticePrefsFlowFactory
import org.valnoria.gliv.model.webservice.firebase.CircleService
import org.valnoria.gliv.model.webservice.firebase.CircleService.Companion.circleSummaries
import org.valnoria.gliv.model.webservice.firebase.CircleSortQueries
import org.valnoria.gliv.model.webservice.firebase.CircleUnitLeaderFlow
import org.valnoria.gliv.model.webservice.firebase.MemberRolesFlowCollector
import org.valnoria.gliv.model.webservice.firebase.MembersFlow
import org.valnoria.gliv.model.webservice.firebase.PostService
import org.valnoria.gliv.model.webservice.firebase.PrefsService
import org.valnoria.gliv.model.webservice.firebase.ReportedFlowTransform
import org.valnoria.gliv.model.webservice.firebase.UserService
import org.valnoria.gliv.model.webservice.gliv.FlexibleChanges
import org.valnoria.gliv.model.webservice.gliv.GlivService
import org.valnoria.gliv.model.webservice.gliv.GlivWsApi
import org.valnoria.gliv.model.webservice.gliv.getInvitableCircles
import org.valnoria.gliv.model.webservice.gliv.getRestrictedUsers
import org.valnoria.gliv.model.webservice.gliv.reportPost
import org.valnoria.gliv.model.webservice.gliv.userRestrictionUpdate
import org.valnoria.gliv.model.webservice.firebase.util.documentFlow
import org.valnoria.gliv.model.webservice.firebase.util.getStrings
import org.valnoria.gliv.ux.circle.report.ReportReasons
import org.valnoria.mobile.flow.RefreshFlow

/**
 * Circles of the signed-in account (and of the household members it monitors), read from
 * Firestore through [CircleService], with the circle writes that go through the gliv service.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Singleton
class CircleRepo @Inject constructor(
    private val analytics: Analytics,
    @AppScope private val appScope: CoroutineScope,
    val circleService: CircleService,
    val dbManager: UserDatabaseWrapper,
    eventRepo: EventRepo,
    private val glivService: GlivService,
    private val postService: PostService,
    private val prefsService: PrefsService,
    private val remoteConfig: RemoteConfig,
    private val userManager: UserManager,
    private val userService: UserService,
) : CircleApi {

    /** The feed on screen, as its id string (a thread's, else its circle's); null when no feed is shown. */
    var feedInView: String? = null

    var settingUpCircles = false

    /** Refreshed whenever read state changes, so the unread badges are counted again. */
    val badgeRefreshFlow = RefreshFlow()

    init {
        // Hands this repo to eventRepo at construction, so eventRepo can reach circle data without
        // a constructor cycle.
        eventRepo.circleRepo = this
    }

    // The user document of [userId], or of the signed-in account when userId is null; null while
    // nobody is signed in.
    private fun userDocFlow(userId: Uuid?) =
        if (userId != null) {
            userService.userDocFlow(userId)
        } else {
            userManager.accountUserIdFlow.flatMapLatest { accountUserId ->
                accountUserId?.let { userService.userDocFlow(it) } ?: flowOf(null)
            }
        }

    /** Circles listed on the user's document with the given status; a null status keeps all. */
    fun circleSummariesFlow(status: MemberStatus?, userId: Uuid? = null): Flow<List<CircleSummary>> =
        userDocFlow(userId).map { it.circleSummaries(status) }

    /**
     * Counted again whenever the account's circlesLastViewed times change or [badgeRefreshFlow]
     * fires, over the circles [CircleService.circleIdsCountable] gives.
     */
    override val unreadCountsFlow: Flow<Collection<UnreadCount>> =
        userManager.accountUserIdFlow.flatMapLatest { userId ->
            if (userId == null) return@flatMapLatest flowOf(emptyList())
            combine(
                CircleLastViewedMappedFlow(userService.userDataDocFlow(userId), circleService),
                badgeRefreshFlow,
            ) { lastViewed, _ -> lastViewed }
                .mapLatest { lastViewed ->
                    circleService.circleIdsCountable().map { circleId ->
                        UnreadCount(Uuid(circleId), postService.unreadCount(Uuid(circleId), lastViewed[circleId]))
                    }
                }
        }

    fun circlesJoinedFlow(userId: Uuid? = null): Flow<List<CircleSummary>> =
        circleSummariesFlow(MemberStatus.JOINED, userId)

    override fun circlesMonitoredFlow(userId: Uuid): Flow<List<CircleSummary>> =
        circleSummariesFlow(null, userId)

    /** The newest post's preview of each circle the signed-in account joined, newest first. */
    fun circlesSortFlow(): Flow<List<CircleApi.CirclePreview>> =
        CircleIdsFlow(userDocFlow(null), circleService).transformLatest { CircleSortQueries(circleService)(this, it) }

    /** The unit circles the account may share with or invite to; empty when the service can't tell. */
    suspend fun circlesInvitableGet(): List<CircleSummary> = glivService.getInvitableCircles().circles.orEmpty()

    /** The household members of the signed-in account. */
    fun householdProfilesFlow(): Flow<List<ProfilePublic>> =
        CircleHouseholdProfilesFlow(userDocFlow(null), circleService)

    /** True while any circle of the account gives it a unit, stake or young adult leader role. */
    fun isUnitLeaderFlow(): Flow<Boolean> = CircleUnitLeaderFlow(circleSummariesFlow(null))

    /** The account's roles in the circle; empty while nobody is signed in. */
    fun memberRolesFlow(circleId: Uuid): Flow<List<CircleRole>> = flow {
        userDocFlow(null).collect(MemberRolesFlowCollector(this, circleId.uuid))
    }

    /** Posts reported in the circles the account owns. */
    fun reportedFlow(): Flow<List<AdministrationItem>> =
        AdministeredCircleIdsFlow(circlesJoinedFlow()).flatMapLatest { circleIds ->
            flow { with(ReportedFlowTransform(circleService)) { invoke(circleIds) } }
        }

    suspend fun circleGet(circleId: Uuid): Circle? = circleService.circleGet(circleId)

    fun circleFlow(circleId: Uuid): Flow<Circle?> = circleService.circleFlow(circleId)

    fun circleNameFlow(circleId: Uuid): Flow<String?> = circleFlow(circleId).map { it?.name }

    fun circlePlusFlow(circleId: Uuid, userId: Uuid): Flow<CirclePlus?> =
        circleService.connectedFlow(null, CirclePlusFlowFactory(circleService, circleId.uuid, userId.uuid))

    fun membersFlow(circleId: Uuid): Flow<Collection<Circle.Member>> = MembersFlow(circleFlow(circleId))

    fun memberLeave(circleId: Uuid): Job = appScope.launch {
        circleService.memberLeave(circleId)
        analytics.postEvent("circle-leave")
    }

    fun circleLastViewedSet(circleId: Uuid, timestamp: Timestamp?): Job = appScope.launch {
        circleService.circlesLastViewedSet(circleId, timestamp)
    }

    fun repliesSeenAdd(userId: Uuid, threadId: Uuid, timestamp: Timestamp) {
        prefsService.repliesSeenAdd(userId, threadId, timestamp)
    }

    fun respondReportsClear(circleId: Uuid, postId: Uuid) = postService.respondReportsClear(circleId, postId)

    /**
     * Records the account's report of a post on its response document (the account's id in "reports", its
     * reasons under "reasons") and tells the gliv service.
     */
    fun respondReport(post: Post, reasons: List<ReportReasons>): Job = appScope.launch {
        val userId = userManager.accountUserId ?: return@launch
        postService.responseRef(post.circleId, post.id).set(
            mapOf(
                "timestamp" to post.timestamp,
                "reports" to FieldValue.arrayUnion(userId.uuid),
                "reasons" to mapOf(userId.uuid to reasons.map { it.name }),
            ),
            SetOptions.merge(),
        )
        glivService.reportPost(post.circleId.uuid, circleGet(post.circleId)?.name.orEmpty(), userService.localPreferredName.orEmpty(), post.preferredName)
    }

    /** Public profiles of the members who reported the post (the response document's "reports" ids). */
    fun responseReportsFlow(circleId: Uuid, postId: Uuid): Flow<List<ProfilePublic>> =
        documentFlow(postService.responseRef(circleId, postId), "responseReportsFlow").map { doc ->
            doc.getStrings("reports").orEmpty().mapNotNull { circleService.profileGet(Uuid(it)) }
        }

    /** The reasons each reporter gave, by reporter id (the response document's "reasons" map). */
    fun responseFlow(circleId: Uuid, postId: Uuid): Flow<Map<Uuid, List<ReportReasons>>> =
        documentFlow(postService.responseRef(circleId, postId), "responseFlow").map { doc ->
            (doc.get("reasons") as? Map<*, *>).orEmpty().entries.associate { (userId, reasons) ->
                Uuid(userId.toString()) to (reasons as? List<*>).orEmpty()
                    .mapNotNull { reason -> ReportReasons.entries.firstOrNull { it.name == reason } }
            }
        }

    /**
     * Stores a note shared in the circle locally, unless it is stored already.
     */
    override suspend fun noteLoad(circleId: Uuid, noteId: Uuid) {
        if (dbManager.database.noteDao().findFlow(noteId).first() != null) return
        postService.notePlusGet(circleId, noteId)?.let { notePlus ->
            notePlus.items.forEach { dbManager.database.noteItemDao().save(it) }
            dbManager.database.noteDao().save(notePlus.note)
        }
    }

    suspend fun postPlusGet(circle: Circle, postId: Uuid, userId: Uuid?) = postService.postPlusGet(circle, postId, userId, hasNote = false)

    /** True when the server took the restriction change. */
    suspend fun circleRestrictionSet(userId: Uuid, status: GlivWsApi.RestrictionStatus): Boolean =
        glivService.userRestrictionUpdate(userId.uuid, status)

    suspend fun updateFlexibleChanges(circleId: Uuid, flexibleChanges: FlexibleChanges): Boolean =
        glivService.updateFlexibleChanges(circleId.uuid, flexibleChanges)

    /** Restricted members whose access the account, as their leader, may restore or decline; read once per collection. */
    val restrictedUsersFlow: Flow<List<UserInfo>> = flow { emit(glivService.getRestrictedUsers()) }

    /** How many items wait for the account as administrator: reported posts and restricted members. */
    val circleAdministratorCountFlow: Flow<Int> =
        combine(reportedFlow(), restrictedUsersFlow) { reported, restricted -> reported.size + restricted.size }

    /** Turns the circle's notifications on or off in the account's notification preferences. */
    fun circleNoticePrefSet(circleId: Uuid, notifyPref: Boolean) {
        val data = mapOf(
            "notificationPreferences" to mapOf(circleId.uuidToString() to notifyPref),
            "modified" to FieldValue.serverTimestamp(),
        )
        circleService.userService.userDataRef()
            .set(data, SetOptions.merge())
            .addOnSuccessListener(CircleNoticePrefSetSuccess(circleId, notifyPref))
            .addOnFailureListener(CircleNoticePrefSetFailure(circleId, notifyPref))
    }

    /** Whether notifications are on, by circle, as the account set them; circles not in the map use the default. */
    fun circleNoticePrefsFlow(): Flow<Map<Uuid, Boolean>> = userManager.accountUserIdFlow.flatMapLatest { userId ->
        if (userId == null) flowOf(emptyMap()) else CircleNoticePrefsFlowFactory(circleService)(userId)
    }

    /** Saves the circle's description. */
    suspend fun circleUpdate(circleId: Uuid, description: String) = glivService.circleUpdate(circleId.uuid, description)

    /** Joins the account to the circle. */
    suspend fun memberJoin(circleId: Uuid, circleName: String?) {
        glivService.circleJoined(circleId.uuid, true)
        analytics.postEvent("circle-join", mapOf("Title" to circleName.orEmpty()))
    }

    /**
     * The ISO 639-2 code of the device locale is appended, for example "...?lang=eng" on an
     * English device.
     */
    fun codeOfConductUrl() = "${remoteConfig.getString("codeOfConductUrl")}?lang=${Locale.getDefault().isO3Language}"
}
