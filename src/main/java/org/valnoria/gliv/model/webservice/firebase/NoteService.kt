/*
 * Keeps notes and tags in step between the local user database and Firestore, in both directions.
 * On the way out, noteUpdate loads a note, then deletes its remote document or overwrites it with
 * the map built by asMap and getAsMap, and uploads original image files. On the way in,
 * startListeners watches the user's notes collection and the user data document. asNotePlus and
 * asNoteItem turn incoming snapshots into Note and NoteItem objects, which are written locally in
 * one transaction. A sign-in sets newLogin, so the next startListeners run reads the whole
 * collection instead of only documents modified after the newest local note.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toJavaLocalTime
import kotlinx.datetime.toKotlinLocalTime
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.IoDispatcher
import org.valnoria.gliv.model.api.ImageApi
import org.valnoria.gliv.model.data.EndType
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Pattern
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.toUuid
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.db.user.note.Completion
import org.valnoria.gliv.model.db.user.note.Dismissal
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteGoalStep
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.db.user.note.Tag
import org.valnoria.gliv.model.db.user.note.toFrequency
import org.valnoria.gliv.model.db.user.note.toNoteType
import org.valnoria.gliv.model.db.user.note.toPattern
import org.valnoria.gliv.model.db.user.note.toRefType
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.webservice.firebase.util.FirebaseLog
import org.valnoria.gliv.model.webservice.firebase.util.QueryListener
import org.valnoria.gliv.model.webservice.firebase.util.getInt
import org.valnoria.gliv.model.webservice.firebase.util.getLocalDate
import org.valnoria.gliv.model.webservice.firebase.util.getLocalDateTime
import org.valnoria.gliv.model.webservice.firebase.util.getMap
import org.valnoria.gliv.model.webservice.firebase.util.getString
import org.valnoria.gliv.model.webservice.firebase.util.getStrings
import org.valnoria.gliv.model.webservice.firebase.util.getTimestamp
import org.valnoria.gliv.model.webservice.firebase.util.getUuid
import org.valnoria.gliv.model.webservice.firebase.util.putLocalDate
import org.valnoria.gliv.model.webservice.firebase.util.putLocalDateTime
import org.valnoria.gliv.model.webservice.firebase.util.putMap
import org.valnoria.gliv.model.webservice.firebase.util.putServerTimestamp
import org.valnoria.gliv.model.webservice.firebase.util.putString
import org.valnoria.gliv.model.webservice.firebase.util.putStrings
import org.valnoria.gliv.model.webservice.firebase.util.putUuid
import org.valnoria.gliv.model.webservice.firebase.util.toLocalDate
import org.valnoria.gliv.model.webservice.firebase.util.toLocalTime
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.util.ext.preferNull
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.gliv.util.ext.toTimestamp

/**
 * Injected singleton that registers itself for user changes when built. The shared listener fields
 * must be attached only by startListeners and released only by stopListeners.
 */
