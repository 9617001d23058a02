/*
 * Keeps notes in the local user database in step with a per-user Firestore "notes" collection, in
 * both directions. Outgoing, noteUpdate loads a note and either deletes its remote document or
 * writes the map built by asMap, then uploads image originals. Incoming, startListeners attaches a
 * QueryListener whose changes go through asNotePlus, asNoteItem and asCompletion and are stored by
 * saveOrDelete in one transaction. The newLogin flag, set on sign-in, makes the next
 * startListeners read the whole collection instead of only documents modified after the newest
 * local note. Anything touching noteCollection needs accountUserId to be set.
 */
package org.valnoria.gliv.model.ws.firebase

import androidx.annotation.VisibleForTesting
import com.google.firebase.Timestamp
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import java.time.LocalDate
import java.time.LocalTime
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.model.api.ImageApi
import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.EndType
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Pattern
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.preferNull
import org.valnoria.gliv.model.data.ext.toLocalDateTime
import org.valnoria.gliv.model.data.ext.toTimestamp
import org.valnoria.gliv.model.data.ext.truncateTo0Seconds
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.base.DatabaseManager
import org.valnoria.gliv.model.db.note.Completion
import org.valnoria.gliv.model.db.note.ConvertNote
import org.valnoria.gliv.model.db.note.ConvertSchedule
import org.valnoria.gliv.model.db.note.Dismissal
import org.valnoria.gliv.model.db.note.Note
import org.valnoria.gliv.model.db.note.NoteItem
import org.valnoria.gliv.model.db.tag.NoteTag
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.model.ws.firebase.util.DocumentListener
import org.valnoria.gliv.model.ws.firebase.util.FirebaseLog
import org.valnoria.gliv.model.ws.firebase.util.QueryListener
import org.valnoria.gliv.ui.util.PhotoUtil
import timber.log.Timber

