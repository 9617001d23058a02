/*
 * Serves notes, their items, completions, dismissals, tags and tag filters from the user database,
 * and tells NoteService and CircleService about changes when syncing. Reads are suspend functions
 * or database flows passed through flowOnIO. Writes start a coroutine in this repository's scope
 * and return its Job at once, so callers do not wait for the write. Trashing a note goes through
 * noteSet, which saves locally first and, when syncing, archives circle posts before calling
 * noteUpdate.
 */
package org.valnoria.gliv.model.repo

import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.mgr.analytics.Analytics
import org.valnoria.gliv.model.api.NoteApi
import org.valnoria.gliv.model.data.CompletedDates
import org.valnoria.gliv.model.data.Frequency
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.flowOnIO
import org.valnoria.gliv.model.db.base.DatabaseManager
import org.valnoria.gliv.model.db.note.Completion
import org.valnoria.gliv.model.db.note.Dismissal
import org.valnoria.gliv.model.db.note.Note
import org.valnoria.gliv.model.db.note.NoteItem
import org.valnoria.gliv.model.db.note.NoteItem.Type
import org.valnoria.gliv.model.db.tag.NoteTag
import org.valnoria.gliv.model.db.tag.Tag
import org.valnoria.gliv.model.db.tag.TagFilter
import org.valnoria.gliv.model.ws.firebase.CircleService
import org.valnoria.gliv.model.ws.firebase.NoteService
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ux.today.TodayItem
import org.valnoria.mobile.date.DateRange

