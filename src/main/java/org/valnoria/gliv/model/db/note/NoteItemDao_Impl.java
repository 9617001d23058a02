/*
 * Stores NoteItem objects in the NoteItem table and reads them back through one Room database
 * handle. Inserts and updates bind all 23 columns in a fixed order. Ids, dates, times and enums
 * pass through four converter objects, and nullable booleans become 1, 0 or NULL. Each write runs
 * inside an explicit transaction on Room's coroutine executor. Reads bind their arguments once,
 * run a select, look up every column index by name and rebuild each row through the same
 * converters in reverse. The one-shot reads return through a coroutine, while the Flow variants
 * re-run their query whenever an observed table changes.
 */
package org.valnoria.gliv.model.db.note;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.valnoria.gliv.model.data.EndType;
import org.valnoria.gliv.model.data.Frequency;
import org.valnoria.gliv.model.data.Pattern;
import org.valnoria.gliv.model.data.Uuid;
import org.valnoria.gliv.model.db.util.ConvertDateTime;
import org.valnoria.gliv.model.db.util.ConvertUuid;
import org.valnoria.gliv.model.db.note.NoteItem.RefType;
import org.valnoria.gliv.model.db.note.NoteItem.Type;

/**
 * Silences unchecked and deprecation warnings for the whole class, so new warnings of those kinds
 * in any method here will not be reported either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteItemDao_Impl implements NoteItemDao {
  // Database that every adapter, shared statement and pooled query in this class runs against; the
  // transactions begun on it wrap each write method.
  private final RoomDatabase __db;

  // Plain insert used by both insert methods. It uses INSERT OR ABORT, so a row that violates a
  // constraint makes the call throw instead of overwriting the stored row.
  private final EntityInsertionAdapter<NoteItem> __insertionAdapterOfNoteItem;

  // Turns Uuid values into the text bound for id and noteId parameters, and text back into Uuid on
  // reads. Every statement here uses this one instance, so ids are written and compared in a
  // single form.
  private final ConvertUuid __convertUuid = new ConvertUuid();

  // Converts LocalDateTime, LocalDate and LocalTime to and from stored text. The date filters and
  // the creationDate ordering compare this stored text, so their results follow the order in which
  // that text sorts.
  private final ConvertDateTime __convertDateTime = new ConvertDateTime();

  // Converts the item Type and RefType to and from the text stored in the type and refType
  // columns.
  private final ConvertNote __convertNote = new ConvertNote();

  // Converts Pattern, Frequency and EndType to and from stored text. findScheduled also uses it
  // for its endType argument, so the bound value has the same form as the column it is compared
  // with.
  private final ConvertSchedule __convertSchedule = new ConvertSchedule();

  // Insert adapter using INSERT OR REPLACE, used by both save methods. On a constraint conflict
  // SQLite deletes the conflicting row and then writes this one, so save behaves as
  // insert-or-overwrite.
  private final EntityInsertionAdapter<NoteItem> __insertionAdapterOfNoteItem_1;

  // Deletes the row matching the pair (noteId, id) of the passed item. Both values must match a
  // stored row for anything to be removed.
  private final EntityDeletionOrUpdateAdapter<NoteItem> __deletionAdapterOfNoteItem;

  // Rewrites every column of the row found by the pair (noteId, id) of the passed item.
  private final EntityDeletionOrUpdateAdapter<NoteItem> __updateAdapterOfNoteItem;

  // One compiled "delete by noteId" statement shared by all deleteByNote calls. Each call acquires
  // it, binds it and releases it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByNote;

  // Builds the four entity adapters and the shared delete statement once, against the given
  // database. Each anonymous class uses this instance's converter fields, so all reads and writes
  // through one DAO share the same converter objects.
  public NoteItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT adapter. Its bind method fills 23 placeholders in exactly the column order
    // of the SQL text, so adding or moving a column means changing the column list, the
    // placeholders and the bind indexes together.
    this.__insertionAdapterOfNoteItem = new EntityInsertionAdapter<NoteItem>(__db) {
      @Override
      public String createQuery() {
        // The column list and the placeholder count must stay in step with bind indexes 1 to 23
        // below. A mismatch would put values into the wrong columns, or leave a placeholder
        // unbound, which SQLite treats as NULL.
        return "INSERT OR ABORT INTO `NoteItem` (`id`,`noteId`,`creationDate`,`type`,`renditions`,`title`,`answerWhy`,`answerHow`,`answerWho`,`spiritual`,`social`,`intellectual`,`physical`,`reminderTime`,`startDate`,`pattern`,`frequency`,`endType`,`endDate`,`instances`,`reference`,`refType`,`circlePostIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one NoteItem. For each field, a null getter result or a null converter result is
      // bound as SQL NULL. Otherwise the text or number is bound at that column's fixed index.
      @Override
      public void bind(SupportSQLiteStatement stmt, NoteItem value) {
        // Index 1 is id. The null test is on the converter's result rather than on the raw Uuid,
        // so any input the converter maps to null is stored as NULL.
        final String _tmp = __convertUuid.fromUuid(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __convertUuid.fromUuid(value.getNoteId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        // creationDate is stored as text. findByNote and findByNoteFlow sort by this text in
        // descending order, so the list order depends on how the converter formats it.
        final String _tmp_2 = __convertDateTime.fromLocalDateTime(value.getCreationDate());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        // type is stored as the text that fromItemType returns. findByNote(noteId, type) and
        // findScheduledByDate compare raw text against this column, so callers and the SQL
        // literals must use this same form.
        final String _tmp_3 = __convertNote.fromItemType(value.getType());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        // Plain String columns (5 to 9, 21 and 23) skip the converters and are bound exactly as
        // given. An empty string is stored as an empty string, which is distinct from NULL.
        if (value.getRenditions() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRenditions());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getAnswerWhy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAnswerWhy());
        }
        if (value.getAnswerHow() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAnswerHow());
        }
        if (value.getAnswerWho() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAnswerWho());
        }
        // A nullable Boolean becomes a three-state integer: true gives 1, false gives 0 and null
        // gives SQL NULL. For example, spiritual = false binds 0 rather than NULL, so a later read
        // returns false and not null.
        final Integer _tmp_4;
        if (value.getSpiritual() == null) {
          _tmp_4 = null;
        } else {
          // The ternary unboxes getSpiritual() a second time. That is why the null check must come
          // first; unboxing a null Boolean would throw NullPointerException.
          _tmp_4 = value.getSpiritual() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getSocial() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getSocial() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getIntellectual() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getIntellectual() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getPhysical() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getPhysical() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_7);
        }
        // Index 14, reminderTime, goes through the time converter. Indexes 15 and 19 (startDate
        // and endDate) go through the date converter, and the scheduled queries compare against
        // that text.
        final String _tmp_8 = __convertDateTime.fromLocalTime(value.getReminderTime());
        if (_tmp_8 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_8);
        }
        final String _tmp_9 = __convertDateTime.fromLocalDate(value.getStartDate());
        if (_tmp_9 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_9);
        }
        // pattern, frequency and endType (indexes 16 to 18) are stored as the text produced by the
        // schedule converter. They are read back with its matching to-methods.
        final String _tmp_10 = __convertSchedule.fromPattern(value.getPattern());
        if (_tmp_10 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_10);
        }
        final String _tmp_11 = __convertSchedule.fromFrequency(value.getFrequency());
        if (_tmp_11 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_11);
        }
        final String _tmp_12 = __convertSchedule.fromEndType(value.getEndType());
        if (_tmp_12 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_12);
        }
        final String _tmp_13 = __convertDateTime.fromLocalDate(value.getEndDate());
        if (_tmp_13 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_13);
        }
        // instances is an Integer bound as a long, and null becomes NULL. findScheduledByDate
        // tests this column with "instances is not null", so binding 0 instead of NULL would
        // change which rows that query returns.
        if (value.getInstances() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getInstances());
        }
        if (value.getReference() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getReference());
        }
        // refType at index 22 uses the note converter, and the reads turn it back with toRefType.
        final String _tmp_14 = __convertNote.fromRefType(value.getRefType());
        if (_tmp_14 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_14);
        }
        // Index 23 is the last one, so the number of bind calls equals the 23 placeholders in the
        // SQL text.
        if (value.getCirclePostIds() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCirclePostIds());
        }
      }
    };
    // INSERT OR REPLACE adapter. Its bind method matches the one above field for field. A change
    // to the column mapping must be made in both, or rows written by save and by insert would be
    // stored differently.
    this.__insertionAdapterOfNoteItem_1 = new EntityInsertionAdapter<NoteItem>(__db) {
      @Override
      public String createQuery() {
        // Same columns and placeholders as the INSERT OR ABORT text; only the conflict clause
        // differs. REPLACE removes the conflicting row before inserting, so values of the old row
        // are not merged into the new one.
        return "INSERT OR REPLACE INTO `NoteItem` (`id`,`noteId`,`creationDate`,`type`,`renditions`,`title`,`answerWhy`,`answerHow`,`answerWho`,`spiritual`,`social`,`intellectual`,`physical`,`reminderTime`,`startDate`,`pattern`,`frequency`,`endType`,`endDate`,`instances`,`reference`,`refType`,`circlePostIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteItem value) {
        final String _tmp = __convertUuid.fromUuid(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __convertUuid.fromUuid(value.getNoteId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2 = __convertDateTime.fromLocalDateTime(value.getCreationDate());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3 = __convertNote.fromItemType(value.getType());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        if (value.getRenditions() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRenditions());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getAnswerWhy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAnswerWhy());
        }
        if (value.getAnswerHow() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAnswerHow());
        }
        if (value.getAnswerWho() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAnswerWho());
        }
        // Same 1/0/NULL encoding as the ABORT adapter, so a flag written by save reads back
        // exactly as one written by insert.
        final Integer _tmp_4;
        if (value.getSpiritual() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getSpiritual() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getSocial() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getSocial() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getIntellectual() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getIntellectual() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getPhysical() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getPhysical() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_7);
        }
        final String _tmp_8 = __convertDateTime.fromLocalTime(value.getReminderTime());
        if (_tmp_8 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_8);
        }
        final String _tmp_9 = __convertDateTime.fromLocalDate(value.getStartDate());
        if (_tmp_9 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_9);
        }
        final String _tmp_10 = __convertSchedule.fromPattern(value.getPattern());
        if (_tmp_10 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_10);
        }
        final String _tmp_11 = __convertSchedule.fromFrequency(value.getFrequency());
        if (_tmp_11 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_11);
        }
        final String _tmp_12 = __convertSchedule.fromEndType(value.getEndType());
        if (_tmp_12 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_12);
        }
        final String _tmp_13 = __convertDateTime.fromLocalDate(value.getEndDate());
        if (_tmp_13 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_13);
        }
        if (value.getInstances() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getInstances());
        }
        if (value.getReference() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getReference());
        }
        final String _tmp_14 = __convertNote.fromRefType(value.getRefType());
        if (_tmp_14 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_14);
        }
        if (value.getCirclePostIds() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCirclePostIds());
        }
      }
    };
    // Deletion adapter. Only the two key fields of the passed NoteItem are read, so its other
    // fields do not affect which row is removed.
    this.__deletionAdapterOfNoteItem = new EntityDeletionOrUpdateAdapter<NoteItem>(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold. A null noteId or id, or a null converter result, binds NULL,
        // and "x = NULL" is never true in SQL, so such an item deletes nothing.
        return "DELETE FROM `NoteItem` WHERE `noteId` = ? AND `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteItem value) {
        // Parameter order follows the WHERE clause: noteId is at 1 and id at 2. This is the
        // reverse of their order in the insert column list.
        final String _tmp = __convertUuid.fromUuid(value.getNoteId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __convertUuid.fromUuid(value.getId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
      }
    };
    // Update adapter with 25 parameters: the 23 SET values come first, followed by the two WHERE
    // keys.
    this.__updateAdapterOfNoteItem = new EntityDeletionOrUpdateAdapter<NoteItem>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure throws and undoes this statement. If no row matches
        // the WHERE pair, nothing changes and no error is raised. id and noteId also appear in the
        // SET list, but they take their values from the same getters as the WHERE keys.
        return "UPDATE OR ABORT `NoteItem` SET `id` = ?,`noteId` = ?,`creationDate` = ?,`type` = ?,`renditions` = ?,`title` = ?,`answerWhy` = ?,`answerHow` = ?,`answerWho` = ?,`spiritual` = ?,`social` = ?,`intellectual` = ?,`physical` = ?,`reminderTime` = ?,`startDate` = ?,`pattern` = ?,`frequency` = ?,`endType` = ?,`endDate` = ?,`instances` = ?,`reference` = ?,`refType` = ?,`circlePostIds` = ? WHERE `noteId` = ? AND `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteItem value) {
        // Indexes 1 to 23 follow the insert binding exactly. Only indexes 24 and 25, the WHERE
        // keys, are specific to this adapter.
        final String _tmp = __convertUuid.fromUuid(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __convertUuid.fromUuid(value.getNoteId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2 = __convertDateTime.fromLocalDateTime(value.getCreationDate());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3 = __convertNote.fromItemType(value.getType());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        if (value.getRenditions() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRenditions());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getAnswerWhy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAnswerWhy());
        }
        if (value.getAnswerHow() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAnswerHow());
        }
        if (value.getAnswerWho() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAnswerWho());
        }
        final Integer _tmp_4;
        if (value.getSpiritual() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getSpiritual() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getSocial() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getSocial() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getIntellectual() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getIntellectual() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getPhysical() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getPhysical() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_7);
        }
        final String _tmp_8 = __convertDateTime.fromLocalTime(value.getReminderTime());
        if (_tmp_8 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_8);
        }
        final String _tmp_9 = __convertDateTime.fromLocalDate(value.getStartDate());
        if (_tmp_9 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_9);
        }
        final String _tmp_10 = __convertSchedule.fromPattern(value.getPattern());
        if (_tmp_10 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_10);
        }
        final String _tmp_11 = __convertSchedule.fromFrequency(value.getFrequency());
        if (_tmp_11 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_11);
        }
        final String _tmp_12 = __convertSchedule.fromEndType(value.getEndType());
        if (_tmp_12 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_12);
        }
        final String _tmp_13 = __convertDateTime.fromLocalDate(value.getEndDate());
        if (_tmp_13 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_13);
        }
        if (value.getInstances() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getInstances());
        }
        if (value.getReference() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getReference());
        }
        final String _tmp_14 = __convertNote.fromRefType(value.getRefType());
        if (_tmp_14 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_14);
        }
        if (value.getCirclePostIds() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCirclePostIds());
        }
        // Index 24 is the WHERE noteId, taken from the same getNoteId() as index 2.
        final String _tmp_15 = __convertUuid.fromUuid(value.getNoteId());
        if (_tmp_15 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_15);
        }
        // Index 25 is the WHERE id. Because both keys come from the item itself, update cannot
        // move a row to a new id or note. The WHERE clause would look for the new pair, and an
        // unmatched pair changes nothing.
        final String _tmp_16 = __convertUuid.fromUuid(value.getId());
        if (_tmp_16 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_16);
        }
      }
    };
    // Shared statement for deleteByNote. It has no bind method; deleteByNote binds the single
    // noteId placeholder on each call.
    this.__preparedStmtOfDeleteByNote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every item whose noteId equals the bound value. A note with no items matches
        // zero rows, which is not an error.
        final String _query = "delete from NoteItem where noteId = ?";
        return _query;
      }
    };
  }

  // Called as a suspending function: the result comes back through $completion.
  // CoroutinesRoom.execute with inTransaction = true runs the Callable away from the caller's
  // thread, on Room's transaction executor. Unit.INSTANCE means the call completed without a
  // value.
  @Override
  public Object insert(final NoteItem obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Uses explicit begin, mark-successful and end calls. If the insert throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
        // write back.
        __db.beginTransaction();
        try {
          // Binds obj through the ABORT adapter and executes it. A constraint violation throws
          // from here, before the transaction is marked successful.
          __insertionAdapterOfNoteItem.insert(obj);
          // This call must stay after the insert and before the return. Moving it earlier would
          // commit even when the insert had failed.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure alike. It commits when the transaction was marked
          // successful and rolls back otherwise. Without it, the database would stay inside an
          // open transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Array form. All elements are written in one transaction, so one element that conflicts rolls
  // back every element of the array, not just itself. An empty array writes nothing and returns
  // normally.
  @Override
  public Object insert(final NoteItem[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNoteItem.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Uses the REPLACE adapter, so a conflicting stored row is overwritten instead of raising an
  // error.
  @Override
  public Object save(final NoteItem obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNoteItem_1.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Batch save in one transaction, with elements written in array order. If two elements conflict
  // with each other, the later one replaces the earlier one.
  @Override
  public Object save(final NoteItem[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNoteItem_1.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row matching obj's (noteId, id). handle returns the number of deleted rows, but
  // that count is dropped, so deleting an item that is not stored finishes without error.
  @Override
  public Object delete(final NoteItem obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfNoteItem.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates by (noteId, id). An item with no stored row leaves the table unchanged, and the call
  // still completes normally.
  @Override
  public Object update(final NoteItem obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfNoteItem.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each element in array order inside one transaction. If any update throws, the earlier
  // updates in the same batch are rolled back too.
  @Override
  public Object update(final NoteItem[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfNoteItem.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes every item of one note in its own transaction. It completes normally whether or not
  // any row matched.
  @Override
  public Object deleteByNote(final Uuid noteId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement. It must be released in the finally
        // block below, or later calls cannot reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNote.acquire();
        // Binding happens before the transaction begins. A null converter result binds NULL, which
        // matches no row, so the call then deletes nothing.
        final String _tmp = __convertUuid.fromUuid(noteId);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        __db.beginTransaction();
        try {
          // The call returns the number of deleted rows, which is ignored here. An unknown noteId
          // simply deletes zero rows.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released after endTransaction, so it is not handed out for reuse
          // while this transaction still holds it.
          __preparedStmtOfDeleteByNote.release(_stmt);
        }
      }
    }, $completion);
  }

  // Looks up one item by id. It returns null when no row matches, including when the id converts
  // to null, since "id = NULL" is never true.
  @Override
  public Object find(final Uuid id, final Continuation<? super NoteItem> $completion) {
    // Filters by id alone. Unlike delete and update, the note is not part of the match.
    final String _sql = "select * from NoteItem where id = ?";
    // Takes a query object sized for one argument from Room's pool. It is bound here on the
    // calling thread and returned to the pool in the finally block once the read is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __convertUuid.fromUuid(id);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Lets cancellation of the calling coroutine abort the running SQLite query, rather than only
    // discarding its result afterwards.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // inTransaction = false: a plain read run on Room's query executor, with no transaction around
    // it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NoteItem>() {
      @Override
      public NoteItem call() throws Exception {
        // maybeCopy is false, so rows are read straight from the cursor without copying it first.
        // The cursor is closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once by name, before any row is read. A missing column
          // makes getColumnIndexOrThrow throw, so a renamed column fails here instead of reading
          // the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRenditions = CursorUtil.getColumnIndexOrThrow(_cursor, "renditions");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAnswerWhy = CursorUtil.getColumnIndexOrThrow(_cursor, "answerWhy");
          final int _cursorIndexOfAnswerHow = CursorUtil.getColumnIndexOrThrow(_cursor, "answerHow");
          final int _cursorIndexOfAnswerWho = CursorUtil.getColumnIndexOrThrow(_cursor, "answerWho");
          final int _cursorIndexOfSpiritual = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritual");
          final int _cursorIndexOfSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "social");
          final int _cursorIndexOfIntellectual = CursorUtil.getColumnIndexOrThrow(_cursor, "intellectual");
          final int _cursorIndexOfPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "physical");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "pattern");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfInstances = CursorUtil.getColumnIndexOrThrow(_cursor, "instances");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfRefType = CursorUtil.getColumnIndexOrThrow(_cursor, "refType");
          final int _cursorIndexOfCirclePostIds = CursorUtil.getColumnIndexOrThrow(_cursor, "circlePostIds");
          // Holds the single result. It stays null when the cursor has no rows.
          final NoteItem _result;
          // Only the first row becomes a NoteItem; any further rows the query returns are ignored.
          if (_cursor.moveToFirst()) {
            final Uuid _tmpId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfId);
            // toUuid receives the raw column text, which is null when the column is NULL. What
            // happens to null is decided inside ConvertUuid, not here.
            _tmpId = __convertUuid.toUuid(_tmp_1);
            final Uuid _tmpNoteId;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfNoteId);
            _tmpNoteId = __convertUuid.toUuid(_tmp_2);
            final LocalDateTime _tmpCreationDate;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCreationDate);
            _tmpCreationDate = __convertDateTime.toLocalDateTime(_tmp_3);
            final Type _tmpType;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfType);
            // The type text turns back into a Type through toItemType. Text that converter does
            // not recognise is handled there, not in this method.
            _tmpType = __convertNote.toItemType(_tmp_4);
            final String _tmpRenditions;
            // Plain text columns are read without conversion. Cursor.getString returns null for a
            // NULL column, so absent values stay null.
            _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpAnswerWhy;
            _tmpAnswerWhy = _cursor.getString(_cursorIndexOfAnswerWhy);
            final String _tmpAnswerHow;
            _tmpAnswerHow = _cursor.getString(_cursorIndexOfAnswerHow);
            final String _tmpAnswerWho;
            _tmpAnswerWho = _cursor.getString(_cursorIndexOfAnswerWho);
            final Boolean _tmpSpiritual;
            final Integer _tmp_5;
            // isNull is checked first because getInt returns 0 for NULL. Without the check, an
            // unset flag would read back as false.
            if (_cursor.isNull(_cursorIndexOfSpiritual)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSpiritual);
            }
            // Any non-zero integer reads as true. A stored 1 gives true and 0 gives false; a
            // stored 5 would also give true. NULL stays null.
            _tmpSpiritual = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpSocial;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSocial)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfSocial);
            }
            _tmpSocial = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpIntellectual;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIntellectual)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIntellectual);
            }
            _tmpIntellectual = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpPhysical;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPhysical)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfPhysical);
            }
            _tmpPhysical = _tmp_8 == null ? null : _tmp_8 != 0;
            final LocalTime _tmpReminderTime;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfReminderTime);
            // reminderTime, startDate and endDate come back through the same converter that wrote
            // them. A round trip is only exact if its to- and from-methods agree.
            _tmpReminderTime = __convertDateTime.toLocalTime(_tmp_9);
            final LocalDate _tmpStartDate;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfStartDate);
            _tmpStartDate = __convertDateTime.toLocalDate(_tmp_10);
            final Pattern _tmpPattern;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfPattern);
            _tmpPattern = __convertSchedule.toPattern(_tmp_11);
            final Frequency _tmpFrequency;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfFrequency);
            _tmpFrequency = __convertSchedule.toFrequency(_tmp_12);
            final EndType _tmpEndType;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfEndType);
            _tmpEndType = __convertSchedule.toEndType(_tmp_13);
            final LocalDate _tmpEndDate;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfEndDate);
            _tmpEndDate = __convertDateTime.toLocalDate(_tmp_14);
            final Integer _tmpInstances;
            // The same null check keeps a NULL instances value as null instead of turning it into
            // 0.
            if (_cursor.isNull(_cursorIndexOfInstances)) {
              _tmpInstances = null;
            } else {
              _tmpInstances = _cursor.getInt(_cursorIndexOfInstances);
            }
            final String _tmpReference;
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
            final RefType _tmpRefType;
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfRefType);
            _tmpRefType = __convertNote.toRefType(_tmp_15);
            final String _tmpCirclePostIds;
            _tmpCirclePostIds = _cursor.getString(_cursorIndexOfCirclePostIds);
            // The constructor arguments are positional, in the order of the columns. Swapping two
            // values of the same type, such as title and answerWhy, would still compile but would
            // put data into the wrong fields.
            _result = new NoteItem(_tmpId,_tmpNoteId,_tmpCreationDate,_tmpType,_tmpRenditions,_tmpTitle,_tmpAnswerWhy,_tmpAnswerHow,_tmpAnswerWho,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpReminderTime,_tmpStartDate,_tmpPattern,_tmpFrequency,_tmpEndType,_tmpEndDate,_tmpInstances,_tmpReference,_tmpRefType,_tmpCirclePostIds);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor and returns the pooled query even if reading throws, so the query
          // object can go back into the pool for later use.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow that emits the item with this id, or null when there is none. It re-emits after
  // any write to NoteItem, even one that does not touch this row.
  @Override
  public Flow<NoteItem> findFlow(final Uuid id) {
    final String _sql = "select * from NoteItem where id = ?";
    // Bound once here. Every re-run by the flow reuses this same bound argument, so the query
    // object cannot be released after a single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __convertUuid.fromUuid(id);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Observes only the NoteItem table. A write anywhere in that table starts a new query and a
    // new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NoteItem"}, new Callable<NoteItem>() {
      @Override
      public NoteItem call() throws Exception {
        // Runs again on each invalidation and builds a fresh NoteItem for every emission; earlier
        // emitted objects are left as they were.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRenditions = CursorUtil.getColumnIndexOrThrow(_cursor, "renditions");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAnswerWhy = CursorUtil.getColumnIndexOrThrow(_cursor, "answerWhy");
          final int _cursorIndexOfAnswerHow = CursorUtil.getColumnIndexOrThrow(_cursor, "answerHow");
          final int _cursorIndexOfAnswerWho = CursorUtil.getColumnIndexOrThrow(_cursor, "answerWho");
          final int _cursorIndexOfSpiritual = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritual");
          final int _cursorIndexOfSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "social");
          final int _cursorIndexOfIntellectual = CursorUtil.getColumnIndexOrThrow(_cursor, "intellectual");
          final int _cursorIndexOfPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "physical");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "pattern");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfInstances = CursorUtil.getColumnIndexOrThrow(_cursor, "instances");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfRefType = CursorUtil.getColumnIndexOrThrow(_cursor, "refType");
          final int _cursorIndexOfCirclePostIds = CursorUtil.getColumnIndexOrThrow(_cursor, "circlePostIds");
          final NoteItem _result;
          if (_cursor.moveToFirst()) {
            final Uuid _tmpId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfId);
            _tmpId = __convertUuid.toUuid(_tmp_1);
            final Uuid _tmpNoteId;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfNoteId);
            _tmpNoteId = __convertUuid.toUuid(_tmp_2);
            final LocalDateTime _tmpCreationDate;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCreationDate);
            _tmpCreationDate = __convertDateTime.toLocalDateTime(_tmp_3);
            final Type _tmpType;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __convertNote.toItemType(_tmp_4);
            final String _tmpRenditions;
            _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpAnswerWhy;
            _tmpAnswerWhy = _cursor.getString(_cursorIndexOfAnswerWhy);
            final String _tmpAnswerHow;
            _tmpAnswerHow = _cursor.getString(_cursorIndexOfAnswerHow);
            final String _tmpAnswerWho;
            _tmpAnswerWho = _cursor.getString(_cursorIndexOfAnswerWho);
            final Boolean _tmpSpiritual;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSpiritual)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSpiritual);
            }
            _tmpSpiritual = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpSocial;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSocial)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfSocial);
            }
            _tmpSocial = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpIntellectual;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIntellectual)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIntellectual);
            }
            _tmpIntellectual = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpPhysical;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPhysical)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfPhysical);
            }
            _tmpPhysical = _tmp_8 == null ? null : _tmp_8 != 0;
            final LocalTime _tmpReminderTime;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfReminderTime);
            _tmpReminderTime = __convertDateTime.toLocalTime(_tmp_9);
            final LocalDate _tmpStartDate;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfStartDate);
            _tmpStartDate = __convertDateTime.toLocalDate(_tmp_10);
            final Pattern _tmpPattern;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfPattern);
            _tmpPattern = __convertSchedule.toPattern(_tmp_11);
            final Frequency _tmpFrequency;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfFrequency);
            _tmpFrequency = __convertSchedule.toFrequency(_tmp_12);
            final EndType _tmpEndType;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfEndType);
            _tmpEndType = __convertSchedule.toEndType(_tmp_13);
            final LocalDate _tmpEndDate;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfEndDate);
            _tmpEndDate = __convertDateTime.toLocalDate(_tmp_14);
            final Integer _tmpInstances;
            if (_cursor.isNull(_cursorIndexOfInstances)) {
              _tmpInstances = null;
            } else {
              _tmpInstances = _cursor.getInt(_cursorIndexOfInstances);
            }
            final String _tmpReference;
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
            final RefType _tmpRefType;
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfRefType);
            _tmpRefType = __convertNote.toRefType(_tmp_15);
            final String _tmpCirclePostIds;
            _tmpCirclePostIds = _cursor.getString(_cursorIndexOfCirclePostIds);
            _result = new NoteItem(_tmpId,_tmpNoteId,_tmpCreationDate,_tmpType,_tmpRenditions,_tmpTitle,_tmpAnswerWhy,_tmpAnswerHow,_tmpAnswerWho,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpReminderTime,_tmpStartDate,_tmpPattern,_tmpFrequency,_tmpEndType,_tmpEndDate,_tmpInstances,_tmpReference,_tmpRefType,_tmpCirclePostIds);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each emission. The query object stays bound for the
          // next run.
          _cursor.close();
        }
      }

      // Returns the pooled query when this Callable is garbage-collected, which can only happen
      // once the flow no longer holds it. Until then the query object stays out of the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads all items of one note, ordered by creationDate text with the highest first. It returns
  // an empty list, not null, when the note has no items.
  @Override
  public Object findByNote(final Uuid noteId,
      final Continuation<? super List<NoteItem>> $completion) {
    // Sorting uses the stored creationDate text. Rows with equal text come back in no fixed
    // relative order.
    final String _sql = "select * from NoteItem where noteId = ? order by creationDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // noteId goes through the same converter the insert adapters use for column 2, so the bound
    // text has the stored form.
    final String _tmp = __convertUuid.fromUuid(noteId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NoteItem>>() {
      @Override
      public List<NoteItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRenditions = CursorUtil.getColumnIndexOrThrow(_cursor, "renditions");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAnswerWhy = CursorUtil.getColumnIndexOrThrow(_cursor, "answerWhy");
          final int _cursorIndexOfAnswerHow = CursorUtil.getColumnIndexOrThrow(_cursor, "answerHow");
          final int _cursorIndexOfAnswerWho = CursorUtil.getColumnIndexOrThrow(_cursor, "answerWho");
          final int _cursorIndexOfSpiritual = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritual");
          final int _cursorIndexOfSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "social");
          final int _cursorIndexOfIntellectual = CursorUtil.getColumnIndexOrThrow(_cursor, "intellectual");
          final int _cursorIndexOfPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "physical");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "pattern");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfInstances = CursorUtil.getColumnIndexOrThrow(_cursor, "instances");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfRefType = CursorUtil.getColumnIndexOrThrow(_cursor, "refType");
          final int _cursorIndexOfCirclePostIds = CursorUtil.getColumnIndexOrThrow(_cursor, "circlePostIds");
          // getCount presizes the list to the number of rows, so appending every row needs no
          // regrowth.
          final List<NoteItem> _result = new ArrayList<NoteItem>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once. The loop
          // ends at once on an empty result.
          while (_cursor.moveToNext()) {
            final NoteItem _item;
            final Uuid _tmpId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfId);
            _tmpId = __convertUuid.toUuid(_tmp_1);
            final Uuid _tmpNoteId;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfNoteId);
            _tmpNoteId = __convertUuid.toUuid(_tmp_2);
            final LocalDateTime _tmpCreationDate;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCreationDate);
            _tmpCreationDate = __convertDateTime.toLocalDateTime(_tmp_3);
            final Type _tmpType;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __convertNote.toItemType(_tmp_4);
            final String _tmpRenditions;
            _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpAnswerWhy;
            _tmpAnswerWhy = _cursor.getString(_cursorIndexOfAnswerWhy);
            final String _tmpAnswerHow;
            _tmpAnswerHow = _cursor.getString(_cursorIndexOfAnswerHow);
            final String _tmpAnswerWho;
            _tmpAnswerWho = _cursor.getString(_cursorIndexOfAnswerWho);
            final Boolean _tmpSpiritual;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSpiritual)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSpiritual);
            }
            _tmpSpiritual = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpSocial;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSocial)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfSocial);
            }
            _tmpSocial = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpIntellectual;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIntellectual)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIntellectual);
            }
            _tmpIntellectual = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpPhysical;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPhysical)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfPhysical);
            }
            _tmpPhysical = _tmp_8 == null ? null : _tmp_8 != 0;
            final LocalTime _tmpReminderTime;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfReminderTime);
            _tmpReminderTime = __convertDateTime.toLocalTime(_tmp_9);
            final LocalDate _tmpStartDate;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfStartDate);
            _tmpStartDate = __convertDateTime.toLocalDate(_tmp_10);
            final Pattern _tmpPattern;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfPattern);
            _tmpPattern = __convertSchedule.toPattern(_tmp_11);
            final Frequency _tmpFrequency;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfFrequency);
            _tmpFrequency = __convertSchedule.toFrequency(_tmp_12);
            final EndType _tmpEndType;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfEndType);
            _tmpEndType = __convertSchedule.toEndType(_tmp_13);
            final LocalDate _tmpEndDate;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfEndDate);
            _tmpEndDate = __convertDateTime.toLocalDate(_tmp_14);
            final Integer _tmpInstances;
            if (_cursor.isNull(_cursorIndexOfInstances)) {
              _tmpInstances = null;
            } else {
              _tmpInstances = _cursor.getInt(_cursorIndexOfInstances);
            }
            final String _tmpReference;
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
            final RefType _tmpRefType;
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfRefType);
            _tmpRefType = __convertNote.toRefType(_tmp_15);
            final String _tmpCirclePostIds;
            _tmpCirclePostIds = _cursor.getString(_cursorIndexOfCirclePostIds);
            _item = new NoteItem(_tmpId,_tmpNoteId,_tmpCreationDate,_tmpType,_tmpRenditions,_tmpTitle,_tmpAnswerWhy,_tmpAnswerHow,_tmpAnswerWho,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpReminderTime,_tmpStartDate,_tmpPattern,_tmpFrequency,_tmpEndType,_tmpEndDate,_tmpInstances,_tmpReference,_tmpRefType,_tmpCirclePostIds);
            // Rows are appended in cursor order, which keeps the descending creationDate order
            // from the SQL.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Like findByNote(noteId), but also filters by type. type is raw text, not a Type value, and is
  // bound without going through ConvertNote. It must therefore be written in the form fromItemType
  // stores, or no row matches.
  @Override
  public Object findByNote(final Uuid noteId, final String type,
      final Continuation<? super List<NoteItem>> $completion) {
    final String _sql = "select * from NoteItem where noteId = ? and type = ? order by creationDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = __convertUuid.fromUuid(noteId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The second placeholder holds the type; the query object was acquired for two arguments to
    // make room for it.
    _argIndex = 2;
    // A null type binds NULL, and "type = NULL" is never true, so the result is then always an
    // empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NoteItem>>() {
      @Override
      public List<NoteItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRenditions = CursorUtil.getColumnIndexOrThrow(_cursor, "renditions");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAnswerWhy = CursorUtil.getColumnIndexOrThrow(_cursor, "answerWhy");
          final int _cursorIndexOfAnswerHow = CursorUtil.getColumnIndexOrThrow(_cursor, "answerHow");
          final int _cursorIndexOfAnswerWho = CursorUtil.getColumnIndexOrThrow(_cursor, "answerWho");
          final int _cursorIndexOfSpiritual = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritual");
          final int _cursorIndexOfSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "social");
          final int _cursorIndexOfIntellectual = CursorUtil.getColumnIndexOrThrow(_cursor, "intellectual");
          final int _cursorIndexOfPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "physical");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "pattern");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfInstances = CursorUtil.getColumnIndexOrThrow(_cursor, "instances");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfRefType = CursorUtil.getColumnIndexOrThrow(_cursor, "refType");
          final int _cursorIndexOfCirclePostIds = CursorUtil.getColumnIndexOrThrow(_cursor, "circlePostIds");
          final List<NoteItem> _result = new ArrayList<NoteItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NoteItem _item;
            final Uuid _tmpId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfId);
            _tmpId = __convertUuid.toUuid(_tmp_1);
            final Uuid _tmpNoteId;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfNoteId);
            _tmpNoteId = __convertUuid.toUuid(_tmp_2);
            final LocalDateTime _tmpCreationDate;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCreationDate);
            _tmpCreationDate = __convertDateTime.toLocalDateTime(_tmp_3);
            final Type _tmpType;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __convertNote.toItemType(_tmp_4);
            final String _tmpRenditions;
            _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpAnswerWhy;
            _tmpAnswerWhy = _cursor.getString(_cursorIndexOfAnswerWhy);
            final String _tmpAnswerHow;
            _tmpAnswerHow = _cursor.getString(_cursorIndexOfAnswerHow);
            final String _tmpAnswerWho;
            _tmpAnswerWho = _cursor.getString(_cursorIndexOfAnswerWho);
            final Boolean _tmpSpiritual;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSpiritual)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSpiritual);
            }
            _tmpSpiritual = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpSocial;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSocial)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfSocial);
            }
            _tmpSocial = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpIntellectual;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIntellectual)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIntellectual);
            }
            _tmpIntellectual = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpPhysical;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPhysical)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfPhysical);
            }
            _tmpPhysical = _tmp_8 == null ? null : _tmp_8 != 0;
            final LocalTime _tmpReminderTime;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfReminderTime);
            _tmpReminderTime = __convertDateTime.toLocalTime(_tmp_9);
            final LocalDate _tmpStartDate;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfStartDate);
            _tmpStartDate = __convertDateTime.toLocalDate(_tmp_10);
            final Pattern _tmpPattern;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfPattern);
            _tmpPattern = __convertSchedule.toPattern(_tmp_11);
            final Frequency _tmpFrequency;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfFrequency);
            _tmpFrequency = __convertSchedule.toFrequency(_tmp_12);
            final EndType _tmpEndType;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfEndType);
            _tmpEndType = __convertSchedule.toEndType(_tmp_13);
            final LocalDate _tmpEndDate;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfEndDate);
            _tmpEndDate = __convertDateTime.toLocalDate(_tmp_14);
            final Integer _tmpInstances;
            if (_cursor.isNull(_cursorIndexOfInstances)) {
              _tmpInstances = null;
            } else {
              _tmpInstances = _cursor.getInt(_cursorIndexOfInstances);
            }
            final String _tmpReference;
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
            final RefType _tmpRefType;
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfRefType);
            _tmpRefType = __convertNote.toRefType(_tmp_15);
            final String _tmpCirclePostIds;
            _tmpCirclePostIds = _cursor.getString(_cursorIndexOfCirclePostIds);
            _item = new NoteItem(_tmpId,_tmpNoteId,_tmpCreationDate,_tmpType,_tmpRenditions,_tmpTitle,_tmpAnswerWhy,_tmpAnswerHow,_tmpAnswerWho,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpReminderTime,_tmpStartDate,_tmpPattern,_tmpFrequency,_tmpEndType,_tmpEndDate,_tmpInstances,_tmpReference,_tmpRefType,_tmpCirclePostIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow version of findByNote. It emits the full list for the note, newest creationDate text
  // first, and queries again after every change to NoteItem. An emission can be an empty list.
  @Override
  public Flow<List<NoteItem>> findByNoteFlow(final Uuid noteId) {
    final String _sql = "select * from NoteItem where noteId = ? order by creationDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __convertUuid.fromUuid(noteId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Watches NoteItem only, so changes confined to the Note table cause no new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NoteItem"}, new Callable<List<NoteItem>>() {
      @Override
      public List<NoteItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRenditions = CursorUtil.getColumnIndexOrThrow(_cursor, "renditions");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAnswerWhy = CursorUtil.getColumnIndexOrThrow(_cursor, "answerWhy");
          final int _cursorIndexOfAnswerHow = CursorUtil.getColumnIndexOrThrow(_cursor, "answerHow");
          final int _cursorIndexOfAnswerWho = CursorUtil.getColumnIndexOrThrow(_cursor, "answerWho");
          final int _cursorIndexOfSpiritual = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritual");
          final int _cursorIndexOfSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "social");
          final int _cursorIndexOfIntellectual = CursorUtil.getColumnIndexOrThrow(_cursor, "intellectual");
          final int _cursorIndexOfPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "physical");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "pattern");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfInstances = CursorUtil.getColumnIndexOrThrow(_cursor, "instances");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfRefType = CursorUtil.getColumnIndexOrThrow(_cursor, "refType");
          final int _cursorIndexOfCirclePostIds = CursorUtil.getColumnIndexOrThrow(_cursor, "circlePostIds");
          final List<NoteItem> _result = new ArrayList<NoteItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NoteItem _item;
            final Uuid _tmpId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfId);
            _tmpId = __convertUuid.toUuid(_tmp_1);
            final Uuid _tmpNoteId;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfNoteId);
            _tmpNoteId = __convertUuid.toUuid(_tmp_2);
            final LocalDateTime _tmpCreationDate;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCreationDate);
            _tmpCreationDate = __convertDateTime.toLocalDateTime(_tmp_3);
            final Type _tmpType;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __convertNote.toItemType(_tmp_4);
            final String _tmpRenditions;
            _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpAnswerWhy;
            _tmpAnswerWhy = _cursor.getString(_cursorIndexOfAnswerWhy);
            final String _tmpAnswerHow;
            _tmpAnswerHow = _cursor.getString(_cursorIndexOfAnswerHow);
            final String _tmpAnswerWho;
            _tmpAnswerWho = _cursor.getString(_cursorIndexOfAnswerWho);
            final Boolean _tmpSpiritual;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSpiritual)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSpiritual);
            }
            _tmpSpiritual = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpSocial;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSocial)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfSocial);
            }
            _tmpSocial = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpIntellectual;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIntellectual)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIntellectual);
            }
            _tmpIntellectual = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpPhysical;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPhysical)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfPhysical);
            }
            _tmpPhysical = _tmp_8 == null ? null : _tmp_8 != 0;
            final LocalTime _tmpReminderTime;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfReminderTime);
            _tmpReminderTime = __convertDateTime.toLocalTime(_tmp_9);
            final LocalDate _tmpStartDate;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfStartDate);
            _tmpStartDate = __convertDateTime.toLocalDate(_tmp_10);
            final Pattern _tmpPattern;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfPattern);
            _tmpPattern = __convertSchedule.toPattern(_tmp_11);
            final Frequency _tmpFrequency;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfFrequency);
            _tmpFrequency = __convertSchedule.toFrequency(_tmp_12);
            final EndType _tmpEndType;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfEndType);
            _tmpEndType = __convertSchedule.toEndType(_tmp_13);
            final LocalDate _tmpEndDate;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfEndDate);
            _tmpEndDate = __convertDateTime.toLocalDate(_tmp_14);
            final Integer _tmpInstances;
            if (_cursor.isNull(_cursorIndexOfInstances)) {
              _tmpInstances = null;
            } else {
              _tmpInstances = _cursor.getInt(_cursorIndexOfInstances);
            }
            final String _tmpReference;
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
            final RefType _tmpRefType;
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfRefType);
            _tmpRefType = __convertNote.toRefType(_tmp_15);
            final String _tmpCirclePostIds;
            _tmpCirclePostIds = _cursor.getString(_cursorIndexOfCirclePostIds);
            _item = new NoteItem(_tmpId,_tmpNoteId,_tmpCreationDate,_tmpType,_tmpRenditions,_tmpTitle,_tmpAnswerWhy,_tmpAnswerHow,_tmpAnswerWho,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpReminderTime,_tmpStartDate,_tmpPattern,_tmpFrequency,_tmpEndType,_tmpEndDate,_tmpInstances,_tmpReference,_tmpRefType,_tmpCirclePostIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow with both a note filter and a raw type filter. The same text-form rule applies to type,
  // and both bound values stay fixed for every re-run.
  @Override
  public Flow<List<NoteItem>> findByNoteFlow(final Uuid noteId, final String type) {
    final String _sql = "select * from NoteItem where noteId = ? and type = ? order by creationDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = __convertUuid.fromUuid(noteId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Observes only NoteItem. Each write to that table triggers a re-query that builds a new list,
    // and earlier emitted lists are not modified.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NoteItem"}, new Callable<List<NoteItem>>() {
      @Override
      public List<NoteItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRenditions = CursorUtil.getColumnIndexOrThrow(_cursor, "renditions");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAnswerWhy = CursorUtil.getColumnIndexOrThrow(_cursor, "answerWhy");
          final int _cursorIndexOfAnswerHow = CursorUtil.getColumnIndexOrThrow(_cursor, "answerHow");
          final int _cursorIndexOfAnswerWho = CursorUtil.getColumnIndexOrThrow(_cursor, "answerWho");
          final int _cursorIndexOfSpiritual = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritual");
          final int _cursorIndexOfSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "social");
          final int _cursorIndexOfIntellectual = CursorUtil.getColumnIndexOrThrow(_cursor, "intellectual");
          final int _cursorIndexOfPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "physical");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "pattern");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfInstances = CursorUtil.getColumnIndexOrThrow(_cursor, "instances");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfRefType = CursorUtil.getColumnIndexOrThrow(_cursor, "refType");
          final int _cursorIndexOfCirclePostIds = CursorUtil.getColumnIndexOrThrow(_cursor, "circlePostIds");
          final List<NoteItem> _result = new ArrayList<NoteItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NoteItem _item;
            final Uuid _tmpId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfId);
            _tmpId = __convertUuid.toUuid(_tmp_1);
            final Uuid _tmpNoteId;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfNoteId);
            _tmpNoteId = __convertUuid.toUuid(_tmp_2);
            final LocalDateTime _tmpCreationDate;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCreationDate);
            _tmpCreationDate = __convertDateTime.toLocalDateTime(_tmp_3);
            final Type _tmpType;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __convertNote.toItemType(_tmp_4);
            final String _tmpRenditions;
            _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpAnswerWhy;
            _tmpAnswerWhy = _cursor.getString(_cursorIndexOfAnswerWhy);
            final String _tmpAnswerHow;
            _tmpAnswerHow = _cursor.getString(_cursorIndexOfAnswerHow);
            final String _tmpAnswerWho;
            _tmpAnswerWho = _cursor.getString(_cursorIndexOfAnswerWho);
            final Boolean _tmpSpiritual;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSpiritual)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSpiritual);
            }
            _tmpSpiritual = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpSocial;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSocial)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfSocial);
            }
            _tmpSocial = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpIntellectual;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIntellectual)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIntellectual);
            }
            _tmpIntellectual = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpPhysical;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPhysical)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfPhysical);
            }
            _tmpPhysical = _tmp_8 == null ? null : _tmp_8 != 0;
            final LocalTime _tmpReminderTime;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfReminderTime);
            _tmpReminderTime = __convertDateTime.toLocalTime(_tmp_9);
            final LocalDate _tmpStartDate;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfStartDate);
            _tmpStartDate = __convertDateTime.toLocalDate(_tmp_10);
            final Pattern _tmpPattern;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfPattern);
            _tmpPattern = __convertSchedule.toPattern(_tmp_11);
            final Frequency _tmpFrequency;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfFrequency);
            _tmpFrequency = __convertSchedule.toFrequency(_tmp_12);
            final EndType _tmpEndType;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfEndType);
            _tmpEndType = __convertSchedule.toEndType(_tmp_13);
            final LocalDate _tmpEndDate;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfEndDate);
            _tmpEndDate = __convertDateTime.toLocalDate(_tmp_14);
            final Integer _tmpInstances;
            if (_cursor.isNull(_cursorIndexOfInstances)) {
              _tmpInstances = null;
            } else {
              _tmpInstances = _cursor.getInt(_cursorIndexOfInstances);
            }
            final String _tmpReference;
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
            final RefType _tmpRefType;
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfRefType);
            _tmpRefType = __convertNote.toRefType(_tmp_15);
            final String _tmpCirclePostIds;
            _tmpCirclePostIds = _cursor.getString(_cursorIndexOfCirclePostIds);
            _item = new NoteItem(_tmpId,_tmpNoteId,_tmpCreationDate,_tmpType,_tmpRenditions,_tmpTitle,_tmpAnswerWhy,_tmpAnswerHow,_tmpAnswerWho,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpReminderTime,_tmpStartDate,_tmpPattern,_tmpFrequency,_tmpEndType,_tmpEndDate,_tmpInstances,_tmpReference,_tmpRefType,_tmpCirclePostIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns scheduled items of notes that are neither trashed nor shared, for a date window. The
  // signature lists endDate first, but the SQL binds startDate, then endType, then endDate.
  @Override
  public Object findScheduled(final LocalDate endDate, final LocalDate startDate,
      final EndType endType, final Continuation<? super List<NoteItem>> $completion) {
    // The inner join keeps an item only if a Note with its noteId exists with trashed = 0 and
    // shared = 0. The item then passes if its startDate is on or before the start argument, and at
    // least one of these holds: its endType equals the given one, its endDate is on or after the
    // end argument, or it has no endDate. Example, treating stored dates as ordered days: with
    // start = day 10 and end = day 3, an item starting on day 8 with endDate day 2 and a different
    // endType is dropped. The same item with endDate day 4 is kept.
    final String _sql = "select i.*\n        from NoteItem i\n        join Note n on n.id = noteId\n        where n.trashed = 0\n            and n.shared = 0\n            and startDate <= ? and (endType == ? or (endDate >= ? or endDate is null))\n            ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The first placeholder is the startDate argument. It is compared with "<=", so an item
    // starting on exactly that day is included.
    final String _tmp = __convertDateTime.fromLocalDate(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // endType is converted to its stored text. If the converter returns null, "endType == NULL" is
    // never true, and only the endDate conditions can admit a row.
    final String _tmp_1 = __convertSchedule.fromEndType(endType);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    // The third placeholder. A null endDate argument makes "endDate >= NULL" unknown, which leaves
    // only rows with a NULL endDate or a matching endType.
    final String _tmp_2 = __convertDateTime.fromLocalDate(endDate);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // One-shot read. The Note filter is evaluated only when the query runs; nothing observes later
    // changes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NoteItem>>() {
      @Override
      public List<NoteItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column lookups work on the joined result because "i.*" returns only NoteItem's
          // columns, under their plain names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRenditions = CursorUtil.getColumnIndexOrThrow(_cursor, "renditions");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAnswerWhy = CursorUtil.getColumnIndexOrThrow(_cursor, "answerWhy");
          final int _cursorIndexOfAnswerHow = CursorUtil.getColumnIndexOrThrow(_cursor, "answerHow");
          final int _cursorIndexOfAnswerWho = CursorUtil.getColumnIndexOrThrow(_cursor, "answerWho");
          final int _cursorIndexOfSpiritual = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritual");
          final int _cursorIndexOfSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "social");
          final int _cursorIndexOfIntellectual = CursorUtil.getColumnIndexOrThrow(_cursor, "intellectual");
          final int _cursorIndexOfPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "physical");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "pattern");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfInstances = CursorUtil.getColumnIndexOrThrow(_cursor, "instances");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfRefType = CursorUtil.getColumnIndexOrThrow(_cursor, "refType");
          final int _cursorIndexOfCirclePostIds = CursorUtil.getColumnIndexOrThrow(_cursor, "circlePostIds");
          final List<NoteItem> _result = new ArrayList<NoteItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NoteItem _item;
            final Uuid _tmpId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfId);
            _tmpId = __convertUuid.toUuid(_tmp_1);
            final Uuid _tmpNoteId;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfNoteId);
            _tmpNoteId = __convertUuid.toUuid(_tmp_2);
            final LocalDateTime _tmpCreationDate;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCreationDate);
            _tmpCreationDate = __convertDateTime.toLocalDateTime(_tmp_3);
            final Type _tmpType;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __convertNote.toItemType(_tmp_4);
            final String _tmpRenditions;
            _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpAnswerWhy;
            _tmpAnswerWhy = _cursor.getString(_cursorIndexOfAnswerWhy);
            final String _tmpAnswerHow;
            _tmpAnswerHow = _cursor.getString(_cursorIndexOfAnswerHow);
            final String _tmpAnswerWho;
            _tmpAnswerWho = _cursor.getString(_cursorIndexOfAnswerWho);
            final Boolean _tmpSpiritual;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSpiritual)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSpiritual);
            }
            _tmpSpiritual = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpSocial;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSocial)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfSocial);
            }
            _tmpSocial = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpIntellectual;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIntellectual)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIntellectual);
            }
            _tmpIntellectual = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpPhysical;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPhysical)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfPhysical);
            }
            _tmpPhysical = _tmp_8 == null ? null : _tmp_8 != 0;
            final LocalTime _tmpReminderTime;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfReminderTime);
            _tmpReminderTime = __convertDateTime.toLocalTime(_tmp_9);
            final LocalDate _tmpStartDate;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfStartDate);
            _tmpStartDate = __convertDateTime.toLocalDate(_tmp_10);
            final Pattern _tmpPattern;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfPattern);
            _tmpPattern = __convertSchedule.toPattern(_tmp_11);
            final Frequency _tmpFrequency;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfFrequency);
            _tmpFrequency = __convertSchedule.toFrequency(_tmp_12);
            final EndType _tmpEndType;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfEndType);
            _tmpEndType = __convertSchedule.toEndType(_tmp_13);
            final LocalDate _tmpEndDate;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfEndDate);
            _tmpEndDate = __convertDateTime.toLocalDate(_tmp_14);
            final Integer _tmpInstances;
            if (_cursor.isNull(_cursorIndexOfInstances)) {
              _tmpInstances = null;
            } else {
              _tmpInstances = _cursor.getInt(_cursorIndexOfInstances);
            }
            final String _tmpReference;
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
            final RefType _tmpRefType;
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfRefType);
            _tmpRefType = __convertNote.toRefType(_tmp_15);
            final String _tmpCirclePostIds;
            _tmpCirclePostIds = _cursor.getString(_cursorIndexOfCirclePostIds);
            _item = new NoteItem(_tmpId,_tmpNoteId,_tmpCreationDate,_tmpType,_tmpRenditions,_tmpTitle,_tmpAnswerWhy,_tmpAnswerHow,_tmpAnswerWho,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpReminderTime,_tmpStartDate,_tmpPattern,_tmpFrequency,_tmpEndType,_tmpEndDate,_tmpInstances,_tmpReference,_tmpRefType,_tmpCirclePostIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow form of the scheduled query, without the endType alternative. It keeps items whose
  // startDate is strictly before the start argument and whose endDate is on or after the end
  // argument or absent. An item starting exactly on the start day is left out here, although
  // findScheduled would include it.
  @Override
  public Flow<List<NoteItem>> findScheduledFlow(final LocalDate endDate, final LocalDate startDate) {
    // Uses a strict "<" here, where findScheduled uses "<=". Example with days: for a start
    // argument of day 10, an item starting on day 10 is excluded and one starting on day 9 is
    // included.
    final String _sql = "select i.*\n        from NoteItem i\n        join Note n on n.id = noteId\n        where n.trashed = 0\n            and n.shared = 0\n            and startDate < ? and (endDate >= ? or endDate is null)\n            ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The placeholders are bound startDate first, then endDate, which is the reverse of their
    // order in the method signature.
    final String _tmp = __convertDateTime.fromLocalDate(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = __convertDateTime.fromLocalDate(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // Observes both NoteItem and Note. Any write to a Note, such as trashing or unsharing it, also
    // re-runs the join and emits a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NoteItem",
        "Note"}, new Callable<List<NoteItem>>() {
      @Override
      public List<NoteItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRenditions = CursorUtil.getColumnIndexOrThrow(_cursor, "renditions");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAnswerWhy = CursorUtil.getColumnIndexOrThrow(_cursor, "answerWhy");
          final int _cursorIndexOfAnswerHow = CursorUtil.getColumnIndexOrThrow(_cursor, "answerHow");
          final int _cursorIndexOfAnswerWho = CursorUtil.getColumnIndexOrThrow(_cursor, "answerWho");
          final int _cursorIndexOfSpiritual = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritual");
          final int _cursorIndexOfSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "social");
          final int _cursorIndexOfIntellectual = CursorUtil.getColumnIndexOrThrow(_cursor, "intellectual");
          final int _cursorIndexOfPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "physical");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "pattern");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfInstances = CursorUtil.getColumnIndexOrThrow(_cursor, "instances");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfRefType = CursorUtil.getColumnIndexOrThrow(_cursor, "refType");
          final int _cursorIndexOfCirclePostIds = CursorUtil.getColumnIndexOrThrow(_cursor, "circlePostIds");
          final List<NoteItem> _result = new ArrayList<NoteItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NoteItem _item;
            final Uuid _tmpId;
            final String _tmp_2;
            // The temporary names here are one higher than in the other readers (_tmp_2 holds the
            // id) because _tmp and _tmp_1 already hold the bound arguments. The mapping itself is
            // unchanged.
            _tmp_2 = _cursor.getString(_cursorIndexOfId);
            _tmpId = __convertUuid.toUuid(_tmp_2);
            final Uuid _tmpNoteId;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfNoteId);
            _tmpNoteId = __convertUuid.toUuid(_tmp_3);
            final LocalDateTime _tmpCreationDate;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfCreationDate);
            _tmpCreationDate = __convertDateTime.toLocalDateTime(_tmp_4);
            final Type _tmpType;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __convertNote.toItemType(_tmp_5);
            final String _tmpRenditions;
            _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpAnswerWhy;
            _tmpAnswerWhy = _cursor.getString(_cursorIndexOfAnswerWhy);
            final String _tmpAnswerHow;
            _tmpAnswerHow = _cursor.getString(_cursorIndexOfAnswerHow);
            final String _tmpAnswerWho;
            _tmpAnswerWho = _cursor.getString(_cursorIndexOfAnswerWho);
            final Boolean _tmpSpiritual;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSpiritual)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfSpiritual);
            }
            _tmpSpiritual = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpSocial;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSocial)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfSocial);
            }
            _tmpSocial = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpIntellectual;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIntellectual)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIntellectual);
            }
            _tmpIntellectual = _tmp_8 == null ? null : _tmp_8 != 0;
            final Boolean _tmpPhysical;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPhysical)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfPhysical);
            }
            _tmpPhysical = _tmp_9 == null ? null : _tmp_9 != 0;
            final LocalTime _tmpReminderTime;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfReminderTime);
            _tmpReminderTime = __convertDateTime.toLocalTime(_tmp_10);
            final LocalDate _tmpStartDate;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfStartDate);
            _tmpStartDate = __convertDateTime.toLocalDate(_tmp_11);
            final Pattern _tmpPattern;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfPattern);
            _tmpPattern = __convertSchedule.toPattern(_tmp_12);
            final Frequency _tmpFrequency;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfFrequency);
            _tmpFrequency = __convertSchedule.toFrequency(_tmp_13);
            final EndType _tmpEndType;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfEndType);
            _tmpEndType = __convertSchedule.toEndType(_tmp_14);
            final LocalDate _tmpEndDate;
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfEndDate);
            _tmpEndDate = __convertDateTime.toLocalDate(_tmp_15);
            final Integer _tmpInstances;
            if (_cursor.isNull(_cursorIndexOfInstances)) {
              _tmpInstances = null;
            } else {
              _tmpInstances = _cursor.getInt(_cursorIndexOfInstances);
            }
            final String _tmpReference;
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
            final RefType _tmpRefType;
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfRefType);
            _tmpRefType = __convertNote.toRefType(_tmp_16);
            final String _tmpCirclePostIds;
            _tmpCirclePostIds = _cursor.getString(_cursorIndexOfCirclePostIds);
            _item = new NoteItem(_tmpId,_tmpNoteId,_tmpCreationDate,_tmpType,_tmpRenditions,_tmpTitle,_tmpAnswerWhy,_tmpAnswerHow,_tmpAnswerWho,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpReminderTime,_tmpStartDate,_tmpPattern,_tmpFrequency,_tmpEndType,_tmpEndDate,_tmpInstances,_tmpReference,_tmpRefType,_tmpCirclePostIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each emission. The two bound dates stay on the query
          // object until finalize releases it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads items of two literal types that start or end on or after the given date, or that have
  // instances set. Unlike the other scheduled queries it does not join Note, so items of trashed
  // or shared notes are included too.
  @Override
  public Object findScheduledByDate(final LocalDate date,
      final Continuation<? super List<NoteItem>> $completion) {
    // A row qualifies if its type text is exactly 'REMINDER' or 'STEP' and at least one of these
    // holds: startDate is on or after the date, endDate is on or after the date, or instances is
    // not null. Example with days, for date = day 5: an item starting on day 3 with endDate day 7
    // passes on its endDate. One starting on day 3 with endDate day 4 and no instances fails all
    // three tests.
    final String _sql = "select * from NoteItem \n            where type in ('REMINDER','STEP') \n            and (startDate >= ? or endDate >= ? or instances is not null)\n            ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // date is bound twice, once for each placeholder, because every "?" needs its own value even
    // when the values are equal.
    final String _tmp = __convertDateTime.fromLocalDate(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // The second conversion of the same date fills the second placeholder. If date is null, both
    // comparisons are unknown, and only rows with instances set can pass.
    final String _tmp_1 = __convertDateTime.fromLocalDate(date);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NoteItem>>() {
      @Override
      public List<NoteItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRenditions = CursorUtil.getColumnIndexOrThrow(_cursor, "renditions");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAnswerWhy = CursorUtil.getColumnIndexOrThrow(_cursor, "answerWhy");
          final int _cursorIndexOfAnswerHow = CursorUtil.getColumnIndexOrThrow(_cursor, "answerHow");
          final int _cursorIndexOfAnswerWho = CursorUtil.getColumnIndexOrThrow(_cursor, "answerWho");
          final int _cursorIndexOfSpiritual = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritual");
          final int _cursorIndexOfSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "social");
          final int _cursorIndexOfIntellectual = CursorUtil.getColumnIndexOrThrow(_cursor, "intellectual");
          final int _cursorIndexOfPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "physical");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "pattern");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfInstances = CursorUtil.getColumnIndexOrThrow(_cursor, "instances");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfRefType = CursorUtil.getColumnIndexOrThrow(_cursor, "refType");
          final int _cursorIndexOfCirclePostIds = CursorUtil.getColumnIndexOrThrow(_cursor, "circlePostIds");
          // The list follows whatever order SQLite produces, since this query has no ORDER BY.
          final List<NoteItem> _result = new ArrayList<NoteItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NoteItem _item;
            final Uuid _tmpId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfId);
            _tmpId = __convertUuid.toUuid(_tmp_1);
            final Uuid _tmpNoteId;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfNoteId);
            _tmpNoteId = __convertUuid.toUuid(_tmp_2);
            final LocalDateTime _tmpCreationDate;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCreationDate);
            _tmpCreationDate = __convertDateTime.toLocalDateTime(_tmp_3);
            final Type _tmpType;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __convertNote.toItemType(_tmp_4);
            final String _tmpRenditions;
            _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpAnswerWhy;
            _tmpAnswerWhy = _cursor.getString(_cursorIndexOfAnswerWhy);
            final String _tmpAnswerHow;
            _tmpAnswerHow = _cursor.getString(_cursorIndexOfAnswerHow);
            final String _tmpAnswerWho;
            _tmpAnswerWho = _cursor.getString(_cursorIndexOfAnswerWho);
            final Boolean _tmpSpiritual;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSpiritual)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSpiritual);
            }
            _tmpSpiritual = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpSocial;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSocial)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfSocial);
            }
            _tmpSocial = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpIntellectual;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIntellectual)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIntellectual);
            }
            _tmpIntellectual = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpPhysical;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPhysical)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfPhysical);
            }
            _tmpPhysical = _tmp_8 == null ? null : _tmp_8 != 0;
            final LocalTime _tmpReminderTime;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfReminderTime);
            _tmpReminderTime = __convertDateTime.toLocalTime(_tmp_9);
            final LocalDate _tmpStartDate;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfStartDate);
            _tmpStartDate = __convertDateTime.toLocalDate(_tmp_10);
            final Pattern _tmpPattern;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfPattern);
            _tmpPattern = __convertSchedule.toPattern(_tmp_11);
            final Frequency _tmpFrequency;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfFrequency);
            _tmpFrequency = __convertSchedule.toFrequency(_tmp_12);
            final EndType _tmpEndType;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfEndType);
            _tmpEndType = __convertSchedule.toEndType(_tmp_13);
            final LocalDate _tmpEndDate;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfEndDate);
            _tmpEndDate = __convertDateTime.toLocalDate(_tmp_14);
            final Integer _tmpInstances;
            if (_cursor.isNull(_cursorIndexOfInstances)) {
              _tmpInstances = null;
            } else {
              _tmpInstances = _cursor.getInt(_cursorIndexOfInstances);
            }
            final String _tmpReference;
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
            final RefType _tmpRefType;
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfRefType);
            _tmpRefType = __convertNote.toRefType(_tmp_15);
            final String _tmpCirclePostIds;
            _tmpCirclePostIds = _cursor.getString(_cursorIndexOfCirclePostIds);
            _item = new NoteItem(_tmpId,_tmpNoteId,_tmpCreationDate,_tmpType,_tmpRenditions,_tmpTitle,_tmpAnswerWhy,_tmpAnswerHow,_tmpAnswerWho,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpReminderTime,_tmpStartDate,_tmpPattern,_tmpFrequency,_tmpEndType,_tmpEndDate,_tmpInstances,_tmpReference,_tmpRefType,_tmpCirclePostIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single read; unlike the Flow methods, this query object is
          // never reused for a later run.
          _statement.release();
        }
      }
    }, $completion);
  }
}
