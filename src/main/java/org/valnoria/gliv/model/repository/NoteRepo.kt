/*
 * Keeps goals, their steps, thoughts, note items, completions and tags in the local user database,
 * exposes them as flows, and sends changes on through NoteService. Most read flows start from
 * dbManager.fileChanges and use flatMapLatest, so their queries restart against dbManager.database
 * whenever that emits. When a circle id is given, reads come from PostService instead of the
 * database. Writes run inside dbManager.runUserTransaction, and the NoteService call follows after
 * the transaction block. Badge counts combine SeenRepo's seen timestamps and seen-id sets with
 * today's date, using the shared appScope.
 */
package org.valnoria.gliv.model.repository

import android.content.res.Resources
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.api.NoteApi
import org.valnoria.gliv.model.data.CompletedDates
import org.valnoria.gliv.model.data.Frequency
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.StepPlus
import org.valnoria.gliv.model.data.TagPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.db.user.note.Completion
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteGoalStep
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.db.user.note.Tag
import org.valnoria.gliv.model.webservice.firebase.NoteService
import org.valnoria.gliv.model.webservice.firebase.PostService
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ui.util.TodayFlow
import org.valnoria.gliv.util.ext.MINIMUM
import org.valnoria.gliv.util.ext.stateInEagerly
import org.valnoria.gliv.util.ext.toLocalDate
import org.valnoria.gliv.util.ext.withDayOfMonth
import org.valnoria.liv.R
import org.valnoria.mobile.date.DateRange

/**
 * A null timestamp becomes LocalDate.MINIMUM, so the date flows always emit a non-null LocalDate.
 */
private fun Flow<Timestamp?>.toNoteDates() = map { timestamp ->
    timestamp?.toLocalDate() ?: LocalDate.MINIMUM
}

/**
 * The ids of the goals whose target date is today.
 */
private fun List<Note>.goalBadgeFilter(today: LocalDate) = filter { it.targetDate == today }.map { it.id }

/**
 * A note counts as modified once it was changed after it was created.
 */
private val Note.isModified get() = lastModified > creationDate

/**
 * transformLatest cancels the previous day's occurrence collection when a new date arrives, so
 * only the current one-day range is emitted; the !! throws if createDaysRange returns null.
 */
private fun Flow<LocalDate>.toNoteOccurrences(occurrenceRepo: OccurrenceRepo) = transformLatest { noteForDate ->
    val dateRange = DateRange.createDaysRange(noteForDate, 1)!!
    emitAll(occurrenceRepo.noteOccurrencesFlow(dateRange))
}

/**
 * A null noteItems leaves the stored items alone, while an empty list removes them all, because
 * saveNoteItems deletes before inserting. A trashed note is still saved, but afterwards its items
 * are deleted.
 */
private suspend fun UserDatabase.saveNoteInTransaction(
    repo: NoteRepo,
    noteItems: List<NoteItem>?,
    note: Note,
    sync: Boolean
) = with(repo) {

    // with(repo) makes saveNoteItems reachable, and this@saveNoteInTransaction passes the
    // receiving database rather than the repository.
    noteItems?.also { saveNoteItems(this@saveNoteInTransaction, note.id, it) }

    noteDao().save(note)

    if (!note.trashed) return

    // only synced notes archive their circle share posts
    if (sync) {
        // Must run before deleteByNote below, because it reads the very rows that call removes.
        noteItemDao().findByNote(note.id, "CIRCLES")
            .forEach { circleSharePostsArchive(it) }
    }

    noteItemDao().deleteByNote(note.id)
}

/**
 * Notes with a null type are deleted as THOUGHT. Every note found for the tag is deleted through
 * noteDelete before the tag row itself goes.
 */
private suspend fun UserDatabase.deleteTagInTransaction(
    repo: NoteRepo,
    tag: Tag,
) {

    // delete all notes associated with the tag
    noteDao().findByTag(tag.id).forEach { note ->
        val type = note.type ?: NoteType.THOUGHT
        repo.noteDelete(note.id, type)
    }

    // delete the tag
    tagDao().delete(tag)
}