@Singleton
class NoteRepo @Inject constructor(
    private val analytics: Analytics,
    private val circleService: CircleService,
    internal val dbManager: DatabaseManager,
    internal val noteService: NoteService,
    internal val photoUtil: PhotoUtil,
) : AppScope(), NoteApi {

    override fun getAllNotesFlow(): Flow<List<NotePlus>> = flowOnIO(
        dbManager.userDb.noteDao.findAllFlow()
    )

    /**
     * Archives each entry of the item's circlePosts map, passing its key and value; a null map
     * archives nothing.
     */
    internal fun circleSharePostsArchive(noteItem: NoteItem) {
        noteItem.circlePosts?.forEach {
            circleService.postArchive(it.key, it.value)
        }
    }

    override suspend fun completionsGet(noteItemId: Uuid): List<Completion> {
        return dbManager.userDb.completionDao.findByNoteItem(noteItemId)
    }

    /**
     * The work is done in completionsSetTask, which takes noteItemId before noteId, so keep the
     * argument order in mind when editing this call.
     */
    override fun completionsSet(
        noteId: Uuid,
        noteItemId: Uuid,
        completions: List<Completion>,
        sync: Boolean
    ) = launch {
        completionsSetTask(noteItemId, completions, noteId, sync)
    }

    override fun completionsDelete(noteItemId: Uuid) = launch {
        dbManager.userDb.completionDao.deleteByNoteItem(noteItemId)
    }

    override suspend fun countNotes(): Int {
        return dbManager.userDb.noteDao.countNotes()
    }

    override fun dismissalsDelete(noteItemId: Uuid) = launch {
        dbManager.userDb.dismissalDao.deleteByItemId(noteItemId)
    }

    /**
     * Writes nothing and skips the server update if the item or parent id is missing. The
     * dismissal records the item against its sortDate, and noteUpdate is called only after the
     * transaction call.
     */
    override suspend fun dismissNoteItem(item: TodayItem) {
        val itemId = item.itemId ?: return
        val parentId = item.parentId ?: return
        val dismissal = Dismissal(
            itemId = itemId,
            date = item.sortDate
        )
        dbManager.runUserTransaction(dismissNoteItemTransaction(dismissal = dismissal, noteId = parentId))
        noteService.noteUpdate(parentId = parentId.toString())
    }

    override suspend fun filtersGet(): List<String> {
        return dbManager.userDb.tagFilterDao.tagFilters()
    }

    override fun filtersFlow(): Flow<List<String>> {
        return flowOnIO(
            dbManager.userDb.tagFilterDao.tagFiltersFlow()
        )
    }

    /**
     * All names are turned into TagFilter rows and handed to a single transaction built by
     * filtersSetTransaction.
     */
    override fun filtersSet(filterNames: List<String>) = launch {
        val tagFilters = filterNames.map { TagFilter(name = it) }
        dbManager.runUserTransaction(filtersSetTransaction(tagFilters = tagFilters))
    }

    /**
     * Loads every completion of the item just to test whether the list is empty; hasDismissals
     * below does the same for dismissals.
     */
    override suspend fun hasCompletions(noteItemId: Uuid): Boolean {
        return dbManager.userDb.completionDao.findByNoteItem(noteItemId).isNotEmpty()
    }

    override suspend fun hasDismissals(noteItemId: Uuid): Boolean {
        return dbManager.userDb.dismissalDao.findByItem(noteItemId).isNotEmpty()
    }

    /**
     * A missing note or one already trashed is skipped, so no analytics event or save happens for
     * it. Deleting only marks the note trashed through noteSet, using that method's default sync
     * and analytics flags.
     */
    override fun noteDelete(noteId: Uuid) = launch {
        noteGet(noteId)?.takeIf { !it.trashed }?.let {
            analytics.postEvent("entry-edit-delete")
            noteSet(
                it.copy(trashed = true)
            )
        }
    }

    override suspend fun noteGet(noteId: Uuid): Note? {
        return dbManager.userDb.noteDao.find(noteId)
    }

    /**
     * Filled through noteItemsGet, so each item comes with its completions and the tags item comes
     * with its tag map.
     */
    override suspend fun notePlusGet(noteId: Uuid): NotePlus? {
        return noteGet(noteId)?.let { note ->
            NotePlus(note, false).apply {
                items = noteItemsGet(noteId).toMutableList()
            }
        }
    }

    override fun noteSet(
        note: Note,
        sync: Boolean,
        logAnalytics: Boolean
    ) = launch {
        if (logAnalytics) {
            analytics.postEvent("entry-edit-save")
        }
        // The local save always happens; sync only decides whether circle posts are archived and
        // the server is told.
        dbManager.userDb.noteDao.save(note)
        if (sync) {
            if (note.trashed) {
                // Only items of type CIRCLES are loaded, since those are the ones that can carry
                // circle posts to archive.
                dbManager.userDb.noteItemDao.findByNote(note.id, Type.CIRCLES.name).forEach {
                    circleSharePostsArchive(it)
                }
            }
            noteService.noteUpdate(parentId = note.id.toString())
        }
    }

    /**
     * Reloads the item's completions, toggles a date range whose size depends on the frequency,
     * and then writes the rebuilt completions back through completionsSet with its default sync
     * flag. For a MONTHLY item toggled on the 17th, the range starts on the 1st of that month and
     * spans one month. A frequency other than DAILY, WEEKLY or MONTHLY falls back to a range
     * covering just the given date.
     */
    override fun noteItemCompletionToggle(noteItemId: Uuid, date: LocalDate, value: Boolean) = launch {
        noteItemGet(noteItemId)?.let { noteItem ->
            noteItem.completions = completionsGet(noteItemId)
            noteItem.completions?.let { completions ->
                val completedDates = CompletedDates(noteItem.frequency, completions)
                val range = when (noteItem.frequency) {
                    Frequency.DAILY -> DateRange.createDaysRange(date, 1)
                    Frequency.WEEKLY -> DateRange.createWeeksRange(date, 1)
                    Frequency.MONTHLY -> DateRange.createMonthsRange(date.withDayOfMonth(1), 1)
                    else -> null
                }
                completedDates.toggleRange(range ?: DateRange(date))
                completionsSet(
                    noteItem.noteId,
                    noteItem.id,
                    completedDates.buildCompletions(noteItem)
                )
            }
        }
    }

    /**
     * Looks up the item by id and hands it to the overload below; an unknown id does nothing.
     */
    override fun noteItemDelete(noteItemId: Uuid) = launch {
        noteItemGet(noteItemId)?.let { noteItem ->
            noteItemDelete(noteItem)
        }
    }

    override fun noteItemDelete(noteItem: NoteItem) = launch {
        noteItemDeleteTask(noteItem)
    }

    override suspend fun noteItemGet(noteItemId: Uuid): NoteItem? {
        return dbManager.userDb.noteItemDao.find(noteItemId)
    }

    override fun noteItemFlow(noteItemId: Uuid): Flow<NoteItem?> {
        return flowOnIO(
            dbManager.userDb.noteItemDao.findFlow(noteItemId)
        )
    }

    override fun noteItemSet(noteItem: NoteItem, sync: Boolean) = launch {
        noteItemSetTask(noteItem, sync)
    }

    /**
     * Runs one completion query for each item, then adds tags to the first TAGS item, so the items
     * come back fully populated.
     */
    override suspend fun noteItemsGet(noteId: Uuid): List<NoteItem> {
        return dbManager.userDb.noteItemDao.findByNote(noteId).also { items ->
            items.forEach { item ->
                item.completions = completionsGet(item.id)
            }
            tagsPopulate(noteId, items)
        }
    }

    override fun noteItemsFlow(noteId: Uuid): Flow<List<NoteItem>> {
        return flowOnIO(
            dbManager.userDb.noteItemDao.findByNoteFlow(noteId).mapNoteItems(noteId)
        )
    }

    override fun noteTagsFlow(noteId: Uuid): Flow<List<NoteTag>> {
        return flowOnIO(
            dbManager.userDb.noteTagDao.findByNoteFlow(noteId)
        )
    }

    override suspend fun noteTagsGet(noteId: Uuid): List<NoteTag> {
        return dbManager.userDb.noteTagDao.findByNote(noteId)
    }

    override fun tagsAllFlow(): Flow<List<Tag>> {
        return flowOnIO(dbManager.userDb.tagDao.searchAllFlow())
    }

    override suspend fun tagsAll(): List<Tag> {
        return dbManager.userDb.tagDao.findAll()
    }

    /**
     * Only the first item of type TAGS receives the map, keyed by tag name with its associated
     * date; if two tags share a name, the later one wins. When the note has no tags, the items are
     * left as they are.
     */
    internal suspend fun NoteRepo.tagsPopulate(noteId: Uuid, items: List<NoteItem>) {
        noteTagsGet(noteId).takeIf { it.isNotEmpty() }?.let { noteTags ->
            items.firstOrNull { it.type == Type.TAGS }?.apply {
                tags = noteTags.map { noteTag ->
                    noteTag.name to noteTag.associatedDate
                }.toMap()
            }
        }
    }

    override fun tagsSearchFlow(text: String): Flow<List<Tag>> {
        // The text is wrapped in % wildcards so the search matches it anywhere in a tag name.
        return flowOnIO(dbManager.userDb.tagDao.searchFlow("%$text%"))
    }
}
