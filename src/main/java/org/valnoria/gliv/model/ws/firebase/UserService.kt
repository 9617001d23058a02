/*
 * Reads and watches per-user Firestore documents in the lane's "users" and "userData" collections
 * and turns their fields into counts, flags, ids and ProfilePrivate objects. One-shot reads go
 * through userDoc and userDataDoc, which read inside a supplied transaction or else fetch
 * directly, returning null when the fetch fails. Flows build on documentFlow and collectionFlow.
 * startListeners and stopListeners manage one DocumentListener that caches the account user's
 * preferred names.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Transaction
import com.google.firebase.iid.FirebaseInstanceId
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.model.data.AdministrationItem
import org.valnoria.gliv.model.data.AdministrationType
import org.valnoria.gliv.model.data.ProfilePicturePrivacy
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.model.ws.firebase.util.DocumentListener
import org.valnoria.gliv.model.ws.firebase.util.FirebaseLog
import org.valnoria.gliv.model.ws.firebase.util.collectionFlow
import org.valnoria.gliv.model.ws.firebase.util.documentFlow
import org.valnoria.gliv.model.ws.gliv.GlivService
import org.valnoria.gliv.model.ws.gliv.GlivWsApi
import org.valnoria.gliv.model.ws.gliv.GlivWsApi.CodeStatus
import org.valnoria.gliv.model.ws.gliv.GlivWsApi.OptInStatus
import org.valnoria.gliv.model.ws.gliv.GlivWsApi.RestrictionStatus
import timber.log.Timber

@Singleton
class UserService @Inject constructor(
    private val glivService: GlivService,
    firebaseLog: FirebaseLog,
    prefs: Prefs
) : FirestoreService(firebaseLog, prefs) {
    /**
     * At most one listener is held; null means not started, which lets startListeners skip
     * creating a second one on repeated calls.
     */
    private var userListener: DocumentListener? = null

    /**
     * The user listener sets this to the document's local name, or to preferredName when no local
     * name is stored.
     */
    var localPreferredName: String? = null
    private var preferredName: String? = null

    private val userCollection get() = laneRef.collection("users")
    val userDataCollection get() = laneRef.collection("userData")

    /**
     * flatMapLatest drops the previous document subscription on each connection emission, and
     * emits a single null when there is no account user id.
     */
    private val userDocFlow
        get() = isConnectedFlow.flatMapLatest { _ -> accountUserId?.let { userDocFlow(it) } ?: flowOf(null) }

    // Emits null when the user doc has no "circles" map, 0 when that map has no "circles" list
    val circleCountFlow
        get() = userDocFlow.map { userDoc ->
            (userDoc?.get("circles") as? Map<*, *>)?.let { (it["circles"] as? List<*>)?.size ?: 0 }
        }

    /**
     * The default is evaluated at call time, so calling without an argument while accountUserId is
     * null throws IllegalArgumentException.
     */
    fun userRef(userId: Uuid = requireNotNull(accountUserId) { "accountUserId is required" }) =
        userCollection.document(userId.toString())

    fun userDataRef(userId: Uuid = requireNotNull(accountUserId) { "accountUserId is required" }) =
        userDataCollection.document(userId.toString())

    suspend fun userDoc(
        userId: Uuid = requireNotNull(accountUserId) { "accountUserId is required" },
        transaction: Transaction? = null
    ): DocumentSnapshot? {
        val ref = userRef(userId)
        // A transactional read is not wrapped in the try, so its exceptions reach the caller; only
        // the direct fetch is caught.
        return transaction?.get(ref) ?: try {
            ref.get().await().log("userDoc")
        } catch (e: Exception) {
            Timber.e(e, "userDoc")
            // A missing document still yields a snapshot whose exists() is false; null here only
            // means the fetch itself threw.
            null
        }
    }

    suspend fun userDataDoc(
        userId: Uuid = requireNotNull(accountUserId) { "accountUserId is required" },
        transaction: Transaction? = null
    ): DocumentSnapshot? {
        val ref = userDataRef(userId)
        return transaction?.get(ref) ?: try {
            ref.get().await().log("userDataDoc")
        } catch (e: Exception) {
            Timber.e(e, "userDataDoc")
            null
        }
    }

    fun userDocFlow(userId: Uuid) = userRef(userId).documentFlow()

    fun userDataDocFlow(userId: Uuid) = userDataRef(userId).documentFlow()

    suspend fun hasChildren(): Boolean {
        val accountUserId = accountUserId ?: return false
        // The dotted path reads the nested "household" list. An unreadable document, a missing
        // field or a non-list value all give false.
        return (userDoc(accountUserId)?.get("circles.household") as? List<*>)?.isNotEmpty() == true
    }

    suspend fun isRegisteredForPush(): Boolean {
        val userDataSnap = userDataDoc() ?: return false
        // Each "registrations" entry is read as a map, and the result is true only when one
        // entry's deviceId equals this installation's instance id.
        val deviceId = FirebaseInstanceId.getInstance().id
        return (userDataSnap.get("registrations") as? List<*>)?.let { registrations ->
            registrations.any { (it as Map<*, *>)["deviceId"] == deviceId }
        } == true
    }

    /**
     * Null when the user document could not be fetched.
     */
    suspend fun writableCircleIds(userId: Uuid = requireNotNull(accountUserId) { "accountUserId is required" }) =
        userDoc(userId)?.getStrings("circles.writeable")

    suspend fun profileUpdate(userId: Uuid) {
        // While disconnected, the update request is skipped.
        if (isConnected)
            glivService.userUpdate(userId)
    }

    suspend fun profilePrivateGet(userId: Uuid): ProfilePrivate? {
        // Null is returned when offline, when the fetch throws, or when the document does not
        // exist.
        if (!isConnected) return null
        return try {
            val doc = userRef(userId).get().await()
            doc.getAsProfilePrivate()
        } catch (e: Exception) {
            Timber.e("profilePrivateGet")
            null
        }
    }

    fun profilePrivateFlow(userId: Uuid): Flow<ProfilePrivate?> = userRef(userId).documentFlow().map { it.getAsProfilePrivate() }

    /**
     * Matches user documents in the given home unit whose restriction is APPEALED, and maps each
     * one to an APPEAL_REVIEW item that uses the document id as memberCircleId.
     */
    fun appealedFlow(homeUnitCircleId: Uuid) = userCollection
        .whereEqualTo("circles.homeUnitCircleId", homeUnitCircleId.toString())
        .whereEqualTo("circles.restriction", GlivWsApi.RestrictionStatus.APPEALED.name)
        .collectionFlow("appealedFlow") { doc ->
            AdministrationItem(
                adminType = AdministrationType.APPEAL_REVIEW,
                memberCircleId = getUuid(doc.id),
                preferredName = doc.getString("profile.preferredName")
            )
        }

    override suspend fun startListeners() {
        if (userListener == null)
            userListener = DocumentListener(
                ref = userRef(),
                snapshotListener = { snapshot ->
                    if (snapshot.exists() && !snapshot.metadata.hasPendingWrites()) {
                        preferredName = snapshot.getString("profile.preferredName")
                        localPreferredName = snapshot.getString("profile.localPreferredName") ?: preferredName
                    }
                }
            )
    }

    override suspend fun stopListeners() {
        userListener?.stop()
        // Clearing the field lets a later startListeners register a fresh listener.
        userListener = null
    }

    internal fun DocumentSnapshot.getAsProfilePrivate(): ProfilePrivate? {
        if (!exists()) return null
        // Missing status fields are passed to fromString as null. isAppealed is true only for
        // APPEALED, while isRestricted comes from the status's own restricted flag.
        val restrictionStatus = RestrictionStatus.fromString(getString("circles.restriction"))
        val codeStatus = CodeStatus.fromString(getString("circles.codeOfConduct"))
        val optInStatus = OptInStatus.fromString(getString("circles.optInAll"))
        // For example, preferredName "A" with no localPreferredName gives localPreferredName "A",
        // the same fallback the listener applies.
        val localPreferredName = getString("profile.localPreferredName") ?: getString("profile.preferredName")
        return ProfilePrivate(
            userId = getUuid(id),
            renditions = getString("profile.renditions"),
            unapprovedRenditions = getString("profile.unapprovedRenditions"),
            profilePicturePrivacy = ProfilePicturePrivacy.fromString(getString("profile.profilePicturePrivacy")),
            preferredName = getString("profile.preferredName"),
            localPreferredName = localPreferredName,
            phone = getString("profile.phone"),
            email = getString("profile.email"),
            address = getString("profile.address"),
            isRestricted = restrictionStatus.restricted,
            isAppealed = restrictionStatus == RestrictionStatus.APPEALED,
            isCodeAccepted = codeStatus == CodeStatus.ACCEPTED,
            isAutoOptedIn = optInStatus == OptInStatus.AUTOMATICALLY_OPT_IN,
            leaderOfCircleId = getString("circles.leaderOfCircleId")?.let { getUuid(it) },
            homeUnitCircleId = getString("circles.homeUnitCircleId")?.let { getUuid(it) },
        )
    }
}
