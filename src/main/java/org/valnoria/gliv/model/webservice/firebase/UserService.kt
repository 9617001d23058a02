/*
 * Reads and watches Firestore user records in the "users" and "userData" collections under
 * laneRef, for the signed-in account and for other users. One-shot reads go through userDoc and
 * userDataDoc, which log failures and return null rather than throw. Live reads come from
 * documentFlow and collectionFlow. Snapshots are turned into ProfilePrivate by the
 * asProfilePrivate extension. startListeners must run before preferredName and localPreferredName
 * hold values. Any method that defaults to accountUserId throws IllegalArgumentException when no
 * account is set.
 */
package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Transaction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.IoDispatcher
import org.valnoria.gliv.model.data.AdministrationItem
import org.valnoria.gliv.model.data.AdministrationType
import org.valnoria.gliv.model.data.ProfilePicturePrivacy
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.webservice.firebase.util.DocumentListener
import org.valnoria.gliv.model.webservice.firebase.util.FirebaseLog
import org.valnoria.gliv.model.webservice.firebase.util.collectionFlow
import org.valnoria.gliv.model.webservice.firebase.util.documentFlow
import org.valnoria.gliv.model.webservice.firebase.util.getStrings
import org.valnoria.gliv.model.webservice.gliv.GlivService
import org.valnoria.gliv.model.webservice.gliv.GlivWsApi
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserService @Inject constructor(
    @AppScope appScope: CoroutineScope,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
    private val glivService: GlivService,
    firebaseLog: FirebaseLog,
    firebaseManager: FirebaseManager,
    prefs: DevicePrefsRepo,
) : FirestoreService(appScope, ioDispatcher, firebaseLog, firebaseManager, prefs) {

    /**
     * Written only by the userListener callback, so this stays null until startListeners has run
     * and a confirmed snapshot has arrived.
     */
    var preferredName: String? = null
        private set
    /**
     * Falls back to preferredName only when the field is absent. A blank string is kept here,
     * unlike in asProfilePrivate, which treats blank as missing.
     */
    var localPreferredName: String? = null
        private set

    /**
     * Non-null while listening; startListeners checks it so that a repeated call does not attach a
     * second listener.
     */
    private var userListener: DocumentListener? = null

    // region Firestore Collections
    private val userCollection get() = laneRef.collection("users")
    val userDataCollection get() = laneRef.collection("userData")
    // endregion

    // region Firestore Queries
    val circleCountFlow: Flow<Int?> get() = connectedUserDocFlow.map {
        (it?.get("circles") as? Map<*, *>)?.let { (it["circles"] as? List<*>)?.size ?: 0 }
    }
    // endregion

    // region Queries
    fun appealedFlow(homeUnitCircleId: Uuid) = userCollection
        .whereEqualTo("circles.homeUnitCircleId", homeUnitCircleId.toString())
        .whereEqualTo("circles.restriction", GlivWsApi.RestrictionStatus.APPEALED.name)
        .collectionFlow("appealedFlow") { AdministrationItem(AdministrationType.APPEAL_REVIEW, circleId = homeUnitCircleId, circleName = null, userId = Uuid(it.id), userName = it.getString("profile.preferredName")) }

    /**
     * Yields false when there is no account, the read fails, or "circles.household" is missing or
     * not a list. For example, a household list with two entries gives true.
     */
    suspend fun hasChildren(): Boolean = accountUserId?.let { userId -> userDoc(userId)?.get("circles.household") as? List<*>}?.isNotEmpty() ?: false

    /**
     * True only if some entry in "registrations" is a map whose "deviceId" equals this device's
     * id. A missing document, a failed read or a missing list all give false.
     */
    suspend fun isRegisteredForPush(): Boolean = run {
        // The default argument throws if accountUserId is null, so this can raise instead of
        // returning false.
        val userData = userDataDoc() ?: return@run false
        val deviceId = getDeviceId()
        userData.get("registrations")
            ?.let { it as? List<*> }
            ?.any { (it as? Map<*, *>)?.get("deviceId") == deviceId } ?: false
    }
    // endregion

    // region Updates
    suspend fun profileUpdate(userId: Uuid) {
        // When not connected, the update is skipped silently and nothing is queued.
        if (isConnected())
            glivService.userUpdate(userId)
    }
    // endregion

    // region Document Snapshots
    suspend fun profilePrivateGet(userId: Uuid): ProfilePrivate? = if (!isConnected()) null else
        try {
            // A document that does not exist becomes null through asProfilePrivate. Any exception
            // is logged without its stack trace and also yields null.
            userRef(userId).get().await().asProfilePrivate
        } catch (e: Exception) {
            Timber.e("profilePrivateGet")
            null
        }

    fun profilePrivateFlow(userId: Uuid): Flow<ProfilePrivate?> = documentFlow(userRef(userId), "profilePrivateFlow").map { it.asProfilePrivate }
    // endregion

    // region Listeners
    override suspend fun startListeners() {
        // Listens on the account's own user document through the defaulted userRef().
        if (userListener == null)
            userListener = DocumentListener(
                reference = userRef(),
                name = "userListener",
                process = {
                    if (it.exists() && !it.metadata.hasPendingWrites()) {
                        // Snapshots with pending writes are skipped, so only server-confirmed
                        // names are cached. A missing document leaves the previous values in
                        // place.
                        preferredName = it.getString("profile.preferredName")
                        localPreferredName = it.getString("profile.localPreferredName") ?: preferredName
                    }
                },
            )
    }

    override suspend fun stopListeners() {
        // Clearing after stopping lets the next startListeners call create a fresh listener.
        userListener?.stop()
        userListener = null
    }
    // endregion

    // region userData
    private suspend fun userDataDoc(
        userId: Uuid = requireNotNull(accountUserId) { "accountUserId is required" },
        t: Transaction? = null,
    ): DocumentSnapshot? {
        val ref = userDataRef(userId)
        // Inside a transaction the read goes through it. Otherwise, or if that gives null, the
        // document is fetched directly.
        val data = t?.get(ref)
        return if (data != null) data else try {
            // Each direct read is passed to collectStats under this method's tag. A failure is
            // logged and turned into null.
            ref.get().await().also { firebaseLog.collectStats(it, "userDataDoc") }
        } catch (e: Exception) {
            Timber.e(e, "userDataDoc")
            null
        }
    }

    /**
     * The default userId is evaluated at each call, so the flow is bound to whichever account is
     * current at that moment.
     */
    fun userDataDocFlow(
        userId: Uuid = requireNotNull(accountUserId) { "accountUserId is required" },
    ): Flow<DocumentSnapshot?> = documentFlow(userDataRef(userId), "userDataDocFlow")

    fun userDataRef(
        userId: Uuid = requireNotNull(accountUserId) { "accountUserId is required" },
    ): DocumentReference = userDataCollection.document(userId.toString())
    // endregion

    // region User References
    suspend fun userDoc(
        userId: Uuid = requireNotNull(accountUserId) { "accountUserId is required" },
        t: Transaction? = null,
    ): DocumentSnapshot? {
        // Same read pattern as userDataDoc, applied to the "users" collection.
        val ref = userRef(userId)
        val data = t?.get(ref)
        return if (data != null) data else try {
            ref.get().await().also { firebaseLog.collectStats(it, "userDoc") }
        } catch (e: Exception) {
            Timber.e(e, "userDoc")
            null
        }
    }

    /**
     * Takes an explicit userId; connectedUserDocFlow uses it to follow account changes.
     */
    fun userDocFlow(userId: Uuid): Flow<DocumentSnapshot?> = documentFlow(userRef(userId), "userDocFlow")

    /**
     * The document id is the Uuid's string form, the same key userDataRef uses, so a user's two
     * documents share an id.
     */
    fun userRef(
        userId: Uuid = requireNotNull(accountUserId) { "accountUserId is required" },
    ): DocumentReference = userCollection.document(userId.toString())
    // endregion

    /** Ids of the circles the user may read, as listed on the user document. */
    suspend fun circleIdsReadable(
        userId: Uuid = requireNotNull(accountUserId) { "accountUserId is required" },
    ) = userDoc(userId)?.getStrings("circles.readable").orEmpty()

    /** Ids of the account's household members, as listed on the user document. */
    suspend fun householdUserIds(): List<Uuid> = (userDoc()?.get("circles.household") as? List<*>)
        ?.mapNotNull { (it as? Map<*, *>)?.get("userId") as? String }
        ?.map { Uuid(it) }
        .orEmpty()

    /**
     * Returns null when the document cannot be read, whereas circleIdsReadable returns an empty
     * list in that case.
     */
    suspend fun writableCircleIds(
        userId: Uuid = requireNotNull(accountUserId) { "accountUserId is required" },
    ) = userDoc(userId)?.getStrings("circles.writeable")

    // region Helpers
    private val connectedUserDocFlow get() = accountUserIdFlow
        .flatMapLatest { userId -> if (userId == null) flowOf(null) else userDocFlow(userId) }

    /**
     * Matches every user whose "circles.homeUnitCircleId" equals the given circle and maps each
     * one through asProfilePrivate.
     */
    fun homeUnitMembersFlow(homeUnitCircleId: Uuid) = userCollection
        .whereEqualTo("circles.homeUnitCircleId", homeUnitCircleId.toString())
        .collectionFlow("homeUnitMembersFlow") { it.asProfilePrivate }

    /**
     * Returns null for a snapshot whose document does not exist. Otherwise it builds a profile
     * even when fields are missing.
     */
    private val DocumentSnapshot.asProfilePrivate: ProfilePrivate?
        get() {
            if (!exists()) return null

            // A missing or unrecognised status string becomes UNKNOWN instead of throwing. For
            // example, "FOO" makes valueOf throw IllegalArgumentException, which gives null and
            // then UNKNOWN. The two statuses below are parsed the same way.
            val restrictionInfo = getString("circles.restriction")?.let { try { GlivWsApi.RestrictionStatus.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                ?: GlivWsApi.RestrictionStatus.UNKNOWN

            val codeStatus = getString("circles.codeOfConduct")?.let { try { GlivWsApi.CodeStatus.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                ?: GlivWsApi.CodeStatus.UNKNOWN

            val glivAllStatus = getString("circles.optInAll")?.let { try { GlivWsApi.OptInStatus.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                ?: GlivWsApi.OptInStatus.UNKNOWN

            val preferredName = getString("profile.preferredName")
            val userId = Uuid(id)
            val renditions = getString("profile.renditions")
            val unapprovedRenditions = getString("profile.unapprovedRenditions")
            // A missing or unrecognised privacy value defaults to PRIVATE.
            val picturePrivacy = getString("profile.profilePicturePrivacy")?.let { try { ProfilePicturePrivacy.valueOf(it) } catch (e: IllegalArgumentException) { null } } ?: ProfilePicturePrivacy.PRIVATE
            // A blank local name falls back to the preferred name. For example, "  " with
            // preferredName "Ana" gives "Ana".
            val localPreferredName = getString("profile.localPreferredName")?.takeIf { it.isNotBlank() } ?: preferredName
            val phone = getString("profile.phone")
            val email = getString("profile.email")
            val address = getString("profile.address")

            // accessRequested is true only for APPEALED, acceptedCodeOfConduct only for ACCEPTED,
            // and optInAll only for AUTOMATICALLY_OPT_IN, so UNKNOWN maps to false in each case.
            return ProfilePrivate(
                userId = userId,
                renditions = renditions,
                unapprovedRenditions = unapprovedRenditions,
                renditionsPrivacy = picturePrivacy,
                preferredName = preferredName,
                localPreferredName = localPreferredName,
                phone = phone,
                email = email,
                address = address,
                isRestricted = restrictionInfo.restricted,
                accessRequested = restrictionInfo == GlivWsApi.RestrictionStatus.APPEALED,
                acceptedCodeOfConduct = codeStatus == GlivWsApi.CodeStatus.ACCEPTED,
                optInAll = glivAllStatus == GlivWsApi.OptInStatus.AUTOMATICALLY_OPT_IN,
                leaderOfCircleId = getString("circles.leaderOfCircleId"),
                homeUnitCircleId = getString("circles.homeUnitCircleId"),
            )
        }
    // endregion
}