@Singleton
class NoteService @Inject constructor(
    private val dbManager: DatabaseManager,
    firebaseLog: FirebaseLog,
    private val imageService: ImageService,
    private val photoUtil: PhotoUtil,
    prefs: Prefs,
    private val userService: UserService,
) : FirestoreService(firebaseLog, prefs), UserManager.OnUserChange {

    /**
     * Built again on every access, so it follows the current account; requireNotNull throws
     * IllegalArgumentException while accountUserId is null.
     */
    private val noteCollection: CollectionReference
        get() = userService.userDataRef(requireNotNull(accountUserId) { "accountUserId is required" }).collection("notes")

    /**
     * Non-null means the note listener is running: startListeners returns early while it is set,
     * and stopListeners clears it so a later start can attach again.
     */
    private var notesPersonalListener: QueryListener? = null
    private var circleMemberListener: DocumentListener? = null

    /**
     * Set on sign-in and consumed with getAndSet by startListeners, so only the first start after
     * a sign-in does a full read.
     */
    private val newLogin = AtomicBoolean()


    private val convertNote = ConvertNote()
    private val convertSchedule = ConvertSchedule()

    lateinit var circleService: CircleService


    @VisibleForTesting
    internal suspend fun noteDelete(note: Note, docRef: DocumentReference) {
        try {
            docRef.update("modified", FieldValue.serverTimestamp()).await()
            firebaseLog.logFirestoreWrite("noteDelete")

            docRef.delete().await()
            firebaseLog.logFirestoreDelete("noteDelete")

            noteDeleteLocal(note.id)

        } catch (e: Exception) {
            if (e.message?.contains("NOT_FOUND") == true)
                noteDeleteLocal(note.id)
            else
                Timber.e(e, "Deleting $note")
        }
    }

    @VisibleForTesting
    internal suspend fun noteDeleteLocal(noteId: Uuid) {
        dbManager.getUserDb().noteDao.deleteById(noteId)
        dbManager.getUserDb().noteItemDao.findByNote(noteId).filter { it.type == NoteItem.Type.IMAGE }.forEach {
            val file = photoUtil.imageFile(it)
            file?.delete()
        }
        dbManager.getUserDb().noteItemDao.deleteByNote(noteId)
        dbManager.getUserDb().noteTagDao.deleteByNote(noteId)
        Timber.d("Deleted $noteId")
    }

    private fun noteRef(noteId: String) = noteCollection.document(noteId)

    /**
     * Does nothing when offline or when the note is not in the database. A trashed note, or one
     * with empty title and text and no items (for example title null, text "", zero items), is
     * deleted remotely instead of stored.
     */
    suspend fun noteUpdate(noteId: String) {
        if (!isConnected()) return

        val id = noteId.getUuid()
        val userDb = dbManager.getUserDb()
        val note = userDb.noteDao.find(id) ?: return
        val reference = noteRef(noteId)
        if (note.trashed)
            noteDelete(note, reference)
        else if (note.text.isNullOrEmpty()
            && note.title.isNullOrEmpty()
            && userDb.noteItemDao.findByNote(id).isEmpty()
        ) noteDelete(note, reference)
        else noteSet(note, reference)
    }

    @VisibleForTesting
    internal suspend fun noteSet(note: Note, docRef: DocumentReference): Boolean {
        val notePlus = NotePlus(note)

        val noteItems = dbManager.getUserDb().noteItemDao.findByNote(note.id)

        noteItems.firstOrNull { it.type == NoteItem.Type.TAGS }?.let {
            // With duplicate tag names, toMap keeps the last associatedDate.
            val noteTags = dbManager.getUserDb().noteTagDao.findByNote(note.id).map { it.name to it.associatedDate }.toMap()
            it.tags = noteTags
        }

        noteItems.forEach {
            it.completions = dbManager.getUserDb().completionDao.findByNoteItem(it.id)
            it.dismissals = dbManager.getUserDb().dismissalDao.findByItem(it.id)
        }

        notePlus.items.addAll(noteItems)

        val map = notePlus.asMap

        try {
            docRef.set(map).await()
            Timber.d("Sent $note")
            firebaseLog.logFirestoreWrite("noteSet")

            // Only image items with blank renditions and an existing local file are uploaded,
            // under the path "accountUserId/noteId".
            notePlus.items.filter { it.type == NoteItem.Type.IMAGE && it.renditions.isNullOrBlank() }.forEach {
                photoUtil.imageFile(it)?.takeIf { it.exists() }?.let { file ->
                    imageService.putOriginal(ImageApi.Type.NOTE, file, "${accountUserId}/${note.id}")
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Sending $note")
            return false
        }

        return true
    }

    /**************************************************************************************
     * OnUserChange
     */

    override fun onUserChange(change: UserManager.UserChange) {
        when (change) {
            UserManager.UserChange.ON_SIGN_IN -> {
                newLogin.set(true)
            }
            else -> Unit
        }
    }


    /**************************************************************************************
     * FirestoreService
     */

    override suspend fun sendAll() {
        // Trashed and empty notes also pass through noteUpdate here, so they become remote
        // deletes.
        dbManager.getUserDb().noteDao.findAll().forEach {
            noteUpdate(it.id.toString())
        }
    }

    override suspend fun startListeners() {
        if (notesPersonalListener != null) return

        // After a sign-in, userDb is null, so modified stays null and the query covers the whole
        // collection.
        val userDb = if (newLogin.getAndSet(false)) null else dbManager

        // The query then returns only documents whose modified is strictly greater. For example,
        // with a newest local note at 10:00, a remote document modified at exactly 10:00 is not
        // delivered again.
        val modified = userDb?.getUserDb()?.noteDao?.findLastModified()?.toTimestamp()

        val query = modified?.let { noteCollection.whereGreaterThan("modified", it) } ?: noteCollection
        notesPersonalListener = QueryListener(query, onSnapshot = {
            // Ignore local changes
            if (!it.document.metadata.hasPendingWrites() || it.type == DocumentChange.Type.REMOVED) {
                it.document.asNotePlus(false)?.saveOrDelete(it.type, true)
            }
        })
    }

    override suspend fun stopListeners() {
        notesPersonalListener?.stop()
        notesPersonalListener = null

        circleMemberListener?.stop()
        circleMemberListener = null
    }


    /**************************************************************************************
     * Data Storage
     */

    @VisibleForTesting
    internal suspend fun NotePlus.saveOrDelete(action: DocumentChange.Type, includeTags: Boolean) {
        dbManager.runUserTransaction {
            it.dismissalDao.deleteByNote(note.id)
            it.completionDao.deleteByNote(note.id)
            it.noteItemDao.deleteByNote(note.id)
            it.noteTagDao.deleteByNote(note.id)

            if (action == DocumentChange.Type.REMOVED || note.trashed) {
                it.noteDao.delete(note)
            } else {
                it.noteDao.save(note)
                items.forEach { item -> item.saveOrDelete(it, includeTags) }
            }
        }
    }

    /**
     * Saves the item with its completions and dismissals, then recurses into child items. Tags are
     * stored only when includeTags is true and the type is TAGS. Children are called with the
     * default includeTags = false, so nested TAGS items never store tags.
     */
    private suspend fun NoteItem.saveOrDelete(userDb: UserDatabase, includeTags: Boolean = false) {
        val noteItem = this

        userDb.noteItemDao.save(noteItem)

        completions?.let { userDb.completionDao.save(*it.toTypedArray()) }
        dismissals?.let { userDb.dismissalDao.save(*it.toTypedArray()) }

        when {
            !includeTags || type != NoteItem.Type.TAGS -> Unit
            else -> tags?.forEach { dbManager.getUserDb().noteTagDao.save(NoteTag(it.key, noteId, it.value)) }
        }

        items.forEach {
            it.saveOrDelete(userDb)
        }
    }


    /**************************************************************************************
     * Data Conversions
     */

    fun DocumentSnapshot.asNotePlus(shared: Boolean): NotePlus? {
        val id = id.getUuid()
        val created = getLocalDateTime("created") ?: return null
        val modified = getLocalDateTime("modified") ?: return null
        val emphases = getStrings("emphases") ?: emptyList()

        val note = Note(
            id = id,
            created = created,
            modified = modified,
            shared = shared,
            type = NoteType.fromString(getString("type")) ?: NoteType.IMPRESSION,
            title = getString("title"),
            text = getString("text"),
            spiritual = emphases.contains(Emphasis.SPIRITUAL.name),
            social = emphases.contains(Emphasis.SOCIAL.name),
            intellectual = emphases.contains(Emphasis.INTELLECTUAL.name),
            physical = emphases.contains(Emphasis.PHYSICAL.name),
        )

        return NotePlus(note).apply {
            items = getMaps("items")?.mapNotNull { it.asNoteItem(id) }?.toMutableList() ?: mutableListOf()
        }
    }

    private fun Map<String, Any?>.asNoteItem(noteId: Uuid): NoteItem? {
        // An item needs noteItemId, type, and a "created" timestamp (falling back to "modified");
        // if any is missing, the item is dropped.
        val id = getUuid("noteItemId") ?: return null
        val type = getString("type") ?: return null
        val date = getTimestamp("created") ?: getTimestamp("modified") ?: return null

        val endDate = getLocalDate("endDate")?.let { LocalDate.from(it) }
        val occurrences = getInt("occurrences")
        val pattern = getString("pattern")?.let { convertSchedule.toPattern(it) }

        val noteItem = NoteItem(
            id = id,
            noteId = noteId,
            date = date.toLocalDateTime(),
            type = NoteItem.Type.fromString(type),
            renditions = getString("renditions"),
            title = getString("title"),
            why = getString("why"),
            how = getString("how"),
            who = getString("who"),
            spiritual = getStrings("emphases")?.contains(Emphasis.SPIRITUAL.name) == true,
            social = getStrings("emphases")?.contains(Emphasis.SOCIAL.name) == true,
            intellectual = getStrings("emphases")?.contains(Emphasis.INTELLECTUAL.name) == true,
            physical = getStrings("emphases")?.contains(Emphasis.PHYSICAL.name) == true,
            reminderTime = getLocalTime("reminderTime")?.let { LocalTime.from(it) },
            startDate = getLocalDate("startDate")?.let { LocalDate.from(it) },
            pattern = pattern,
            frequency = getString("frequency")?.let { convertSchedule.toFrequency(it) },
            endType = when {
                // A ONCE pattern has no end type. Otherwise endDate wins, then occurrences. For
                // example, a weekly item with no endDate and occurrences 0 gets AFTER, with -1
                // gets NEVER, and with null gets NEVER.
                pattern == Pattern.ONCE -> null
                endDate != null -> EndType.ON
                occurrences != null && occurrences >= 0 -> EndType.AFTER
                else -> EndType.NEVER
            },
            endDate = endDate,
            occurrences = occurrences,
            reference = getString("reference"),
            refType = getString("refType")?.let { convertNote.toRefType(it) },
        ).apply {
            isNew = true
            // Keys and values are parsed as UUIDs. A value that is not a String throws
            // ClassCastException.
            circlePosts = getMap("circlePosts")?.mapKeys { it.key.getUuid() }?.mapValues { (it.value as String).getUuid() }?.toMutableMap() ?: mutableMapOf()
            completions = getMaps("completions")?.mapNotNull { it.asCompletion(id) }?.toMutableList() ?: mutableListOf()
            // Dates are parsed as ISO strings, matching the toString output written by asMap.
            dismissals = getStrings("dismissals")?.map { Dismissal(id, LocalDate.parse(it)) }
            // Each tag value must be a Firestore Timestamp, or the cast throws.
            tags = getMap("tags")?.mapValues { (it.value as Timestamp).toLocalDateTime() }
        }

        // Nested items are parsed recursively with the same noteId; invalid children are skipped.
        @Suppress("UNCHECKED_CAST")
        (get("items") as? List<Map<String, Any?>>)?.forEach {
            it.asNoteItem(noteId)?.let { child -> noteItem.items.add(child) }
        }

        return noteItem
    }

    /**
     * A completion needs both startDate and units; otherwise it is dropped.
     */
    private fun Map<String, Any?>.asCompletion(noteItemId: Uuid): Completion? {
        val startDate = getLocalDate("startDate")?.let { LocalDate.from(it) } ?: return null
        val unit = getInt("units") ?: return null

        return Completion(
            noteItemId = noteItemId,
            startDate = startDate,
            units = unit,
        )
    }

}

/**
 * "modified" is a server timestamp, so the server clock orders changes, which is what the
 * listener's whereGreaterThan query compares. "emphases" is written even when empty, and "items"
 * only when there is at least one item. The shared and trashed flags are not written.
 */
val NotePlus.asMap: Map<String, Any?>
    get() = mutableMapOf<String, Any?>().apply {
        putTimestamp("created", note.creationDate.toTimestamp())
        putServerTimestamp("modified")
        putString("type", note.type?.name ?: NoteType.IMPRESSION.name)
        putString("title", note.title.preferNull())
        putString("text", note.text.preferNull())
        val emphases = mutableListOf<String>()
        if (note.spiritual == true) emphases.add(Emphasis.SPIRITUAL.name)
        if (note.social == true) emphases.add(Emphasis.SOCIAL.name)
        if (note.intellectual == true) emphases.add(Emphasis.INTELLECTUAL.name)
        if (note.physical == true) emphases.add(Emphasis.PHYSICAL.name)
        putStrings("emphases", emphases)
        items?.let { items ->
            if (items.isNotEmpty()) {
                this["items"] = items.map { it.asMap }
            }
        }
    }

/**
 * Mirrors asNoteItem: "created" holds creationDate and comes back as date, and "occurrences" is
 * written from instances. Child items are nested recursively under "items".
 */
private val NoteItem.asMap: Map<String, Any?>
    get() = mutableMapOf<String, Any?>().apply {
        putUuid("noteItemId", id)
        putTimestamp("created", creationDate.toTimestamp())
        putString("type", type.name)
        putString("renditions", renditions)
        putString("title", title.preferNull())
        putString("why", answerWhy.preferNull())
        putString("how", answerHow.preferNull())
        putString("who", answerWho.preferNull())
        val emphases = mutableListOf<String>()
        if (spiritual == true) emphases.add(Emphasis.SPIRITUAL.name)
        if (social == true) emphases.add(Emphasis.SOCIAL.name)
        if (intellectual == true) emphases.add(Emphasis.INTELLECTUAL.name)
        if (physical == true) emphases.add(Emphasis.PHYSICAL.name)
        putStrings("emphases", emphases)
        // Seconds are truncated, so 08:30:45 is stored as 08:30.
        putLocalTime("reminderTime", reminderTime?.truncateTo0Seconds())
        putLocalDate("startDate", startDate)
        putLocalDate("endDate", endDate)
        putInt("occurrences", instances)
        val convertSchedule = ConvertSchedule()
        putString("pattern", convertSchedule.fromPattern(pattern))
        putString("frequency", convertSchedule.fromFrequency(frequency))
        circlePostsStrings?.let { this["circlePosts"] = it }
        putMap("tags", tags?.mapValues { it.value.toTimestamp() })
        putString("reference", reference)
        putString("refType", ConvertNote().fromRefType(refType))
        completions?.let { completions ->
            if (completions.isNotEmpty()) {
                // Each completion becomes a map with an ISO date string under "startDate" and the
                // units count, which are the keys asCompletion reads.
                this["completions"] = completions.map {
                    mapOf(
                        "startDate" to it.date.toString(),
                        "units" to it.units
                    )
                }
            }
        }
        putStrings("dismissals", dismissals?.map { it.date.toString() })
        if (items.isNotEmpty())
            this["items"] = items.map { it.asMap }
    }
