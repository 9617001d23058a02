/*
 * Syncs the user's NAI answers between the local answer database and a Firestore collection under
 * the user's data, with one document per date. On upload, naiUpdate folds every local NAI answer
 * into one NaiData of twenty fields (four emphases by five questions) and writes it as a map
 * stamped with the server time. On download, a QueryListener on the collection turns each remote
 * change back into NaiData, then replaces all local NAI answers inside one user-database
 * transaction. naiListener is the only mutable state: startListeners creates it once, and
 * stopListeners clears it so a later start attaches afresh.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.Timestamp
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.gliv.model.data.EmphasisId
import org.valnoria.gliv.model.data.QuestionId
import org.valnoria.gliv.model.data.ext.toLocalDateTime
import org.valnoria.gliv.model.db.base.DatabaseManager
import org.valnoria.gliv.model.db.nai.Answer
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.model.pref.UserPrefs
import org.valnoria.gliv.model.ws.firebase.util.FirebaseLog
import org.valnoria.gliv.model.ws.firebase.util.QueryListener
import timber.log.Timber

@Singleton
class NaiService @Inject constructor(
    private val dbManager: DatabaseManager,
    firebaseLog: FirebaseLog,
    prefs: Prefs,
    private val userPrefs: UserPrefs,
    private val userService: UserService
) : FirestoreService(firebaseLog, prefs) {

    /**
     * Null means no listener is attached; startListeners checks this so repeated calls never stack
     * listeners on the same collection.
     */
    private var naiListener: QueryListener? = null

    /**
     * Recomputed on every access and throws IllegalArgumentException with the given message while
     * accountUserId is null, so uploads and startListeners need an account id to be set first.
     */
    private val naiCollection: CollectionReference
        get() = userService.userDataRef(requireNotNull(accountUserId) { "accountUserId is required" }).collection("nai")

    /**
     * Field names double as the Firestore keys written by getAsMap and read by getAsNaiData, so
     * renaming a field means changing both. The defaults for date and modified are replaced on
     * both paths: by naiUpdate before sending, and from the snapshot when parsing.
     */
    data class NaiData(
        var date: LocalDate = LocalDate.now(),
        var modified: Timestamp = Timestamp.now(),

        var spiritual_1: String? = null,
        var spiritual_2: String? = null,
        var spiritual_3: String? = null,
        var spiritual_4: String? = null,
        var spiritual_5: String? = null,

        var social_1: String? = null,
        var social_2: String? = null,
        var social_3: String? = null,
        var social_4: String? = null,
        var social_5: String? = null,

        var physical_1: String? = null,
        var physical_2: String? = null,
        var physical_3: String? = null,
        var physical_4: String? = null,
        var physical_5: String? = null,

        var intellectual_1: String? = null,
        var intellectual_2: String? = null,
        var intellectual_3: String? = null,
        var intellectual_4: String? = null,
        var intellectual_5: String? = null
    )

    /**
     * Writes nothing when offline or when there are no NAI answers, because naiDate then stays
     * null. Answers whose emphasis or question id matches none of the listed cases are skipped. If
     * two answers map to the same field, the later one in the list wins.
     */
    suspend fun naiUpdate() {
        if (!isConnected) return

        val naiData = NaiData()
        // naiData.date set below
        // naiData.modified set to server timestamp on sends
        var naiDate: LocalDateTime? = null

        // Get all NAI answers
        val naiAnswers = dbManager.getUserDb().answerDao.findNai()
        for (answer in naiAnswers) {
            // The document's date is the newest lastModified among all answers; for example,
            // answers modified on day N and day N+2 give day N+2.
            naiDate = if (naiDate == null) answer.lastModified else maxOf(naiDate, answer.lastModified)
            when (answer.emphasisId) {
                EmphasisId.SPIRITUAL.id ->
                    when (answer.questionId) {
                        QuestionId.NAI_QUESTION1.id -> naiData.spiritual_1 = answer.answer
                        QuestionId.NAI_QUESTION2.id -> naiData.spiritual_2 = answer.answer
                        QuestionId.NAI_QUESTION3.id -> naiData.spiritual_3 = answer.answer
                        QuestionId.NAI_QUESTION4.id -> naiData.spiritual_4 = answer.answer
                        QuestionId.NAI_QUESTION5.id -> naiData.spiritual_5 = answer.answer
                    }

                EmphasisId.SOCIAL.id ->
                    when (answer.questionId) {
                        QuestionId.NAI_QUESTION1.id -> naiData.social_1 = answer.answer
                        QuestionId.NAI_QUESTION2.id -> naiData.social_2 = answer.answer
                        QuestionId.NAI_QUESTION3.id -> naiData.social_3 = answer.answer
                        QuestionId.NAI_QUESTION4.id -> naiData.social_4 = answer.answer
                        QuestionId.NAI_QUESTION5.id -> naiData.social_5 = answer.answer
                    }

                EmphasisId.PHYSICAL.id ->
                    when (answer.questionId) {
                        QuestionId.NAI_QUESTION1.id -> naiData.physical_1 = answer.answer
                        QuestionId.NAI_QUESTION2.id -> naiData.physical_2 = answer.answer
                        QuestionId.NAI_QUESTION3.id -> naiData.physical_3 = answer.answer
                        QuestionId.NAI_QUESTION4.id -> naiData.physical_4 = answer.answer
                        QuestionId.NAI_QUESTION5.id -> naiData.physical_5 = answer.answer
                    }

                EmphasisId.INTELLECTUAL.id ->
                    when (answer.questionId) {
                        QuestionId.NAI_QUESTION1.id -> naiData.intellectual_1 = answer.answer
                        QuestionId.NAI_QUESTION2.id -> naiData.intellectual_2 = answer.answer
                        QuestionId.NAI_QUESTION3.id -> naiData.intellectual_3 = answer.answer
                        QuestionId.NAI_QUESTION4.id -> naiData.intellectual_4 = answer.answer
                        QuestionId.NAI_QUESTION5.id -> naiData.intellectual_5 = answer.answer
                    }
            }
        }

        // Only the date part is kept and it becomes the document id, so saving answers on a later
        // day creates a new document instead of overwriting the earlier one.
        naiDate?.let {
            naiData.date = it.toLocalDate()
            naiSet(naiData)
        }
    }

    /**
     * ISO_DATE on a LocalDate yields the year-month-day form that getAsNaiData reads back with
     * LocalDate.parse, so the id and the parsed date round-trip.
     */
    private fun naiRef(date: LocalDate): DocumentReference =
        naiCollection.document(DateTimeFormatter.ISO_DATE.format(date))

    /**
     * set replaces the whole document with the map. Failures are logged and swallowed, so callers
     * never see them, and the write is logged to FirebaseLog only after await returns without
     * throwing.
     */
    private suspend fun naiSet(naiData: NaiData) {
        val set = getAsMap(naiData)
        try {
            await(naiRef(naiData.date).set(set))
            Timber.d("Sent $naiData")
            firebaseLog.logFirestoreWrite("naiSet")
        } catch (e: Exception) {
            Timber.e(e, "Sending $naiData")
        }
    }

    /**
     * The remote document fully replaces local state: every local NAI answer is deleted first, and
     * for REMOVED nothing is added back. Otherwise each non-blank field becomes an answer created
     * at midnight of the document date, with lastModified taken from the server timestamp.
     */
    private suspend fun saveOrDelete(data: NaiData, action: DocumentChange.Type) {
        dbManager.runUserTransaction {
            val dao = it.answerDao
            dao.deleteNai()
            if (action != DocumentChange.Type.REMOVED) {
                val dateTime = data.date.atStartOfDay()
                val modifiedDateTime = data.modified.toLocalDateTime()
                dao.deleteNai()
                save(dateTime, modifiedDateTime, data.spiritual_1, QuestionId.NAI_QUESTION1, EmphasisId.SPIRITUAL)
                save(dateTime, modifiedDateTime, data.spiritual_2, QuestionId.NAI_QUESTION2, EmphasisId.SPIRITUAL)
                save(dateTime, modifiedDateTime, data.spiritual_3, QuestionId.NAI_QUESTION3, EmphasisId.SPIRITUAL)
                save(dateTime, modifiedDateTime, data.spiritual_4, QuestionId.NAI_QUESTION4, EmphasisId.SPIRITUAL)
                save(dateTime, modifiedDateTime, data.spiritual_5, QuestionId.NAI_QUESTION5, EmphasisId.SPIRITUAL)
                save(dateTime, modifiedDateTime, data.social_1, QuestionId.NAI_QUESTION1, EmphasisId.SOCIAL)
                save(dateTime, modifiedDateTime, data.social_2, QuestionId.NAI_QUESTION2, EmphasisId.SOCIAL)
                save(dateTime, modifiedDateTime, data.social_3, QuestionId.NAI_QUESTION3, EmphasisId.SOCIAL)
                save(dateTime, modifiedDateTime, data.social_4, QuestionId.NAI_QUESTION4, EmphasisId.SOCIAL)
                save(dateTime, modifiedDateTime, data.social_5, QuestionId.NAI_QUESTION5, EmphasisId.SOCIAL)
                save(dateTime, modifiedDateTime, data.physical_1, QuestionId.NAI_QUESTION1, EmphasisId.PHYSICAL)
                save(dateTime, modifiedDateTime, data.physical_2, QuestionId.NAI_QUESTION2, EmphasisId.PHYSICAL)
                save(dateTime, modifiedDateTime, data.physical_3, QuestionId.NAI_QUESTION3, EmphasisId.PHYSICAL)
                save(dateTime, modifiedDateTime, data.physical_4, QuestionId.NAI_QUESTION4, EmphasisId.PHYSICAL)
                save(dateTime, modifiedDateTime, data.physical_5, QuestionId.NAI_QUESTION5, EmphasisId.PHYSICAL)
                save(dateTime, modifiedDateTime, data.intellectual_1, QuestionId.NAI_QUESTION1, EmphasisId.INTELLECTUAL)
                save(dateTime, modifiedDateTime, data.intellectual_2, QuestionId.NAI_QUESTION2, EmphasisId.INTELLECTUAL)
                save(dateTime, modifiedDateTime, data.intellectual_3, QuestionId.NAI_QUESTION3, EmphasisId.INTELLECTUAL)
                save(dateTime, modifiedDateTime, data.intellectual_4, QuestionId.NAI_QUESTION4, EmphasisId.INTELLECTUAL)
                save(dateTime, modifiedDateTime, data.intellectual_5, QuestionId.NAI_QUESTION5, EmphasisId.INTELLECTUAL)
            }
        }
    }

    /**
     * Null or empty answers are skipped, so blank fields in the document add no rows after the
     * delete in saveOrDelete.
     */
    private suspend fun save(dateTime: LocalDateTime, modifiedDateTime: LocalDateTime, answer: String?, questionEnum: QuestionId, emphasisEnum: EmphasisId) {
        if (!answer.isNullOrEmpty()) {
            val ans = Answer(
                created = dateTime,
                lastModified = modifiedDateTime,
                questionId = questionEnum.id,
                emphasisId = emphasisEnum.id,
                answer = answer
            )

            dbManager.getUserDb().answerDao.save(ans)
        }
    }

    /**
     * The only data this service uploads is the combined NAI snapshot built by naiUpdate.
     */
    override suspend fun sendAll() {
        naiUpdate()
    }

    /**
     * Does nothing while a listener already exists, so calling it again is harmless until
     * stopListeners clears naiListener.
     */
    override suspend fun startListeners() {
        if (naiListener == null) {
            // Changes with pending writes are this device's own unsent edits, and importing them
            // would overwrite local answers with the device's own data. A document with no
            // modified timestamp parses to null and is not saved, yet any change that is not
            // skipped still marks the intro as shown.
            naiListener = QueryListener(naiCollection, "Nai") { docChange ->
                if (docChange.document.metadata.hasPendingWrites()) return@QueryListener // Ignore local changes

                getAsNaiData(docChange.document)?.let {
                    saveOrDelete(it, docChange.type)
                }

                // Since there was data, intro shown
                userPrefs.setNaiIntroShown(true)
            }
        }
    }

    /**
     * Clearing the field after stop lets the next startListeners attach a new listener, for
     * example after the account changes.
     */
    override suspend fun stopListeners() {
        naiListener?.stop()
        naiListener = null
    }

    /**
     * The modified key is filled with a server timestamp, not NaiData.modified, so the stored time
     * comes from the server. The date is not written as a field because it is already the document
     * id.
     */
    private fun getAsMap(data: NaiData): Map<String, Any?> =
        mutableMapOf<String, Any?>().apply {
            putServerTimestamp("modified")

            putString("spiritual_1", data.spiritual_1)
            putString("spiritual_2", data.spiritual_2)
            putString("spiritual_3", data.spiritual_3)
            putString("spiritual_4", data.spiritual_4)
            putString("spiritual_5", data.spiritual_5)

            putString("social_1", data.social_1)
            putString("social_2", data.social_2)
            putString("social_3", data.social_3)
            putString("social_4", data.social_4)
            putString("social_5", data.social_5)

            putString("physical_1", data.physical_1)
            putString("physical_2", data.physical_2)
            putString("physical_3", data.physical_3)
            putString("physical_4", data.physical_4)
            putString("physical_5", data.physical_5)

            putString("intellectual_1", data.intellectual_1)
            putString("intellectual_2", data.intellectual_2)
            putString("intellectual_3", data.intellectual_3)
            putString("intellectual_4", data.intellectual_4)
            putString("intellectual_5", data.intellectual_5)
        }

    /**
     * The document id is parsed as an ISO date, and a malformed id throws here, because nothing in
     * this method catches it. Without a modified timestamp the document is treated as unusable and
     * null is returned. Missing answer keys come back as null fields, which save then skips.
     */
    private fun getAsNaiData(userSnapshot: DocumentSnapshot): NaiData? {
        val date = LocalDate.parse(userSnapshot.id)
        val modified = userSnapshot.getTimestamp("modified") ?: return null
        return NaiData(
            date = date,
            modified = modified,

            spiritual_1 = userSnapshot.getString("spiritual_1"),
            spiritual_2 = userSnapshot.getString("spiritual_2"),
            spiritual_3 = userSnapshot.getString("spiritual_3"),
            spiritual_4 = userSnapshot.getString("spiritual_4"),
            spiritual_5 = userSnapshot.getString("spiritual_5"),

            social_1 = userSnapshot.getString("social_1"),
            social_2 = userSnapshot.getString("social_2"),
            social_3 = userSnapshot.getString("social_3"),
            social_4 = userSnapshot.getString("social_4"),
            social_5 = userSnapshot.getString("social_5"),

            physical_1 = userSnapshot.getString("physical_1"),
            physical_2 = userSnapshot.getString("physical_2"),
            physical_3 = userSnapshot.getString("physical_3"),
            physical_4 = userSnapshot.getString("physical_4"),
            physical_5 = userSnapshot.getString("physical_5"),

            intellectual_1 = userSnapshot.getString("intellectual_1"),
            intellectual_2 = userSnapshot.getString("intellectual_2"),
            intellectual_3 = userSnapshot.getString("intellectual_3"),
            intellectual_4 = userSnapshot.getString("intellectual_4"),
            intellectual_5 = userSnapshot.getString("intellectual_5")
        )
    }
}