@Singleton
class NoteService @Inject constructor(
    @AppScope private val appScope: CoroutineScope,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val dbManager: UserDatabaseWrapper,
    firebaseLog: FirebaseLog,
    private val imageService: ImageService,
    firebaseManager: FirebaseManager,
    private val photoUtil: PhotoUtil,
    repo: DevicePrefsRepo,
    userManager: UserManager,
    val userService: UserService,
) : FirestoreService(appScope, dispatcher, firebaseLog, firebaseManager, repo), UserManager.OnUserChange {

    /**
     * Non-null while the notes listener is attached; startListeners returns early while it is set,
     * so a second call never adds a duplicate listener.
     */
    private var notesPersonalListener: QueryListener? = null
    /**
     * Coroutine collecting the user data document for tags; cancelled and cleared by
     * stopListeners.
     */
    private var tagsListener: Job? = null

    init {
        // Registering here lets onUserChange raise the newLogin flag that startListeners reads.
        userManager.addUserChangeListener(this)
    }

    /**
     * Resolved again on every access, so it follows the current account; it throws
     * IllegalArgumentException when there is no account user id.
     */
    private val noteCollection get() = (firebaseManager.accountUserId?.let { userService.userDataRef(it).collection("notes") }
        ?: throw IllegalArgumentException("accountUserId is required"))

    /**
     * Sets "modified" to the server timestamp, then deletes the document, then removes the note
     * locally. Neither await result is checked, so the local removal runs whatever they return.
     */
    private suspend fun noteDelete(note: Note, noteRef: DocumentReference) {
        awaitWrite(noteRef.update("modified", FieldValue.serverTimestamp()), "noteDelete")
        awaitDelete(noteRef.delete(), "noteDelete")
        noteDeleteLocal(note.id)
    }

    /**
     * Removes the note row, deletes the stored file of each IMAGE item, then removes the item
     * rows. Items are looked up by note id, so they can still be found after the note row is gone.
     */
    private suspend fun noteDeleteLocal(noteId: Uuid) {
        dbManager.getDatabase().noteDao().deleteById(noteId)
        // Image files must be deleted before deleteByNote, because the items are needed to locate
        // the files.
        dbManager.getDatabase().noteItemDao().findByNote(noteId).forEach { noteItem ->
            when (noteItem.type) {
                NoteItem.Type.IMAGE -> photoUtil.imageFile(noteItem)?.delete()
                else -> Unit
            }
        }
        dbManager.getDatabase().noteItemDao().deleteByNote(noteId)
        Logger.d { "Deleted $noteId" }
    }

    /**
     * Builds the full note with each item's completions and dismissals attached, then overwrites
     * the remote document with set. Returns false when awaitWrite yields null; in that case no
     * images are uploaded.
     */
    private suspend fun noteSet(note: Note, noteRef: DocumentReference): Boolean {
        val fullNote = NotePlus(note, true)

        // attach note items
        dbManager.getDatabase().noteItemDao().findByNote(note.id).forEach { noteItem ->
            noteItem.apply {
                completions = dbManager.getDatabase().completionDao().findByNoteItem(id)
                dismissals = dbManager.getDatabase().dismissalDao().findByItem(id)
            }.let { fullNote.items.add(it) }
        }

        // asMap(false) leaves out goal steps, so personal notes are sent without a "steps" field.
        awaitWrite(noteRef.set(fullNote.asMap(false)), "noteSet") ?: return false
        Logger.d { "Sent $note" }

        // Only image items with blank renditions are uploaded, and only when a local file exists
        // for them.
        fullNote.items.forEach { noteItem ->
            if (noteItem.type == NoteItem.Type.IMAGE
                && noteItem.renditions.isNullOrBlank()
            ) {
                photoUtil.imageFile(noteItem)?.let { file ->
                    if (file.exists()) {
                        // The upload path is "<accountUserId>/<noteId>".
                        imageService.putOriginal(ImageApi.Type.NOTE, file, "${firebaseManager.accountUserId}/${note.id}")
                    }
                }
            }
        }

        return true
    }

    /**
     * Accepts two document shapes: note fields at the top level, or wrapped under a "note" map
     * next to a "timestamp" Timestamp. A document with a Timestamp but no "note" map returns null.
     * journal becomes the note's shared flag.
     */
    fun asNotePlus(doc: DocumentSnapshot, journal: Boolean): NotePlus? {
        val hasPendingDoc = doc.get("timestamp") is Timestamp
        val hasPendingNote = doc.get("note") is Map<*, *>
        if (hasPendingDoc && !hasPendingNote) return null

        // With the wrapped shape, reads use dotted paths. For example, "created" becomes
        // "note.created", which Firestore resolves inside the "note" map.
        val prefix = if (hasPendingNote) "note." else ""
        val uuid = doc.id.toUuid()
        // Both created and modified are required; if either is missing, the document is skipped by
        // returning null.
        val createdField = doc.getLocalDateTime(prefix + "created") ?: return null
        val modifiedField = doc.getLocalDateTime(prefix + "modified") ?: return null
        // Only the first id in "collections" is kept, and it becomes the note's tagId.
        val collectionField = doc.get(prefix + "collections")?.let { it as? List<*> }
        val collectionId = collectionField?.firstOrNull()?.let { it as? String }
        // Falls back to "completedDate", which asMap also writes for GOAL notes.
        val completedDateField = doc.getLocalDateTime(prefix + Note::completed.name) ?: doc.getLocalDateTime(prefix + "completedDate")

        // A missing emphases list sets all four flags to false. An unknown string in the list is
        // ignored.
        val emphasis = doc.getStrings(prefix + "emphases")
        val emphasisSpiritual = emphasis?.any { it == "SPIRITUAL" } ?: false
        val emphasisSocial = emphasis?.any { it == "SOCIAL" } ?: false
        val emphasisIntellectual = emphasis?.any { it == "INTELLECTUAL" } ?: false
        val emphasisPhysical = emphasis?.any { it == "PHYSICAL" } ?: false

        // type, title, text, targetDate and isAllDay are read with the same prefix as the other
        // note fields.
        val noteTypeField = doc.getString(prefix + Note::type.name).let { toNoteType(it) }
        val titleField = doc.getString(prefix + Note::title.name)
        val textField = doc.getString(prefix + Note::text.name)
        val targetDate = doc.get(prefix + Note::targetDate.name)?.toLocalDate("targetDate")
        val isAllDayField = doc.getBoolean(prefix + "isAllDay") ?: false

        val note = Note(
            id = uuid,
            creationDate = createdField,
            lastModified = modifiedField,
            completed = completedDateField,
            shared = journal,
            tagId = collectionId?.let { Uuid(it) },
            type = noteTypeField,
            title = titleField,
            text = textField,
            targetDate = targetDate,
            spiritual = emphasisSpiritual,
            social = emphasisSocial,
            intellectual = emphasisIntellectual,
            physical = emphasisPhysical,
            isAllDay = isAllDayField,
        )

        return NotePlus(note, true).apply {
            // These two ids are read from the document root, without the "note." prefix.
            note.sourceNoteId = doc.getUuid("sourceNoteId")
            note.ownerId = doc.getUuid("ownerId")

            // Clears the lists first, so they hold only what this document contains.
            items.clear()
            items.addAll(
                doc.get("${prefix}items")
                    ?.asType<List<Map<*, *>>>()
                    ?.mapNotNull { noteItemMap ->
                        noteItemMap.asNoteItem(uuid)
                            ?.let { it.renditionsFix(note.ownerId, note.sourceNoteId) }
                    }
                    ?: emptyList()
            )

            // Each step map needs an "id" and a "created" value, or it is dropped. A step becomes
            // a STEP note plus one REFERENCE item pointing back to this goal with refType GOAL.
            steps.clear()
            steps.addAll(
                doc.get("${prefix}steps")
                    ?.asType<List<Map<*, *>>>()
                    ?.mapNotNull { step ->
                        step.getUuid("id")?.let { stepId ->
                            val stepCreatedField = step.getLocalDateTime("created") ?: return@mapNotNull null
                            // Like the note itself, a step falls back to the older "completedDate"
                            // field.
                            val stepCompletedField = step.getLocalDateTime("completed") ?: step.getLocalDateTime("completedDate")
                            val stepTitleField = step.getString("title")
                            Note(
                                id = stepId,
                                creationDate = stepCreatedField,
                                completed = stepCompletedField,
                                shared = true,
                                type = NoteType.STEP,
                                title = stepTitleField
                            ).let {
                                // The reference item reuses the step id as both its own id and its
                                // noteId.
                                NoteGoalStep(it, listOf(
                                        NoteItem(
                                            id = stepId,
                                            noteId = stepId,
                                            creationDate = stepCreatedField,
                                            type = NoteItem.Type.REFERENCE,
                                            reference = uuid.toString(),
                                            refType = NoteItem.RefType.GOAL
                                        )
                                    ))
                            }
                        }
                    }
                    ?: emptyList()
            )
        }
    }

    /**
     * Returns null unless the map has a noteItemId, a type string, and a created or modified
     * Timestamp. A type name that NoteItem.Type does not know maps to UNKNOWN rather than failing.
     */
    private fun Map<*, *>.asNoteItem(noteId: Uuid): NoteItem? {
        val uuid = getUuid("noteItemId") ?: return null
        val type = getString(NoteItem::type.name) ?: return null
        // "modified" is used as the creation time only when "created" is missing.
        val created = getTimestamp("created")
            ?: getTimestamp("modified")
            ?: return null
        val createdField = created.toLocalDateTime()
        val typeField = try { NoteItem.Type.valueOf(type) } catch (e: IllegalArgumentException) { NoteItem.Type.UNKNOWN }
        val renditionsField = getString(NoteItem::renditions.name)
        val titleField = getString(NoteItem::title.name)
        val emphasisField = get("emphases")?.asType<List<String>>() ?: emptyList()
        val emphasisSpiritual = emphasisField.any { it == "SPIRITUAL" }
        val emphasisSocial = emphasisField.any { it == "SOCIAL" }
        val emphasisIntellectual = emphasisField.any { it == "INTELLECTUAL" }
        val emphasisPhysical = emphasisField.any { it == "PHYSICAL" }
        val reminderTimeField = get(NoteItem::reminderTime.name)?.toLocalTime(NoteItem::reminderTime.name)
        val startDateField = getLocalDate(NoteItem::startDate.name)
        val endDateField = getLocalDate(NoteItem::endDate.name)
        val occurrencesField = getInt("occurrences")
        val patternField = getString(NoteItem::pattern.name)?.let { toPattern(it) }
        val frequencyField = getString(NoteItem::frequency.name)?.let { toFrequency(it) }
        // Worked cases: pattern ONCE gives null. Otherwise an endDate gives ON. Otherwise
        // occurrences 3, or even 0, give AFTER. Occurrences of -1 or a missing count give NEVER.
        val endTypeField =
            if (patternField == Pattern.ONCE) null
            else if (endDateField != null) EndType.ON
            else if (occurrencesField != null && occurrencesField >= 0) EndType.AFTER
            else EndType.NEVER
        val refTypeField = getString(NoteItem::refType.name)?.let { toRefType(it) }
        val referenceField = getString(NoteItem::reference.name)

        return NoteItem(
            id = uuid,
            noteId = noteId,
            creationDate = createdField,
            type = typeField,
            renditions = renditionsField,
            title = titleField,
            spiritual = emphasisSpiritual,
            social = emphasisSocial,
            intellectual = emphasisIntellectual,
            physical = emphasisPhysical,
            reminderTime = reminderTimeField,
            startDate = startDateField,
            pattern = patternField,
            frequency = frequencyField,
            endType = endTypeField,
            endDate = endDateField,
            instances = occurrencesField,
            reference = referenceField,
            refType = refTypeField,
        ).also {
            // Keys and values are cast with as String, so a non-string entry throws
            // ClassCastException instead of being skipped.
            it.circlePosts = getMap(NoteItem::circlePosts.name)?.entries?.associate { entry -> (entry.key as String).uuid to (entry.value as String).uuid }
                ?: emptyMap()

            // A completion needs both startDate and units, or it is dropped. A missing list gives
            // an empty mutable list, not null.
            val fullCompletions = get(NoteItem::completions.name)
                ?.asType<List<Map<*, *>>>()
                ?.mapNotNull { complMap ->
                    val startDateField = complMap.getLocalDate("startDate")
                    val completionCount = complMap.getInt("units")
                    if (startDateField != null && completionCount != null) {
                        Completion(it.id, startDateField, completionCount)
                    }
                    else {
                        null
                    }
                }
                ?.toMutableList()
                ?: mutableListOf()
            it.completions = fullCompletions

            // A missing list leaves dismissals null, so saving locally does not touch stored
            // dismissals. Each string goes through LocalDate.parse, which throws on a malformed
            // date.
            it.dismissals = get(NoteItem::dismissals.name)?.asType<List<String>>()
                ?.map { dateStr -> Dismissal(it.id, LocalDate.parse(dateStr)) }
            // Each tag value must be a Timestamp; any other type throws on the cast.
            it.tags = getMap(NoteItem::tags.name)?.mapValues { (_, dateTime) -> (dateTime as Timestamp).toLocalDateTime() }
            get(NoteItem::items.name)?.asType<List<Map<*, *>>>()?.forEach { noteItemMap ->
                noteItemMap.asNoteItem(noteId)?.let { noteItem -> it.items.add(noteItem) }
            }
        }
    }

    /**
     * Does nothing when offline, when the note is not found locally, or when the note is shared. A
     * trashed note is deleted remotely. A note with empty title and text and no items is also
     * deleted. Every other note is written in full.
     */
    suspend fun noteUpdate(noteId: String) {
        if (!isConnected()) return
        val note = dbManager.getDatabase().noteDao().find(noteId.uuid) ?: return
        if (note.shared) return
        val noteRef = noteCollection.document(noteId)
        if (note.trashed) {
            noteDelete(note, noteRef)
            return
        }
        // Items are queried only when title and text are both empty, since they matter only for
        // that deletion test.
        val emptyText = note.text.isNullOrEmpty() && note.title.isNullOrEmpty()
        val items =
            if (emptyText) dbManager.getDatabase().noteItemDao().findByNote(noteId.uuid)
            else null
        if (emptyText && items.isNullOrEmpty()) noteDelete(note, noteRef)
        else noteSet(note, noteRef)
    }

    override suspend fun onUserChange(userChange: UserManager.UserChange) {
        // Only a sign-in raises newLogin; other changes leave it as it is.
        if (userChange == UserManager.UserChange.ON_SIGN_IN) {
            newLogin.set(true)
        }
    }

    /**
     * Saves the item, replaces its completions, adds its dismissals, and recurses into child
     * items. It never deletes the item itself.
     */
    private suspend fun UserDatabase.saveOrDelete(noteItem: NoteItem) {
        noteItemDao().save(noteItem)

        noteItem.completions?.let {
            // Completions are replaced as a set: existing rows for the item are removed before the
            // new ones are saved. A null list leaves them alone.
            completionDao().deleteByNoteItem(noteItem.id)
            completionDao().save(*it.toTypedArray())
        }

        noteItem.dismissals?.let {
            // Dismissals are only saved; existing rows for the item are not cleared first.
            dismissalDao().save(*it.toTypedArray())
        }

        for (childNote in noteItem.items) {
            saveOrDelete(childNote)
        }
    }

    // applies a changed remote note to the local database
    private suspend fun saveOrDelete(notePlus: NotePlus, changeType: DocumentChange.Type) {
        // One transaction covers the note and all its items, so a change is applied in full or not
        // at all.
        dbManager.runUserTransaction {
            val database = dbManager.getDatabase()
            if (changeType == DocumentChange.Type.REMOVED) {
                // A removal goes through noteDeleteLocal, which also deletes the note's image
                // files.
                noteDeleteLocal(notePlus.note.id)
            } else {
                database.noteDao().save(notePlus.note)
                notePlus.items.forEach { database.saveOrDelete(it) }
            }
        }
    }

    /**
     * Pushes every note returned by findMine through noteUpdate, which applies the same skip and
     * delete rules, then merges all local tags into the remote collections map.
     */
    override suspend fun sendAll() {
        val notes = dbManager.getDatabase().noteDao().findMine()
        Logger.i { "Uploading ${notes.size} notes" }
        for (note in notes) { noteUpdate(note.id.toString()) }

        val tags = dbManager.getDatabase().tagDao().findAll()
        tagsMerge(tags)
    }

    override suspend fun startListeners() {
        // Already started, or offline: nothing to attach.
        if (notesPersonalListener != null || !isConnected()) return

        // getAndSet(false) uses up a pending sign-in. In that case the database is skipped and the
        // whole collection is read. Otherwise, if the newest local note was modified at 10:00,
        // only documents with "modified" after 10:00 are watched. With no local notes, the full
        // collection is watched.
        val db = if(newLogin.getAndSet(false)) null else dbManager
        val noteColl = db?.getDatabase()?.noteDao()?.findLastModified()?.toTimestamp()?.let { modifiedDate ->
            noteCollection.whereGreaterThan("modified", modifiedDate)
        } ?: noteCollection
        notesPersonalListener = QueryListener(noteColl, noteColl.toString()) { change ->
            val doc = change.document
            // Snapshots still waiting on this device's own writes are skipped, except removals,
            // which are always applied.
            val hasPendingWrite = doc.metadata.hasPendingWrites() && change.type != DocumentChange.Type.REMOVED
            if (hasPendingWrite) return@QueryListener

            // Notes from this listener are stored as not shared. Documents that asNotePlus rejects
            // are ignored.
            asNotePlus(doc, false)?.let {
                saveOrDelete(it, change.type)
            }
        }

        // User document listener
        tagsListener = appScope.launch {
            // Every emission of the user data document rewrites the tags found in its
            // "collections" map. A null document or a missing map saves nothing.
            userService
                .userDataDocFlow()
                .collect { doc: DocumentSnapshot? ->
                    doc?.get("collections")
                        ?.let { it as? Map<*, *> }
                        ?.map { (key, value) ->
                            val tagMap = value as? Map<*, *>
                            // A tag with no name gets an empty string, and a missing position
                            // gives sort 0.
                            Tag(
                                id = (key as String).uuid,
                                name = tagMap?.get("name") as? String ?: "",
                                sort = (tagMap?.get("position") as? Number)?.toInt() ?: 0
                            )
                        }
                        ?.let { tags ->
                            dbManager.getDatabase().tagDao().save(*tags.toTypedArray())
                        }
                }
        }
    }

    /**
     * Clears both fields, so a later startListeners call can attach fresh listeners.
     */
    override suspend fun stopListeners() {
        notesPersonalListener?.stop()
        notesPersonalListener = null
        tagsListener?.cancel()
        tagsListener = null
    }

    fun tagSet(tag: Tag) {
        if (!isConnected()) return
        // The dotted key "collections.<id>" targets only this tag's entry, leaving other tags
        // untouched.
        updateOrSet(userService.userDataRef(), mapOf("collections.${tag.id}" to mapOf("name" to tag.name, "position" to tag.sort)))
    }

    /**
     * Reads the remote "collections" map, drops entries with a non-string key or a null value,
     * overwrites the entries for the given tags, and writes the whole map back. Remote tags
     * missing from the list are kept. For example, remote {A, B} merged with local {B', C} gives
     * {A, B', C}.
     */
    suspend fun tagsMerge(tags: List<Tag>) {
        if (!isConnected()) return
        val userDataRef = userService.userDataRef()
        val map = (userDataRef.get().awaitDocument("tagsMerge")
            ?.get("collections")
            ?.asType<Map<*, *>>()
            ?.mapNotNull { (key, value) ->
                if (key is String && value != null) {
                    key to value
                } else {
                    null
                }
            }
            ?.toMap()
            ?: emptyMap<String, Any>())
            .toMutableMap()

        tags.forEach { tag ->
            map[tag.id.toString()] = mapOf("name" to tag.name, "position" to tag.sort)
        }

        updateOrSet(userDataRef, mapOf("collections" to map))
    }
}

