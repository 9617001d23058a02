/*
 * Reads every row of a prepared Room query into a list of NoteItem objects, as a Callable that
 * NoteItemDao_Impl can hand to a caller to run. call() looks up each column index once, then walks
 * the cursor. Text columns become ids, dates and times through ConvertUuid, ConvertDateTime and
 * the to* helpers, and integer columns become nullable booleans. The id, noteId and creationDate
 * columns must yield a value or the whole read fails. The cursor and the query are both released
 * in finally, so one instance serves a single call.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import java.util.ArrayList
import java.util.concurrent.Callable
import org.valnoria.gliv.model.db.util.ConvertDateTime
import org.valnoria.gliv.model.db.util.ConvertUuid

/**
 * Runs the note item query and maps every row to a [NoteItem].
 */
internal class NoteItemFindByNoteAndTypeCallable(
    private val dao: NoteItemDao_Impl,
    private val _statement: RoomSQLiteQuery,
) : Callable<List<NoteItem>> {
    /**
     * Rows come back in cursor order, and a query matching nothing gives an empty list. If any
     * step throws, no list is returned, but the cursor is still closed and the query released.
     */
    override fun call(): List<NoteItem> {
        val database = this.dao.__db
        val statement = this._statement
        // The false argument asks Room not to copy the cursor first, and null passes no
        // cancellation signal.
        val cursor = query(database, statement, false, null)
        return try {
            // Indexes are resolved by name before the loop. A missing column throws here, inside
            // try, so finally still runs.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val noteIdIndex = getColumnIndexOrThrow(cursor, "noteId")
            val creationDateIndex = getColumnIndexOrThrow(cursor, "creationDate")
            val typeIndex = getColumnIndexOrThrow(cursor, "type")
            val renditionsIndex = getColumnIndexOrThrow(cursor, "renditions")
            val titleIndex = getColumnIndexOrThrow(cursor, "title")
            val spiritualIndex = getColumnIndexOrThrow(cursor, "spiritual")
            val socialIndex = getColumnIndexOrThrow(cursor, "social")
            val intellectualIndex = getColumnIndexOrThrow(cursor, "intellectual")
            val physicalIndex = getColumnIndexOrThrow(cursor, "physical")
            val reminderTimeIndex = getColumnIndexOrThrow(cursor, "reminderTime")
            val startDateIndex = getColumnIndexOrThrow(cursor, "startDate")
            val patternIndex = getColumnIndexOrThrow(cursor, "pattern")
            val frequencyIndex = getColumnIndexOrThrow(cursor, "frequency")
            val endTypeIndex = getColumnIndexOrThrow(cursor, "endType")
            val endDateIndex = getColumnIndexOrThrow(cursor, "endDate")
            val instancesIndex = getColumnIndexOrThrow(cursor, "instances")
            val referenceIndex = getColumnIndexOrThrow(cursor, "reference")
            val refTypeIndex = getColumnIndexOrThrow(cursor, "refType")
            val circlePostIdsIndex = getColumnIndexOrThrow(cursor, "circlePostIds")
            val isNewIndex = getColumnIndexOrThrow(cursor, "isNew")
            // The list is presized to the row count: for example, 3 rows reserve room for 3 items
            // before the loop starts.
            val result = ArrayList<NoteItem>(cursor.count)
            while (cursor.moveToNext()) {
                // A NULL column is passed to the converter as null. If the converter returns null,
                // error() throws IllegalStateException, which aborts the whole list rather than
                // skipping the row.
                val idIsNull = cursor.isNull(idIndex)
                val idString = if (idIsNull) null else cursor.getString(idIndex)
                val id = ConvertUuid.toUuid(idString)
                    ?: error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                val noteIdIsNull = cursor.isNull(noteIdIndex)
                val noteIdString = if (noteIdIsNull) null else cursor.getString(noteIdIndex)
                val noteId = ConvertUuid.toUuid(noteIdString)
                    ?: error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                val creationDateIsNull = cursor.isNull(creationDateIndex)
                val creationDateString = if (creationDateIsNull) null else cursor.getString(creationDateIndex)
                // creationDate follows the same rule as the two ids: no value means the read
                // fails.
                val creationDate = ConvertDateTime.toLocalDateTime(creationDateString)
                    ?: error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
                val typeIsNull = cursor.isNull(typeIndex)
                val typeString = if (typeIsNull) null else cursor.getString(typeIndex)
                // The type text, null included, goes to toItemType as is. Unlike the required
                // fields, its result is not checked for null here.
                val type = toItemType(typeString)
                val renditionsIsNull = cursor.isNull(renditionsIndex)
                val renditions = if (renditionsIsNull) null else cursor.getString(renditionsIndex)
                val titleIsNull = cursor.isNull(titleIndex)
                val title = if (titleIsNull) null else cursor.getString(titleIndex)
                val spiritualIsNull = cursor.isNull(spiritualIndex)
                val spiritualInt = if (spiritualIsNull) null else cursor.getInt(spiritualIndex)
                // Flags are stored as integers. NULL stays null, 0 becomes false, and any other
                // value, such as 1 or 2, becomes true, so each flag has three states.
                val spiritual = spiritualInt?.let { it != 0 }
                val socialIsNull = cursor.isNull(socialIndex)
                val socialInt = if (socialIsNull) null else cursor.getInt(socialIndex)
                val social = socialInt?.let { it != 0 }
                val intellectualIsNull = cursor.isNull(intellectualIndex)
                val intellectualInt = if (intellectualIsNull) null else cursor.getInt(intellectualIndex)
                val intellectual = intellectualInt?.let { it != 0 }
                val physicalIsNull = cursor.isNull(physicalIndex)
                val physicalInt = if (physicalIsNull) null else cursor.getInt(physicalIndex)
                val physical = physicalInt?.let { it != 0 }
                val reminderTimeIsNull = cursor.isNull(reminderTimeIndex)
                val reminderTimeString = if (reminderTimeIsNull) null else cursor.getString(reminderTimeIndex)
                // The time and date converters' results go into the item without any null check,
                // so these fields are optional.
                val reminderTime = ConvertDateTime.toLocalTime(reminderTimeString)
                val startDateIsNull = cursor.isNull(startDateIndex)
                val startDateString = if (startDateIsNull) null else cursor.getString(startDateIndex)
                val startDate = ConvertDateTime.toLocalDate(startDateString)
                val patternIsNull = cursor.isNull(patternIndex)
                val patternString = if (patternIsNull) null else cursor.getString(patternIndex)
                // The pattern, frequency and endType texts each pass through their own helper
                // unchanged, nullable input included.
                val pattern = toPattern(patternString)
                val frequencyIsNull = cursor.isNull(frequencyIndex)
                val frequencyString = if (frequencyIsNull) null else cursor.getString(frequencyIndex)
                val frequency = toFrequency(frequencyString)
                val endTypeIsNull = cursor.isNull(endTypeIndex)
                val endTypeString = if (endTypeIsNull) null else cursor.getString(endTypeIndex)
                val endType = toEndType(endTypeString)
                val endDateIsNull = cursor.isNull(endDateIndex)
                val endDateString = if (endDateIsNull) null else cursor.getString(endDateIndex)
                val endDate = ConvertDateTime.toLocalDate(endDateString)
                val instancesIsNull = cursor.isNull(instancesIndex)
                // instances keeps NULL as null rather than reading it as 0, so an absent count and
                // a count of zero stay distinct.
                val instances = if (instancesIsNull) null else cursor.getInt(instancesIndex)
                val referenceIsNull = cursor.isNull(referenceIndex)
                val reference = if (referenceIsNull) null else cursor.getString(referenceIndex)
                val refTypeIsNull = cursor.isNull(refTypeIndex)
                val refTypeString = if (refTypeIsNull) null else cursor.getString(refTypeIndex)
                val refType = toRefType(refTypeString)
                val circlePostIdsIsNull = cursor.isNull(circlePostIdsIndex)
                val circlePostIds = if (circlePostIdsIsNull) null else cursor.getString(circlePostIdsIndex)
                // isNew is read directly with no isNull check, unlike the nullable columns before
                // it. It maps 0 to false and any other value to true.
                val isNewInt = cursor.getInt(isNewIndex)
                val isNew = isNewInt != 0
                val item = NoteItem(
                    id = id,
                    noteId = noteId,
                    creationDate = creationDate,
                    type = type,
                    renditions = renditions,
                    title = title,
                    spiritual = spiritual,
                    social = social,
                    intellectual = intellectual,
                    physical = physical,
                    reminderTime = reminderTime,
                    startDate = startDate,
                    pattern = pattern,
                    frequency = frequency,
                    endType = endType,
                    endDate = endDate,
                    instances = instances,
                    reference = reference,
                    refType = refType,
                    circlePostIds = circlePostIds,
                    isNew = isNew
                )
                // Items are appended in the order the cursor yields rows.
                result.add(item)
            }
            result
        } finally {
            // The cursor is closed first, then release hands the RoomSQLiteQuery back to Room's
            // pool. After that, the query must not be run again, so this call should run once per
            // instance.
            cursor.close()
            statement.release()
        }
    }
}
