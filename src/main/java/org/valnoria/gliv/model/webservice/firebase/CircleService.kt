/*
 * Reads circle documents and user documents from Firestore and maps them into Circle,
 * CircleSummary and ProfilePublic models. It also keeps the per-user "circlesLastViewed" map,
 * setting single entries, removing them and pruning ones no longer countable. getAsCircle fills a
 * circle-name cache. profileGet fills a profile cache, which localPreferredNameGet checks before
 * reading. circleGet, circlesLastViewedSet and memberLeave return early when isConnected() is
 * false. memberLeave first removes the circle's last-viewed entry and then reports the leave to
 * GlivService.
 */
package org.valnoria.gliv.model.webservice.firebase

import android.content.Context
import co.touchlab.kermit.Logger
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.SetOptions
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.DefaultDispatcher
import org.valnoria.gliv.inject.IoDispatcher
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.CircleRole
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.MemberStatus
import org.valnoria.gliv.model.data.MemberType
import org.valnoria.gliv.model.data.ProfilePicturePrivacy
import org.valnoria.gliv.model.data.ProfilePublic
import org.valnoria.gliv.model.data.StewardshipLogicalName
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.model.data.uuidToString
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.repository.EventRepo
import org.valnoria.gliv.model.webservice.firebase.util.FirebaseLog
import org.valnoria.gliv.model.webservice.firebase.util.getMap
import org.valnoria.gliv.model.webservice.firebase.util.getStrings
import org.valnoria.gliv.model.webservice.firebase.util.getUuid
import org.valnoria.gliv.model.webservice.gliv.GlivService
import org.valnoria.gliv.util.ext.EPOCH
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.toTimestamp

/**
 * Single instance, so circleNameCache and profileCache are shared by every caller in the app;
 * postService is resolved through Lazy on first access rather than at construction.
 */