/**
 * Serializes a note for Firestore. "modified" is always the server timestamp, and a missing type
 * is sent as THOUGHT. Items are written only when there are any. Steps are written only when
 * isShared is true and there are steps.
 */
fun NotePlus.asMap(isShared: Boolean) = LinkedHashMap<String, Any?>().apply {
    val target = note
    put("archive", target.trashed)
    put("created", target.creationDate.toTimestamp())
    putServerTimestamp("modified")

    val target2 = target.completed
    putLocalDateTime("completed", target2)
    // GOAL notes also get "completedDate", the fallback field that asNotePlus and step parsing
    // read.
    if (target.type == NoteType.GOAL) {
        putLocalDateTime("completedDate", target2)
    }

    target.tagId?.let { put("collections", listOf(it)) }
    putString("type", (target.type ?: NoteType.THOUGHT).name)
    putString("title", target.title.preferNull())
    putString("text", target.text.preferNull())
    putLocalDate("targetDate", target.targetDate)
    putStrings(
        "emphases",
        buildList {
            if (target.spiritual == true) add("SPIRITUAL")
            if (target.social == true) add("SOCIAL")
            if (target.intellectual == true) add("INTELLECTUAL")
            if (target.physical == true) add("PHYSICAL")
        }
    )
    put("isAllDay", target.isAllDay)
    items.takeIf { it.isNotEmpty() }?.let {
        put("items", it.map { it.getAsMap() })
    }
    if (isShared) {
        steps.takeIf { it.isNotEmpty() }?.let {
            put("steps", it.map { LinkedHashMap<String, Any?>().apply {
                // Each step gets a new Uuid() here rather than the step note's own id.
                putUuid("id", Uuid())
                put("created", it.note.creationDate.toTimestamp())
                val target = it.note
                putLocalDateTime("completed", target.completed)
                putString("title", target.title.preferNull())
            }})
        }
    }
}

