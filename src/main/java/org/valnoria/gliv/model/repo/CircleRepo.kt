/*
 * Implements the circle API by passing most reads to CircleService as flows moved onto the IO
 * dispatcher with flowOnIO, and turning writes into coroutines that return a Job. Flows tied to
 * the signed-in account are rebuilt through transformLatest whenever the account user id changes.
 * Posting combines a local note lookup, an optional image upload and circle metadata before the
 * post and its note are written. Leaving circles also clears local event-circle links through
 * EventRepo, which gets a reference back to this repo when it is built.
 */
package org.valnoria.gliv.model.repo

import com.google.firebase.Timestamp
import java.io.File
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.mgr.analytics.Analytics
import org.valnoria.gliv.mgr.notify.NotificationInfo
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.ImageApi
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.CircleAction
import org.valnoria.gliv.model.data.CirclePlus
import org.valnoria.gliv.model.data.CircleRole
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.EventPlus
import org.valnoria.gliv.model.data.JobStatus
import org.valnoria.gliv.model.data.MemberStatus
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ProfilePicturePrivacy
import org.valnoria.gliv.model.data.ProfilePublic
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.model.data.UnreadCount
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.model.data.ext.flowOnIO
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.model.db.base.DatabaseManager
import org.valnoria.gliv.model.ws.firebase.CircleService
import org.valnoria.gliv.model.ws.firebase.ImageService
import org.valnoria.gliv.model.ws.firebase.asMap
import org.valnoria.gliv.model.ws.firebase.getString
import org.valnoria.gliv.model.ws.firebase.putString
import org.valnoria.gliv.model.ws.firebase.putUuid
import org.valnoria.gliv.model.ws.gliv.FlexibleMembers
import org.valnoria.gliv.model.ws.gliv.GlivService
import org.valnoria.gliv.ux.circle.feed.ReportReason

/**
 * A singleton, so the mutable fields below are shared by every caller for the whole process. Most
 * writes run through launch on the AppScope base class, not on the caller's scope.
 */