@Singleton
class CircleService @Inject constructor(
    @AppScope private val appScope: CoroutineScope,
    @DefaultDispatcher val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
    @ApplicationContext val context: Context,
    firebaseLog: FirebaseLog,
    val glivService: GlivService,
    noteService: NoteService,
    prefsRepo: DevicePrefsRepo,
    firebaseManager: FirebaseManager,
    private val postServiceLazy: Lazy<PostService>,
    private val prefsService: PrefsService,
    val userService: UserService,
) : FirestoreService(appScope, ioDispatcher, firebaseLog, firebaseManager, prefsRepo) {

    /**
     * Must be assigned before it is read; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventRepo: EventRepo

    /**
     * Circle id to name, written each time getAsCircle parses an existing document; a later parse
     * of the same circle overwrites the name.
     */
    private val circleNameCache = mutableMapOf<Uuid, String>()

    /**
     * Lazy.get() is called on every access and hands back the dependency instance.
     */
    val postService: PostService
        get() = postServiceLazy.get()

    /**
     * Document path is laneRef/circleData/<circle id string>, alongside the "circles" collection
     * that circleGet reads.
     */
    fun circleDataRef(circleId: Uuid) = laneRef.collection("circleData").document(circleId.uuidToString())

    fun circleFlow(circleId: Uuid): Flow<Circle?> = connectedFlow(null, CircleFlowById(this, circleId))

    /**
     * Returns null in three cases: offline, the read yields no snapshot, or the document does not
     * exist (getAsCircle checks exists()).
     */
    suspend fun circleGet(circleId: Uuid): Circle? {
        if (!isConnected()) return null
        return laneRef.collection("circles").document(circleId.uuidToString()).get()
            .awaitDocument("circleGet")?.getAsCircle()
    }


    /**
     * Newest-post preview for one circle, with the circle id kept as its raw string.
     */
    data class CircleTimestampPreview(
        val timestamp: Timestamp,
        val circleId: String,
        val previewText: String?,
    )

    /** The preview of the newest post a circle's query found (see CircleSortQueries). */
    suspend fun circleTimestampPreview(snapshot: DocumentSnapshot): CircleTimestampPreview? =
        CircleSortPreviewMapperA(this)(snapshot)

    /**
     * Newest reply time of one thread, keyed by the thread document id.
     */
    data class CircleReplyTimestamp(
        val threadId: String,
        val timestamp: Timestamp,
    )

    /**
     * Queries response documents whose replies.count is above 0, then reads each thread's latest
     * post one after another, costing one extra read per thread. Threads with no latest post are
     * dropped, and a failed query gives an empty list. Example: counts 0, 2 and 5 return two
     * snapshots; if one has no latest post, the result has one entry.
     */
    suspend fun repliesLatestTimestamps(circleId: Uuid): List<CircleReplyTimestamp> {
        val replyCountSnapshots =
            postService.responsesRef(circleId).whereGreaterThan("replies.count", 0).get()
                .awaitQuery("repliesLatestTimestamps")

        return replyCountSnapshots?.mapNotNull { snapshot ->
            val threadId = snapshot.id
            // The response document id is used as the thread id, so it must parse as a Uuid.
            val timestamp = postService.postLatestGet(circleId, Uuid(threadId))?.timestamp ?: return@mapNotNull null
            CircleReplyTimestamp(threadId, timestamp)
        }.orEmpty()
    }

    /**
     * Union of the readable circle ids and the circles listed on every household member's user
     * document. The Set removes duplicates, so readable {A,B} plus a household member's {B,C}
     * gives {A,B,C}. Each household member costs one user document read.
     */
    suspend fun circleIdsCountable(): Set<String> {
        val circleIds = mutableSetOf<String>().apply {
            addAll(userService.circleIdsReadable())
        }

        val householdUserIds = userService.householdUserIds()

        householdUserIds.forEach { userId ->
            circleIds.addAll(circleSummaries(userId).map { s -> s.id.uuidToString() })
        }

        return circleIds
    }

    /**
     * Drops last-viewed entries for circles that are no longer countable. It stops silently if
     * there is no account user or the map is absent. The update Task is not awaited, so the
     * function returns before the write completes.
     */
    suspend fun circleLastViewedCleanup() {
        val accountUserId = firebaseManager.getAccountUserId() ?: return
        val userRef = userService.userDataRef(accountUserId)
        val data = userRef.get()
            .awaitDocument("circleLastViewedCleanup")
            ?.getMap("circlesLastViewed") ?: return
        val countableCircleIds = circleIdsCountable()
        val active = data.filter { countableCircleIds.contains(it.key) }
        // Map equality compares every entry, so when nothing was filtered out no write is issued.
        if (active != data) {
            userRef.update("circlesLastViewed", active)
        }
    }

    /**
     * Defaults to the signed-in account user. It reads that user's main document, not the userData
     * one, and returns summaries of every status, each labelled MemberStatus.NONE.
     */
    suspend fun circleSummaries(userId: Uuid? = null): List<CircleSummary> {
        val summaryUserId = userId ?: firebaseManager.getAccountUserId() ?: return emptyList()
        val doc = userService.userRef(summaryUserId)
            .get()
            .awaitDocument("circleSummaries") ?: return emptyList()
        return doc.circleSummaries(null)
    }

    /**
     * A non-null timestamp merges a one-entry map, and Firestore's merge keeps the other circles'
     * entries. A null timestamp reads the current map and removes this circle's key, so
     * {A:t1,B:t2} with A cleared becomes {B:t2}. Both paths also write the server "modified" time.
     */
    suspend fun circlesLastViewedSet(circleId: Uuid, timestamp: Timestamp?) {
        if (!isConnected()) return

        val map = if (timestamp != null) mapOf(
            circleId.uuidToString() to timestamp
        ) else userService.userDataRef().get()
            .awaitDocument("circlesLastViewedSet")
            ?.getMap("circlesLastViewed")
            .orEmpty()
            .filter { it.key != circleId.uuidToString() }

        val data = mapOf(
            "circlesLastViewed" to map,
            "modified" to FieldValue.serverTimestamp(),
        )

        // update replaces the whole circlesLastViewed field, which is what deletes the key; a
        // merge would leave it in place. Unlike set with merge, update fails if the document does
        // not exist.
        if (timestamp == null) {
            userService.userDataRef().update(data)
        } else {
            userService.userDataRef().set(data, SetOptions.merge())
        }.addOnSuccessListener {
            Logger.v { "circlesLastViewedUpdate: $circleId=$timestamp" }
        }.addOnFailureListener {
            Logger.e(it) { "circlesLastViewedUpdate: $circleId=$timestamp" }
            (it as? FirebaseFirestoreException)?.code?.let { code ->
                Logger.d { "circlesLastViewedUpdate: $code $circleId=$timestamp" }
            }
        }
    }

    /**
     * Empty when offline, when the circle document is missing, or when it has no members.
     */
    suspend fun Uuid.members(): Collection<Circle.Member> = circleGet(this)?.members?.values.orEmpty()

    /**
     * Returns null for a missing document. Enum fields that are unknown or absent fall back to a
     * default rather than failing: privacy becomes PRIVATE, status NONE and type TEMPLATE. Member
     * entries without a userId are skipped.
     */
    fun DocumentSnapshot.getAsCircle(): Circle? {
        if (!exists()) return null
        val logicalName = getString("logicalName").preferEmpty()
        val name = getString("name").preferEmpty()
        val description = getString("description").preferEmpty()
        val circleId = Uuid(id)
        val admins = getStrings("admins")?.map { it.uuid }.orEmpty()
        val adminPositions = getMap("adminPositions")
        // LinkedHashMap keeps the document's member order; a repeated userId overwrites the
        // earlier member but keeps its first position.
        val members = LinkedHashMap<Uuid, Circle.Member>()
        (get("members") as? List<*>)?.forEach memberMap@{ entry ->
            @Suppress("UNCHECKED_CAST")
            val map = entry as Map<String, Any>
            val responseUserId = map.getUuid("userId") ?: return@memberMap
            @Suppress("UNCHECKED_CAST")
            val positionData = map["positionData"] as? Map<String, String>
            // Collects the translatedName of every admin position whose adminsInPosition list
            // holds this member's id string, then joins them with ", ". Positions lacking either
            // field are ignored. Example: Leader [u1] and Clerk [u1,u2] give u1 "Leader, Clerk"
            // and u2 "Clerk". A member in no position gets "", and calling is null only when
            // adminPositions is absent.
            val adminsInPositions = adminPositions?.mapNotNull {
                val positionMap = it.value as? Map<*, *>
                val translatedName = positionMap?.get("translatedName") as? String ?: return@mapNotNull null
                val isInPosition = (positionMap?.get("adminsInPosition") as? List<*>)
                    ?.contains(responseUserId.uuidToString()) ?: return@mapNotNull null
                if (isInPosition) {
                    translatedName
                } else {
                    null
                }
            }
                ?.joinToString()

            members[responseUserId] = Circle.Member(
                circleId = circleId,
                userId = responseUserId,
                renditions = map["renditions"] as? String,
                renditionsPrivacy = (map["profilePicturePrivacy"] as? String)?.let {
                    try {
                        ProfilePicturePrivacy.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } ?: ProfilePicturePrivacy.PRIVATE,
                preferredName = map["preferredName"] as? String,
                status = (map["status"] as? String)?.let {
                    try {
                        MemberStatus.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } ?: MemberStatus.NONE,
                isAdmin = admins.contains(responseUserId),
                type = (map["type"] as? String)?.let {
                    try {
                        MemberType.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } ?: MemberType.TEMPLATE,
                positionData = positionData,
                calling = adminsInPositions,
            )
        }

        val unitName = getString("unitName")
        val groupName = getString("groupName")
        val iconName = getString("iconName")
        val created = getTimestamp("created")

        return Circle(
            id = circleId,
            name = name,
            iconName = iconName,
            description = description,
            groupName = groupName,
            unitName = unitName,
            createdDate = created,
            admins = admins,
            members = members,
            logicalName = logicalName,
            stewardshipLogicalName = getString("stewardshipLogicalName")?.let {
                // Matches the stored string against the enum names exactly; an unknown or missing
                // value gives UNKNOWN.
                StewardshipLogicalName.entries.find { e -> e.name == it } ?: StewardshipLogicalName.UNKNOWN
            } ?: StewardshipLogicalName.UNKNOWN,
            parentsLinkId = getString("parentsLinkId"),
        ).also {
            // Caches the name after preferEmpty, the same value placed in the Circle.
            circleNameCache[circleId] = name
            Logger.v { it.toString() }
        }
    }

    // Ids of the circles listed on a user document, optionally only those with the given status
    internal fun DocumentSnapshot.circleIds(status: MemberStatus?): List<Uuid> =
        (get("circles.circles") as? List<*>)?.mapNotNull { entry ->
            val circleId = if (entry is Map<*, *> && (status == null || entry["status"] == status.name)) {
                entry["circleId"] as String
            } else {
                null
            }
            circleId?.let { Uuid(it) }
        }.orEmpty()

    /**
     * Pairs a list of circle ids with a timestamp per circle id.
     */
    data class CircleRepliesSeen(
        val circleIds: List<Uuid>,
        val repliesSeen: Map<Uuid, Timestamp>,
    )

    companion object {
        // Firestore Timestamp of the Unix epoch, computed once.
        val EPOCH_TIMESTAMP = Instant.EPOCH.toTimestamp()

        // Reads the circles.circles list on a user document, and a null receiver yields an empty
        // list. Each summary's status is the requested filter, or NONE when unfiltered, not the
        // value stored in the entry. memberId is the id of the document being read.
        fun DocumentSnapshot?.circleSummaries(status: MemberStatus?): List<CircleSummary> =
            (this?.get("circles.circles") as? List<*>)
                ?.mapNotNull map@{ entry ->
                    val map = entry as? Map<*, *> ?: return@map null
                    if (status != null && map["status"] != status.name) return@map null
                    CircleSummary(
                        id = Uuid(map["circleId"] as String),
                        name = map["name"] as? String ?: "",
                        iconName = map["iconName"] as? String,
                        groupName = map["groupName"] as? String,
                        unitName = map["unitName"] as? String,
                        logicalName = (map["logicalName"] as? String).preferEmpty(),
                        status = status ?: MemberStatus.NONE,
                        parentsLinkId = map["parentsLinkId"] as? String,
                        memberId = Uuid(this!!.id),
                        roles = (map["roles"] as? List<*>)?.mapNotNull { role ->
                            (role as? String)?.let {
                                // Unrecognized role strings are dropped rather than defaulted, so
                                // the list can be shorter than the stored one.
                                try {
                                    CircleRole.valueOf(it)
                                } catch (_: Exception) {
                                    null
                                }
                            }
                        }.orEmpty(),
                        type = (map["type"] as? String)?.let {
                            // An unknown type string maps to NONE, just as a missing one does.
                            val summaryType = try {
                                CircleSummary.Type.valueOf(it)
                            } catch (_: IllegalArgumentException) {
                                CircleSummary.Type.NONE
                            }

                            summaryType
                        } ?: CircleSummary.Type.NONE,
                    )
                }
                .orEmpty()

    }

    /**
     * Builds profiles from the circles.household list, skipping entries without a userId. Each
     * entry calls localPreferredNameGet, so every uncached member adds a user document read, done
     * one after another.
     */
    suspend fun DocumentSnapshot?.householdProfiles(): List<ProfilePublic> {
        return (this?.get("circles.household") as? List<*>)
            ?.mapNotNull { entry ->
                @Suppress("UNCHECKED_CAST")
                val map = entry as Map<String, String>
                val userId = map["userId"] ?: return@mapNotNull null
                ProfilePublic(
                    userId = userId,
                    renditions = map["renditions"],
                    renditionsPrivacy = map["profilePicturePrivacy"]?.let {
                        try {
                            ProfilePicturePrivacy.valueOf(it)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    } ?: ProfilePicturePrivacy.PRIVATE,
                    preferredName = map["preferredName"].preferEmpty(),
                    localPreferredName = localPreferredNameGet(Uuid(userId)).preferEmpty(),
                    givenPreferredName = map["givenPreferredName"].preferEmpty(),
                )
            }
            .orEmpty()
    }

    /**
     * A cache hit returns the cached profile's local name. A miss calls profileGet, which reads
     * and caches. A user whose document is missing is never cached, so it is read again on every
     * call.
     */
    suspend fun localPreferredNameGet(userId: Uuid) =
        if (profileCache.containsKey(userId)) {
            profileCache[userId]?.localPreferredName
        } else {
            profileGet(userId)?.localPreferredName
        }

    /**
     * Filled only by profileGet and never cleared here.
     */
    private val profileCache = mutableMapOf<Uuid, ProfilePublic>()


    /**
     * Does nothing offline. Otherwise it removes the circle's last-viewed entry first, whose write
     * is not awaited, then reports the leave through circleJoined with false.
     */
    suspend fun memberLeave(circleId: Uuid) {
        if (!isConnected()) return
        circlesLastViewedSet(circleId, null)
        glivService.circleJoined(circleId.uuid, false)
    }

    /**
     * Reads fields from the user document's nested profile map; givenPreferredName is always null
     * on this path, and an unknown privacy value gives PRIVATE.
     */
    suspend fun profileGet(userId: Uuid): ProfilePublic? {
        val user = userService.userDoc(userId) ?: return null
        if (!user.exists()) return null
        return ProfilePublic(
            userId = user.id,
            renditions = user.getString("profile.renditions"),
            renditionsPrivacy = user.getString("profile.profilePicturePrivacy")?.let {
                try {
                    ProfilePicturePrivacy.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: ProfilePicturePrivacy.PRIVATE,
            preferredName = user.getString("profile.preferredName").preferEmpty(),
            localPreferredName = user.getString("profile.localPreferredName").preferEmpty(),
            givenPreferredName = null,
        ).also {
            // Stored under both the document id and the requested id, so a later lookup by either
            // key finds the profile.
            profileCache[Uuid(user.id)] = it
            profileCache[userId] = it
        }
    }
}