/**
 * Serializes an item and, recursively, its child items. Optional fields are left out or passed to
 * the put helpers when absent.
 */
fun NoteItem.getAsMap(): LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>().apply {
    putUuid("noteItemId", id)
    put("created", creationDate.toTimestamp())
    putString("type", type.name)
    putString("renditions", renditions)
    putString("title", title.preferNull())
    putStrings(
        "emphases",
        buildList {
            if (spiritual == true) add("SPIRITUAL")
            if (social == true) add("SOCIAL")
            if (intellectual == true) add("INTELLECTUAL")
            if (physical == true) add("PHYSICAL")
        }
    )
    // Seconds and anything smaller are zeroed before ISO formatting, so the stored time carries
    // only hours and minutes.
    reminderTime?.let { put("reminderTime", LocalTime.Formats.ISO.format(it.toJavaLocalTime().withSecond(0).truncatedTo(ChronoUnit.SECONDS).toKotlinLocalTime())) }
    putLocalDate("startDate", startDate)
    putLocalDate("endDate", endDate)
    instances?.let { put("occurrences", it) }
    putString("pattern", pattern?.name)
    putString("frequency", frequency?.name)
    // circlePostIds is a comma-separated list of "key:value" pairs
    circlePostIds?.takeIf { it.isNotBlank() }?.let {
        // For example, "a:b,c:d" becomes {a=b, c=d}. A pair without ":" throws
        // IndexOutOfBoundsException.
        put("circlePosts", circlePostIds?.split(",")?.associateTo(HashMap<String, String>()) { it.split(":").let { it[0] to it[1] } })
    }
    putMap("tags", tags?.mapValues { it.value.toTimestamp() })
    putString("reference", reference)
    putString("refType", refType?.name)
    // Each completion is sent as its ISO date string under "startDate" plus its "units", the same
    // keys asNoteItem reads back.
    completions?.takeIf { it.isNotEmpty() }?.let { put("completions", completions!!.map { mapOf("startDate" to it.date.toString(), "units" to it.units) }) }
    putStrings("dismissals", dismissals?.map { it.date.toString() })
    items.takeIf { it.isNotEmpty() }?.let {
        put("items", it.map { it.getAsMap() })
    }
}

// Image items without renditions get the default set of rendition paths.
fun NoteItem.renditionsFix(collectionPostId: Uuid?, notePostId: Uuid?): NoteItem {
    // Needs both ids. asNotePlus passes ownerId as collectionPostId and sourceNoteId as
    // notePostId. The result lists four sizes, from 128x128 to 1024x1024, each in the form
    // "<size>,<path>" on its own line, all under notes/<collectionPostId>/<notePostId>/<id>/. copy
    // leaves the receiver unchanged.
    if (type != NoteItem.Type.IMAGE) return this
    if (renditions.isNullOrBlank() && collectionPostId != null && notePostId != null) {
        return copy(renditions = "128x128,notes/$collectionPostId/$notePostId/$id/thumbnail.jpg\n256x256,notes/$collectionPostId/$notePostId/$id/small.jpg\n512x512,notes/$collectionPostId/$notePostId/$id/medium.jpg\n1024x1024,notes/$collectionPostId/$notePostId/$id/large.jpg")
    }
    return this
}

// Reads a Firestore value as the expected shape, or null when it has another type
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> Any.asType(): T? = this as? T