@Singleton
class CircleRepo @Inject constructor(
    private val analytics: Analytics,
    private val circleService: CircleService,
    private val dbManager: DatabaseManager,
    private val glivService: GlivService,
    private val eventRepo: EventRepo,
    private val imageService: ImageService,
    private val noteRepo: NoteRepo,
    private val remoteConfig: RemoteConfig,
    private val userManager: UserManager,
) : AppScope(), CircleApi {

    /**
     * Kept only in memory. Of these view fields, only postInView is used here: respondReport marks
     * it as reported.
     */
    override var circleFeedInView: Uuid? = null
    override val notifications = mutableListOf<NotificationInfo>()
    override var postInView: PostPlus? = null
    /**
     * Both flags start false each time the singleton is created and are never saved by this class.
     */
    override var hasAcceptedCodeOfConduct = false
    override var settingUpCircles = false

    init {
        // Set here rather than passed into EventRepo's constructor, so each repo can reach the
        // other; memberLeave and memberLeaveAll call back into eventRepo.circleLeave.
        eventRepo.circleRepo = this
    }

    /**
     * Gives the three-letter ISO 639-2 language code of the default locale, for example "eng" for
     * an English locale.
     */
    private fun getIso3Lang() = Locale.getDefault().isO3Language

    /**
     * transformLatest cancels the previous counts flow whenever the account user changes. A null
     * user (no account) emits one empty list. postsNewCountFlow takes no user id, so it is
     * restarted to pick up the new account.
     */
    override fun getNewPostCountsFlow(): Flow<Collection<UnreadCount>> =
        userManager.getAccountUserIdFlow().transformLatest { userId ->
            if (userId == null) {
                emitAll(flowOf(emptyList()))
            } else {
                emitAll(postsNewCountFlow().flowOnIO())
            }
        }

    private fun getCurrentUserId() = userManager.accountUserId

    /**
     * Adds the device language to the remote-config URL, giving for example "<url>?lang=eng".
     */
    override fun codeOfConductUrl() = "${remoteConfig.getCodeOfConductUrl()}?lang=${getIso3Lang()}"

    // admin

    override fun reportedPostsFlow(circleId: Uuid) = circleService.reportedPostsFlow(circleId).flowOnIO()

    override fun reportedFlow(userId: Uuid) = circleService.reportedFlow(userId).flowOnIO()

    // circle

    override suspend fun circleGet(circleId: Uuid): Circle? = circleService.circleGet(circleId)

    override fun circlePlusFlow(circleId: Uuid, userId: Uuid): Flow<CirclePlus> = circleService.circlePlusFlow(
        circleId,
        userId,
    ).flowOnIO()

    override fun circleFlow(circleId: Uuid): Flow<Circle> = circleService.circleFlow(circleId).flowOnIO()

    /**
     * Keeps only the name from each circle update; a null circle gives a null name.
     */
    override fun circleNameFlow(circleId: Uuid): Flow<String?> = circleService.circleFlow(circleId)
        .map { it?.name }
        .flowOnIO()

    override suspend fun circlesGet(circleIds: List<Uuid>): List<CircleSummary> =
        circleService.circlesGet(circleIds)

    override fun circlesFlow(circleIds: List<Uuid>): Flow<Collection<CircleSummary>> =
        circleService.circlesFlow(circleIds).flowOnIO()

    override fun circlesAvailableFlow(userId: Uuid): Flow<Collection<CircleSummary>> =
        circleService.circleSummariesFlow(userId, MemberStatus.AVAILABLE).flowOnIO()

    override fun circlesJoinedFlow(userId: Uuid): Flow<Collection<CircleSummary>> =
        circleService.circleSummariesFlow(userId, MemberStatus.JOINED).flowOnIO()

    /**
     * Same service call as the two flows above, but with null in place of a MemberStatus filter.
     */
    override fun circlesMonitoredFlow(userId: Uuid): Flow<Collection<CircleSummary>> =
        circleService.circleSummariesFlow(userId, null).flowOnIO()

    override fun circlesSortFlow(userId: Uuid): Flow<Collection<Uuid>> = circleService.circlesSortFlow(userId).flowOnIO()

    /**
     * Fire-and-forget: the caller may join the returned Job to wait for the write.
     */
    override fun circleUpdateDescription(circleId: Uuid, description: String): Job = launch {
        circleService.circleUpdateDescription(circleId, description)
    }

    override suspend fun circleLastViewedGet(circleId: Uuid): Timestamp? =
        circleService.circleLastViewedGet(circleId)

    /**
     * Not wrapped in launch, because the service call already returns the Job.
     */
    override fun circleLastViewedSet(circleId: Uuid, timestamp: Timestamp?): Job = circleService.circlesLastViewedSet(circleId, timestamp)

    override fun circleLastViewedCleanup(): Job = launch { circleService.circleLastViewedCleanup() }

    /**
     * When no preference is stored, notices default to on.
     */
    override suspend fun circleNoticePrefGet(circleId: Uuid): Boolean =
        circleService.circleNoticePrefGet(circleId) ?: true

    /**
     * Called directly with no coroutine, so the caller gets no Job to wait on.
     */
    override fun circleNoticePrefSet(circleId: Uuid, notifyPref: Boolean) {
        circleService.circleNoticePrefSet(circleId, notifyPref)
    }

    override suspend fun customCircleJobsGet() = circleService.customCircleJobsGet()

    override suspend fun customCircleJobsUpdate(jobId: String, status: JobStatus) {
        circleService.customCircleJobsUpdate(jobId, status)
    }

    // flexible members

    override fun updateFlexibleMembers(flexibleMembers: FlexibleMembers): Job = GlobalScope.launch(Dispatchers.IO) {
        glivService.updateFlexibleMembers(flexibleMembers)
    }

    // member

    override fun homeUnitCircleIdFlow(userId: Uuid?): Flow<Uuid?> {
        // Without a user id the flow emits a single null and never asks the service.
        return if (userId == null) flowOf(null) else circleService.homeUnitCircleIdFlow(userId).flowOnIO()
    }

    override fun householdProfilesFlow(userId: Uuid): Flow<Collection<ProfilePublic>> =
        circleService.householdProfilesFlow(userId).flowOnIO()

    override fun isCircleAdminFlow(userId: Uuid) =
        circleService.isCircleAdminFlow(userId).flowOnIO()

    override fun isUnitLeaderFlow(userId: Uuid) =
        circleService.isUnitLeaderFlow(userId).flowOnIO()

    override fun joinedCountFlow(circleId: Uuid): Flow<Int> {
        return circleService.joinedCountFlow(circleId).flowOnIO()
    }

    override fun memberAdminToggle(circleId: Uuid, userId: Uuid): Job = launch {
    }

    override suspend fun memberGet(circleId: Uuid, userId: Uuid): Circle.Member? =
        circleService.memberGet(circleId, userId)

    override fun memberJoin(circleId: Uuid): Job = launch {
        circleService.memberJoin(circleId)
        analytics.postEvent("circle-join")
    }

    /**
     * First leaves every circle on the server and logs the event. Then, for each id returned by
     * findAllCircles in the local user database, it calls eventRepo.circleLeave. If the server
     * call throws, the local cleanup does not run.
     */
    override fun memberLeaveAll(): Job = launch {
        circleService.memberLeaveAll()
        analytics.postEvent("circles-leave-all")

        val eventIds = dbManager.getUserDb().getEventCircleDao().findAllCircles()
        eventIds.forEach { eventId ->
            eventRepo.circleLeave(eventId)
        }
    }

    /**
     * Same order as memberLeaveAll, but for one circle: server first, then analytics, then
     * eventRepo.circleLeave with the circle id.
     */
    override fun memberLeave(circleId: Uuid): Job = launch {
        circleService.memberLeave(circleId)
        analytics.postEvent("circle-leave")

        eventRepo.circleLeave(circleId)
    }

    override fun memberFlow(circleId: Uuid, userId: Uuid): Flow<Circle.Member?> {
        return circleService.memberFlow(circleId, userId).flowOnIO()
    }

    override suspend fun memberRejoinRequests(): List<Circle.Member> {
        return emptyList()
    }

    /**
     * Follows the account user like getNewPostCountsFlow. A null user gives one empty role list,
     * and a change of user cancels the roles flow of the previous user.
     */
    override fun memberRolesFlow(circleId: Uuid): Flow<List<CircleRole>> =
        userManager.getAccountUserIdFlow().transformLatest { userId ->
            if (userId == null) emitAll(flowOf(emptyList<CircleRole>())) else emitAll(
                circleService.memberRolesFlow(circleId, userId).flowOnIO(),
            )
        }

    override fun membersFlow(circleId: Uuid): Flow<Collection<Circle.Member>> =
        circleService.membersFlow(circleId).flowOnIO()

    override fun joinedFlow(circleId: Uuid): Flow<Collection<Circle.Member>> =
        circleService.joinedFlow(circleId).flowOnIO()

    override fun invitedFlow(circleId: Uuid): Flow<Collection<Circle.Member>> {
        // Gives the members from the service's availableFlow for this circle.
        return circleService.availableFlow(circleId).flowOnIO()
    }

    /**
     * A null unit circle id gives one empty list instead of a service query.
     */
    override fun unitMembersFlow(unitCircleId: Uuid?): Flow<Collection<Circle.Member>> =
        unitCircleId?.let { membersFlow(it).flowOnIO() } ?: flowOf(emptyList())

    // notes

    override suspend fun noteLoad(circleId: Uuid, noteId: Uuid) {
        // Only fetch the note from the circle when it isn't stored locally yet
        noteRepo.noteGet(noteId) ?: run {
            // Nothing is saved when the circle has no such note. Otherwise the note items are
            // saved before the note itself.
            circleService.notePlusGet(circleId, noteId)?.let { notePlus ->
                dbManager.getUserDb().getNoteItemDao().save(*notePlus.items.toTypedArray())
                dbManager.getUserDb().getNoteDao().save(notePlus.note)
            }
        }
    }

    // post/responses

    override fun postAdd(post: Post, image: File?): Job {
        // All work runs in a launched coroutine, so the caller gets only the Job back. The steps
        // are: attach note data when needed, upload the image, add circle details to the note
        // data, write the post, then write its note.
        return launch {
            // A post with no circle name is logged with an empty title.
            analytics.postEvent("circle-post", mapOf("title" to post.circleName.preferEmpty()))

            val shareId = post.shareId
            // Only IMPRESSION or GOAL shares that have a shareId and no note data yet get one
            // attached. The shareId string is turned into a Uuid to look the note up locally. A
            // missing note leaves noteData null.
            if (
                shareId != null &&
                (
                        post.shareType == ShareType.IMPRESSION ||
                                post.shareType == ShareType.GOAL
                        ) && post.noteData == null
            ) {
                post.noteData = noteRepo.notePlusGet(shareId.uuid)?.let { notePlus ->
                    notePlus.asMap
                }
            }
            // Without an image, postPass is the caller's own post object, so later changes to
            // shareId and noteData happen on it too.
            var postPass = if (image == null) {
                post
            } else {

                // Uploads the original file under the POST image type, with the circle id as the
                // guid. The renditions that come back are stored in the copied post.
                val renditions = imageService.putOriginal(
                    path = ImageApi.Type.POST,
                    file = image,
                    guid = post.circleId.toString()
                )

                // Any post with an image becomes an IMAGE share, whatever share type it had.
                post.copy(renditions = renditions, shareType = ShareType.IMAGE)
            }

            // The circle details are added only once: note data that already has a circleName is
            // left as it is.
            postPass.noteData?.let { noteData ->
                if (noteData.getString("circleName") == null) {
                    circleGet(post.circleId)?.let { circle ->
                        postPass.noteData?.let { noteData ->
                            postPass.shareId = postPass.id.toString()
                            // A copy is filled and then assigned back, so the map read above is
                            // not changed in place.
                            val newNoteData = HashMap(noteData)
                            newNoteData.putString("sourceNoteId", shareId)
                            newNoteData.putUuid("circleId", circle.id)
                            newNoteData.putString("circleName", circle.name)
                            newNoteData.putString("iconName", circle.iconName)
                            postPass.noteData = newNoteData
                        }
                    }
                }
            }

            // The post is written before its note, so postNote can store the note under the id of
            // a post that already exists.
            circleService.postAdd(postPass)

            postPass.noteData?.let { noteMap ->
                circleService.postNote(postPass.circleId, postPass.id, noteMap)
            }
        }
    }

    /**
     * Builds an EVENT post, which never meets the note lookup in postAdd. It returns the new post
     * id right away, before the launched write has finished. With no account user, a no-argument
     * Uuid() is used as the user id.
     */
    fun postAddEvent(circleId: Uuid, circleName: String, eventPlus: EventPlus): Uuid {
        val post = Post(
            circleId = circleId,
            userId = userManager.accountUserId ?: Uuid(),
            posterName = eventPlus.event.preferredName.preferEmpty(),
            circleName = circleName,
            renditions = eventPlus.event.renditions,
            shareType = ShareType.EVENT,
            shareId = eventPlus.event.id.toString(),
            title = eventPlus.event.title,
        )
        postAdd(post)
        return post.id
    }

    /**
     * An admin archive action is recorded before archiving, and only when the post refers to an
     * event.
     */
    override fun postArchive(circleId: Uuid, postId: Uuid, eventId: Uuid?) = launch {
        eventId?.let {
            circleService.adminActionAdd(CircleAction.ArchiveEventPost(circleId, postId, it))
        }
        circleService.postArchive(circleId, postId)
    }

    override fun postFlow(circleId: Uuid, postId: Uuid) =
        circleService.postFlow(circleId, postId).flowOnIO()

    override fun postsNewFlow(circleId: Uuid, privacy: ProfilePicturePrivacy, firstTimestamp: Timestamp?) =
        circleService.postsNewFlow(circleId, privacy, firstTimestamp).flowOnIO()

    /**
     * Not part of CircleApi; getNewPostCountsFlow uses it for each signed-in user.
     */
    fun postsNewCountFlow() = circleService.postsNewCountFlow().flowOnIO()

    // public profile

    override suspend fun profileGet(userId: Uuid?): ProfilePublic? = circleService.profileGet(userId)

    // responses

    override suspend fun postPlusGet(circle: Circle, postId: Uuid, userId: Uuid?) =
        circleService.postPlusGet(circle, postId, userId)

    /**
     * With no account user, a no-argument Uuid() is sent as the liker's id.
     */
    override fun respondLike(circleId: Uuid, postId: Uuid, timestamp: Timestamp): Job {
        return launch {
            circleService.respondLike(circleId, postId, timestamp, getCurrentUserId() ?: Uuid())
        }
    }

    override fun respondReport(
        circleId: Uuid,
        circleName: String,
        postId: Uuid,
        timestamp: Timestamp,
        reporterName: String,
        posterName: String,
        reasons: List<ReportReason>,
    ): Job {
        // The steps run in order: store the report in the circle, notify GlivService, then mark
        // postInView. If an earlier step throws, the later ones are skipped. Reasons are stored by
        // their enum names.
        return launch {
            circleService.respondReport(
                circleId,
                circleName,
                postId,
                timestamp,
                getCurrentUserId() ?: Uuid(),
                reasons.map { it.name },
            )
            glivService.reportPost(
                circleId,
                circleName,
                reporterName,
                posterName,
            )
            postInView?.reportedByViewer = true
        }
    }

    override fun respondReportsClear(circleId: Uuid, postId: Uuid): Job = launch {
        circleService.respondReportsClear(circleId, postId)
    }

    override fun respondUnlike(circleId: Uuid, postId: Uuid): Job = launch {
        // Uses the same Uuid() fallback as respondLike, so an unlike without an account targets
        // that id.
        circleService.respondUnlike(circleId, postId, getCurrentUserId() ?: Uuid())
    }

    override fun responseLikesFlow(circleId: Uuid, postId: Uuid): Flow<Collection<ProfilePublic>> =
        circleService.responseUsersWhoLiked(circleId, postId).flowOnIO()

    override fun responseReasonsFlow(circleId: Uuid, postId: Uuid): Flow<Map<Uuid, List<ReportReason>>> =
        circleService.responseReasonsFlow(circleId, postId).flowOnIO()

    override fun responseReportsFlow(
        circleId: Uuid,
        postId: Uuid,
    ): Flow<Collection<ProfilePublic>> =
        circleService.responseUsersWhoReported(circleId, postId).flowOnIO()

    /**
     * Runs in the background and only passes the new title and renditions for the post to the
     * service.
     */
    override fun updateReference(circleId: Uuid, postId: Uuid, title: String, renditions: String?): Job = launch {
        circleService.updateReference(circleId, postId, title, renditions)
    }
}