@Singleton
class NoteRepo @Inject constructor(
    internal val analytics: Analytics,
    @AppScope private val appScope: CoroutineScope,
    internal val dbManager: UserDatabaseWrapper,
    private val noteService: NoteService,
    private val occurrenceRepo: OccurrenceRepo,
    internal val photoUtil: PhotoUtil,
    internal val postService: PostService,
    private val seenApi: SeenRepo,
) : NoteApi {

    /**
     * Built once on first access. It recomputes whenever the goals query or the completions query
     * emits, or the database file changes; completions for all goals are passed in together.
     */
    override val allGoalsFlow: Flow<List<NotePlus>> by lazy {
        dbManager.fileChanges
            .flatMapLatest {
                combine(
                    dbManager.database.noteDao().findAllFlow(NoteType.GOAL),
                    dbManager.database.completionDao().findAllFlow(),
                ) { goals, completions ->
                    NotePlus.buildAll(dbManager.database, goals, completions)
                }
            }
    }

    /**
     * Emits the current step list, re-querying against the new database after each file change.
     */
    override val allStepsFlow: Flow<List<StepPlus>> by lazy {
        dbManager.fileChanges
            .flatMapLatest { dbManager.database.noteDao().findAllStepsFlow() }
    }

    /**
     * Like allGoalsFlow, but it pairs thoughts with tags instead of completions.
     */
    val allThoughtsFlow by lazy {
        dbManager.fileChanges
            .flatMapLatest {
                combine(
                    dbManager.database.noteDao().findAllFlow(NoteType.THOUGHT),
                    dbManager.database.tagDao().findAllFlow(),
                ) { thoughts, tags ->
                    NotePlus.buildAll(dbManager.database, thoughts, tags = tags)
                }
            }
    }

    /**
     * The database order is replaced by CollectionItemComparator's order on every emission.
     */
    override val allTagsFlow: Flow<List<Tag>> by lazy {
        dbManager.fileChanges
            .flatMapLatest { dbManager.database.tagDao().findAllFlow() }
            .map { it.sortedWith(CollectionItemComparator()) }
    }

    /** Every tag with the number of notes that carry it. */
    @JvmName("allTagPlusFlow")
    fun getAllTagsFlow(): Flow<List<TagPlus>> = AllTagsFlowLambda(this)()

    /**
     * A goal's steps: from the local database, or, for a goal shared in a circle, the steps stored
     * with the shared note (read once).
     */
    fun goalStepsFlow(circleId: Uuid?, goalId: Uuid): Flow<List<NotePlus>> =
        if (circleId == null) {
            // A local goal's steps follow the database and update live.
            dbManager.fileChanges.flatMapLatest { dbManager.database.noteDao().goalStepsFlow(goalId) }
        } else {
            // Any element of the collected list that is not a NoteGoalStep is dropped. Each step
            // becomes a NotePlus carrying that step's items.
            flow<List<*>> { goalStepsFlowCollect(this, circleId, goalId) }
                .map { steps -> steps.filterIsInstance<NoteGoalStep>().map { NotePlus(it.note, false).apply { items.addAll(it.items) } } }
        }

    val allThoughtsCountFlow by lazy {
        dbManager.fileChanges
            .flatMapLatest { dbManager.database.noteDao().countAllThoughtsFlow() }
    }

    val lastCelebratedFlow = MutableStateFlow<Uuid?>(null)

    /**
     * Follows the seen timestamp of "goals": it is LocalDate.MINIMUM until that timestamp has been
     * collected, and later marks of "goals" as seen move this date.
     */
    private val goalBadgesDateFlow =
        seenApi.timestampFlow("goals")
            .toNoteDates()
            .stateInEagerly(appScope, LocalDate.MINIMUM)

    /**
     * A synchronous read of the state flow's value: LocalDate.MINIMUM until the first seen
     * timestamp arrives.
     */
    val goalBadgesDate: LocalDate
        get() = goalBadgesDateFlow.value

    /**
     * Follows the seen timestamp of "thoughts" as goalBadgesDate does for goals.
     */
    private val thoughtsBadgesDateFlow =
        seenApi.timestampFlow("thoughts")
            .toNoteDates()
            .stateInEagerly(appScope, LocalDate.MINIMUM)

    val thoughtsBadgesDate: LocalDate
        get() = thoughtsBadgesDateFlow.value

    private val todayFlow = TodayFlow(appScope)
    /**
     * Re-subscribing to the state flow after each file change replays its current date. Example:
     * if findSeenFlow returns three goals, two targeted today, and one of those two is in the seen
     * set, the count is 1.
     */
    val goalsBadgeCountFlow by lazy {
        dbManager.fileChanges
            .flatMapLatest { goalBadgesDateFlow }
            .flatMapLatest { badgesDate ->
                combine(
                    dbManager.database.noteDao().findSeenFlow(NoteType.GOAL, badgesDate),
                    todayFlow,
                    getGoalsSeenFlow(),
                ) { goals, today, seen ->
                    goals.goalBadgeFilter(today).minus(seen).size
                }
            }
    }

    /**
     * Reminders due today whose thought has not been seen, counted only once today is past the
     * day thoughts were last seen.
     */
    val thoughtsBadgeCountFlow: Flow<Int> by lazy {
        // combine emits only after all four sources have emitted at least once. The seen timestamp
        // is read directly here, not through the eagerly started state flow, so no MINIMUM value
        // is emitted before it arrives.
        combine(
            todayFlow,
            seenApi.timestampFlow("thoughts")
                .toNoteDates(),
            getThoughtsSeenFlow(),
            todayFlow.toNoteOccurrences(occurrenceRepo),
        ) { today, seenDate, seenIds, occurrences -> thoughtsBadgeCount(today, seenDate, seenIds, occurrences) }
    }

    /**
     * Hands OccurrenceRepo this repository as its noteApi, then starts deleteShares on appScope
     * without waiting for it.
     */
    init {
        occurrenceRepo.noteApi = this

        appScope.launch {
            deleteShares()
        }
    }

    override fun getGoalsSeenFlow(): Flow<Set<Uuid>> = seenApi.seenIdsFlow("goals")

    /**
     * With an id, only that goal is marked seen. Without one, the per-id seen set is cleared and
     * the "all" marker is recorded instead.
     */
    override suspend fun goalsBadgeClear(noteId: Uuid?) {
        if (noteId != null) {
            seenApi.markSeen("goals", noteId)
        } else {
            seenApi.clear("goals")
            seenApi.markSeen("goals", "all")
        }
    }

    override fun getThoughtsSeenFlow(): Flow<Set<Uuid>> = seenApi.seenIdsFlow("thoughts")

    /**
     * Same scheme as goalsBadgeClear, under the "thoughts" key.
     */
    override suspend fun thoughtsBadgeClear(noteId: Uuid?) {
        if (noteId != null) {
            seenApi.markSeen("thoughts", noteId)
        } else {
            seenApi.clear("thoughts")
            seenApi.markSeen("thoughts", "all")
        }
    }

    /**
     * Reads only the local database (circle id null) and returns null when the note is absent. For
     * goals, the steps are rebuilt with one item query per step.
     */
    override suspend fun notePlusGet(noteId: Uuid): NotePlus? {
        val note = noteGet(noteId, null) ?: return null
        return NotePlus(note, false).apply {
            items.clear()
            items.addAll(noteItemsGet(noteId, null))
            if (note.type == NoteType.GOAL) {
                steps.clear()
                steps.addAll(goalStepsGet(noteId).map { NoteGoalStep(it.step, noteItemsGet(it.step.id, null)) })
            }
        }
    }

    /**
     * Note and items are written in one transaction. A note whose lastModified equals its
     * creationDate is not marked seen, so it can still show as a badge. Every type other than
     * THOUGHT is marked under "goals".
     */
    override suspend fun noteSet(note: Note, shouldFileSave: Boolean, items: List<NoteItem>) {
        dbManager.runUserTransaction {
            it.noteDao().save(note)
            saveNoteItems(it, note.id, items)
            if (note.isModified) {
                seenApi.markSeen(if (note.type == NoteType.THOUGHT) "thoughts" else "goals", note.id)
            }
        }

        // Runs only after the transaction block has returned.
        if (shouldFileSave) {
            noteService.noteUpdate(note.id.uuid)
        }
    }

    /**
     * Replaces rather than merges: all of the note's items and completions are deleted, then the
     * given list is written back.
     */
    internal suspend fun saveNoteItems(database: UserDatabase, noteId: Uuid, items: List<NoteItem>) {
        // Items belonging to another note id are copied onto this one, so every inserted row
        // carries noteId.
        val modifiedItems = items.map { item ->
            if (item.noteId != noteId) {
                item.copy(noteId = noteId)
            } else {
                item
            }
        }

        database.noteItemDao().run {
            deleteByNote(noteId)
            insert(modifiedItems.toTypedArray())
        }

        // Completions are deleted for the whole note, then re-saved only from items with a
        // non-empty completion list.
        database.completionDao().run {
            deleteByNote(noteId)
            modifiedItems.asSequence()
                .filter { item -> !item.completions.isNullOrEmpty() }
                .forEach { item ->
                    item.completions?.let { completions -> save(*completions.toTypedArray()) }
                }
        }
    }

    override suspend fun noteGet(noteId: Uuid, circleId: Uuid?): Note? {
        return if (circleId == null) {
            dbManager.database.noteDao().find(noteId)
        } else {
            // A shared note is fetched through PostService, and null is returned when the post has
            // no note.
            postService.notePlusGet(circleId, noteId)?.note
        }
    }

    override fun noteFlow(noteId: Uuid, circleId: Uuid?): Flow<Note?> {
        return if (circleId == null) {
            dbManager.database.noteDao().findFlow(noteId)
        } else {
            // The circle branch emits once and does not follow later changes.
            flow { emit(postService.notePlusGet(circleId, noteId)?.note) }
        }
    }

    override suspend fun noteDelete(noteId: Uuid, noteType: NoteType) {
        dbManager.runUserTransaction {
            noteDeleteTransaction(noteId, noteType)
        }
    }

    override suspend fun noteItemsGet(noteId: Uuid, circleId: Uuid?): List<NoteItem> {
        return if (circleId == null) {
            dbManager.database.noteItemDao().findByNote(noteId).onEach { item ->
                item.completions = completionsGet(item.id)
            }
        } else {
            postService.notePlusGet(circleId, noteId)?.items ?: emptyList()
        }
    }

    /**
     * Either query emitting reruns the join. Each item gets the completions whose itemId matches
     * its id, and an item with none gets an empty list.
     */
    override fun noteItemsFlow(noteId: Uuid, circleId: Uuid?): Flow<List<NoteItem>> {
        return if (circleId == null) {
            combine(
                dbManager.database.noteItemDao().findByNoteFlow(noteId),
                dbManager.database.completionDao().findByNoteFlow(noteId)
            ) { itemsQuery, completions ->
                itemsQuery.onEach { itemRow ->
                    itemRow.completions = completions.filter { completion ->
                        completion.itemId == itemRow.id
                    }
                }
            }
        } else {
            flow {emit(postService.notePlusGet(circleId, noteId)?.items ?: emptyList())}
        }
    }


    /**
     * Returns silently if the item is missing or its completions are null. The toggled range
     * depends on frequency: DAILY toggles one day, WEEKLY one week and MONTHLY one month starting
     * from date.withDayOfMonth(). Any other frequency, or a null range, toggles just
     * DateRange(date).
     */
    override suspend fun noteItemCompletionToggle(itemId: Uuid, date: LocalDate) {
        val item = dbManager.database.noteItemDao().find(itemId) ?: return
        item.completions = completionsGet(itemId)
        val completions = item.completions ?: return

        CompletedDates(
            frequency = item.frequency,
            completions = completions,
        ).apply {
            val range = when(item.frequency) {
                Frequency.DAILY -> DateRange.createDaysRange(date, 1)
                Frequency.WEEKLY -> DateRange.createWeeksRange(date, 1)
                Frequency.MONTHLY -> DateRange.createMonthsRange(date.withDayOfMonth(), 1)
                else -> null
            }
            toggleRange(range = range ?: DateRange(date))
        }.apply {
            // The rebuilt completions are saved with the item through noteItemSet, which replaces
            // the stored ones.
            val newCompletions = buildCompletions(item)
            noteItemSet(item, completions = newCompletions)
        }
    }

    suspend fun completionsGet(noteItemId: Uuid): List<Completion> {
        return dbManager.database.completionDao().findByNoteItem(noteItemId)
    }

    /**
     * The parent note is sent to noteUpdate every time, after the deletion transaction.
     */
    override suspend fun noteItemDelete(item: NoteItem) {
        dbManager.runUserTransaction {
            it.noteItemDeleteTransaction(this, item)
        }

        noteService.noteUpdate(item.noteId.uuid)
    }

    /**
     * A null completions argument is passed on to noteItemSetTransaction unchanged.
     */
    override suspend fun noteItemSet(item: NoteItem, shouldFileSave: Boolean, completions: List<Completion>?) {
        dbManager.runUserTransaction {
            it.noteItemSetTransaction(completions, item)
        }

        if (shouldFileSave) {
            noteService.noteUpdate(item.noteId.uuid)
        }
    }

    override fun noteItemFlow(noteItemId: Uuid): Flow<NoteItem?> {
        return dbManager.database.noteItemDao().findFlow(noteItemId)
    }

    override suspend fun goalStepsGet(goalId: Uuid): List<StepPlus> {
        return dbManager.database.noteDao().goalStepsGet(goalId)
    }

    override suspend fun tagGet(tagId: Uuid): Tag? {
        return dbManager.database.tagDao().find(tagId)
    }

    /**
     * The new tag is placed after the last one. With existing sort values 0 to 2, lastIndex gives
     * 2 and the new tag gets 3; on an empty table lastIndex is null and the tag gets 0.
     */
    override suspend fun tagAdd(tagId: Uuid, name: String) {
        val newTag = dbManager.database.tagDao().run {
            val nextIndex = (lastIndex() ?: -1) + 1
            Tag(
                id = tagId,
                name = name,
                sort = nextIndex
            ).also { save(it) }
        }
        noteService.tagSet(newTag)
    }

    /**
     * Only the name is updated locally, while the whole tag object is sent to NoteService.
     */
    override suspend fun tagRename(tag: Tag) {
        dbManager.database.tagDao().rename(id = tag.id, name = tag.name)
        noteService.tagSet(tag)
    }

    /**
     * Moves the tag to position to and sends all tags with their positions.
     */
    suspend fun tagReorder(tag: Tag, to: Int) {
        // The reorder, including its NoteService call, runs inside the user transaction.
        dbManager.runUserTransaction { TagReorderAction(tag, to, noteService).invoke(it) }
    }

    /**
     * The tag and all its notes are removed locally first. The tag's "collections.<id>" field is
     * removed from the user document only when NoteService reports a connection;
     * FieldValue.delete() deletes that field.
     */
    override suspend fun tagDelete(tag: Tag) {
        dbManager.runUserTransaction {
            it.deleteTagInTransaction(this, tag)
        }

        if (noteService.isConnected()) {
            noteService.updateOrSet(
                noteService.userService.userDataRef(),
                mapOf("collections.${tag.id}" to FieldValue.delete()),
            )
        }
    }

    /**
     * Creates three tags with fixed ids, localized names and sort values 0 to 2, so every call
     * produces the same ids. They are saved locally, then merged into the remote copy.
     */
    override suspend fun tagsInit(resources: Resources) {
        val tags = listOf(
            Tag(
                id = Uuid("b4206bb8-c500-4568-8825-e5e69ccc8309"),
                name = resources.getString(R.string.thought_collection_reminders),
                sort = 0,
            ),
            Tag(
                id = Uuid("e695f6f5-71a9-48c7-9455-1fc9b2eccd9d"),
                name = resources.getString(R.string.thought_collection_reflections),
                sort = 1,
            ),
            Tag(
                id = Uuid("a33c4fa4-9a6a-4222-9b23-2b3f74513faf"),
                name = resources.getString(R.string.thought_collection_journal),
                sort = 2,
            ),
        )

        dbManager.database.tagDao().save(*tags.toTypedArray())
        noteService.tagsMerge(tags)
    }

    /**
     * Archives each entry of the item's circlePosts map, passing the key and the value. A null map
     * archives nothing.
     */
    internal fun circleSharePostsArchive(item: NoteItem) {
        item.circlePosts?.entries?.forEach { sharePost ->
            postService.postArchive(sharePost.key, sharePost.value, null)
        }
    }
}
