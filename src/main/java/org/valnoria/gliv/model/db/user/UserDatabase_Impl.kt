/*
 * Supplies the concrete Room database behind UserDatabase. It builds the SQLite open helper that
 * creates, checks, drops and opens the 21 user tables, registers those tables for change tracking,
 * and hands out DAO instances that are built lazily. Room calls createOpenHelper and
 * createInvalidationTracker while the database is being built. RoomOpenHelper then calls back into
 * the delegate: createAllTables and onCreate for a new file, migrations followed by
 * onValidateSchema for an older version, dropAllTables for a destructive fallback, and onOpen on
 * every open. Every DAO is constructed with this database, so all of them share one open helper
 * and the connection stored in onOpen. The same table list appears in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, and all five must
 * change together with the schema version and the identity hash.
 */
package org.valnoria.gliv.model.db.user

import androidx.room.migration.AutoMigrationSpec
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import org.valnoria.gliv.model.db.user.circles.CirclePostDao
import org.valnoria.gliv.model.db.user.circles.CirclePostDao_Impl
import org.valnoria.gliv.model.db.user.circles.UnitCallingDao
import org.valnoria.gliv.model.db.user.circles.UnitCallingDao_Impl
import org.valnoria.gliv.model.db.user.circles.UnitMemberDao
import org.valnoria.gliv.model.db.user.circles.UnitMemberDao_Impl
import org.valnoria.gliv.model.db.user.circles.UnitOrgDao
import org.valnoria.gliv.model.db.user.circles.UnitOrgDao_Impl
import org.valnoria.gliv.model.db.user.discover.CardDao
import org.valnoria.gliv.model.db.user.discover.CardDao_Impl
import org.valnoria.gliv.model.db.user.discover.FavoriteDao
import org.valnoria.gliv.model.db.user.discover.FavoriteDao_Impl
import org.valnoria.gliv.model.db.user.event.EventCircleDao
import org.valnoria.gliv.model.db.user.event.EventCircleDao_Impl
import org.valnoria.gliv.model.db.user.event.EventDao
import org.valnoria.gliv.model.db.user.event.EventDao_Impl
import org.valnoria.gliv.model.db.user.event.EventLinkDao
import org.valnoria.gliv.model.db.user.event.EventLinkDao_Impl
import org.valnoria.gliv.model.db.user.event.EventRsvpDao
import org.valnoria.gliv.model.db.user.event.EventRsvpDao_Impl
import org.valnoria.gliv.model.db.user.note.CompletionDao
import org.valnoria.gliv.model.db.user.note.CompletionDao_Impl
import org.valnoria.gliv.model.db.user.note.DismissalDao
import org.valnoria.gliv.model.db.user.note.DismissalDao_Impl
import org.valnoria.gliv.model.db.user.note.NoteDao
import org.valnoria.gliv.model.db.user.note.NoteDao_Impl
import org.valnoria.gliv.model.db.user.note.NoteItemDao
import org.valnoria.gliv.model.db.user.note.NoteItemDao_Impl
import org.valnoria.gliv.model.db.user.note.TagDao
import org.valnoria.gliv.model.db.user.note.TagDao_Impl
import org.valnoria.gliv.model.db.user.pref.DatumDao
import org.valnoria.gliv.model.db.user.pref.DatumDao_Impl
import org.valnoria.gliv.model.db.user.pref.SeenDao
import org.valnoria.gliv.model.db.user.pref.SeenDao_Impl
import org.valnoria.gliv.model.db.user.tag.FeedPrefDao
import org.valnoria.gliv.model.db.user.tag.FeedPrefDao_Impl
import org.valnoria.gliv.model.db.user.tag.TagFilterDao
import org.valnoria.gliv.model.db.user.tag.TagFilterDao_Impl
import org.valnoria.gliv.model.db.user.update.UpdateDao
import org.valnoria.gliv.model.db.user.update.UpdateDao_Impl

/**
 * The class keeps no state of its own beyond the lazy DAO holders; everything else (mDatabase,
 * mCallbacks, openHelper, the transaction calls) comes from the RoomDatabase superclass.
 */
@Suppress("ktlint")
public class UserDatabase_Impl : UserDatabase() {
  /**
   * The SYNCHRONIZED lazy mode builds CardDao_Impl on the first cardDao() call while holding a
   * lock, so two threads asking at the same moment receive the same instance, and every later call
   * returns the cached one without locking again; the other DAO holders below follow the same
   * rule.
   */
  private val _cardDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
    CardDao_Impl(this)
  }

  private val _completionDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
    CompletionDao_Impl(this)
  }

  private val _circlePostDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
    CirclePostDao_Impl(this)
  }

  private val _datumDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
    DatumDao_Impl(this)
  }

  private val _dismissalDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
    DismissalDao_Impl(this)
  }

  private val _eventDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
    EventDao_Impl(this)
  }

  private val _eventCircleDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
    EventCircleDao_Impl(this)
  }

  private val _eventLinkDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
    EventLinkDao_Impl(this)
  }

  private val _eventRsvpDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
    EventRsvpDao_Impl(this)
  }

  // Created but never read through this class.
  private val _favoriteDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
    FavoriteDao_Impl(this)
  }

  // Created but never read through this class.
  private val _feedPrefDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
    FeedPrefDao_Impl(this)
  }

  /**
   * NoteDao_Impl and NoteItemDao_Impl are separate instances over separate tables (Note and
   * NoteItem); nothing here links them, so any note-to-item consistency is up to the callers or
   * the DAOs themselves.
   */
  private val _noteDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
    NoteDao_Impl(this)
  }

  private val _noteItemDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
    NoteItemDao_Impl(this)
  }

  private val _seenDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
    SeenDao_Impl(this)
  }

  private val _tagDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
    TagDao_Impl(this)
  }

  // Created but never read through this class.
  private val _tagFilterDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
    TagFilterDao_Impl(this)
  }

  private val _unitMemberDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
    UnitMemberDao_Impl(this)
  }

  private val _unitCallingDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
    UnitCallingDao_Impl(this)
  }

  private val _unitOrgDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
    UnitOrgDao_Impl(this)
  }

  /**
   * This is the last lazy holder; building it, like the others, opens nothing, because the
   * database file opens only when a DAO first asks the open helper for a connection.
   */
  private val _updateDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
    UpdateDao_Impl(this)
  }

  /**
   * Only describes how to open the file and does not touch it yet: the callback wraps the version,
   * the table delegate and the identity hashes, and the configured factory turns that into a
   * SupportSQLiteOpenHelper that Room keeps as openHelper.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 126 passed to the Delegate is the schema version; RoomOpenHelper compares it with the
    // version stored in the file to choose between creating the tables, running migrations, or
    // opening the file directly.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(126) {
      // Runs only on a fresh or destructively reset file, and inside the open helper's create
      // step; because every statement uses IF NOT EXISTS, a table that is already present is left
      // untouched rather than raising an error.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Column types and nullability here must match the expected TableInfo built in
        // onValidateSchema exactly, or the first validation after a migration reports FeedPref as
        // a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FeedPref` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `color` TEXT, PRIMARY KEY(`id`))")
        // The composite key allows one Completion row per itemId and date pair; for example,
        // itemId A on two dates gives two rows, but a second row for the same pair collides with
        // the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Completion` (`itemId` TEXT NOT NULL, `date` TEXT NOT NULL, `units` INTEGER NOT NULL, PRIMARY KEY(`itemId`, `date`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Datum` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))")
        // Dismissal has the same two-column key as Completion but no units column, so it records
        // only whether a pair exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Dismissal` (`itemId` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`itemId`, `date`))")
        // latitude and longitude are nullable REAL columns, so an event may have neither; trashed
        // is NOT NULL, so every insert must supply it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`id` TEXT NOT NULL, `creationDate` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `ownerId` TEXT, `preferredName` TEXT, `title` TEXT NOT NULL, `purpose` TEXT, `location` TEXT, `address` TEXT, `latitude` REAL, `longitude` REAL, `startDateTime` TEXT NOT NULL, `endDateTime` TEXT, `reminder` INTEGER, `renditions` TEXT, `trashed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The backticks around index are required because INDEX is an SQL keyword; without them
        // the CREATE statement fails to parse.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EventLink` (`eventId` TEXT NOT NULL, `index` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`eventId`, `index`))")
        // Keyed by eventId plus userId, which allows at most one RSVP row per user per event.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EventRsvp` (`eventId` TEXT NOT NULL, `userId` TEXT NOT NULL, `status` TEXT NOT NULL, `lastModified` TEXT, `trashed` INTEGER NOT NULL, PRIMARY KEY(`eventId`, `userId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Note` (`id` TEXT NOT NULL, `creationDate` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `completed` TEXT, `shared` INTEGER NOT NULL, `tagId` TEXT, `type` TEXT, `title` TEXT, `text` TEXT, `targetDate` TEXT, `spiritual` INTEGER, `social` INTEGER, `intellectual` INTEGER, `physical` INTEGER, `isAllDay` INTEGER NOT NULL, `trashed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Although id is declared first, the key order is noteId then id, and onValidateSchema
        // mirrors this by giving noteId primary-key position 1 and id position 2.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NoteItem` (`id` TEXT NOT NULL, `noteId` TEXT NOT NULL, `creationDate` TEXT NOT NULL, `type` TEXT NOT NULL, `renditions` TEXT, `title` TEXT, `spiritual` INTEGER, `social` INTEGER, `intellectual` INTEGER, `physical` INTEGER, `reminderTime` TEXT, `startDate` TEXT, `pattern` TEXT, `frequency` TEXT, `endType` TEXT, `endDate` TEXT, `instances` INTEGER, `reference` TEXT, `refType` TEXT, `circlePostIds` TEXT, `isNew` INTEGER NOT NULL, PRIMARY KEY(`noteId`, `id`))")
        // One row per event and circle pair; circleName, iconName and postId are all nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EventCircle` (`eventId` TEXT NOT NULL, `circleId` TEXT NOT NULL, `circleName` TEXT, `iconName` TEXT, `postId` TEXT, PRIMARY KEY(`eventId`, `circleId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `TagFilter` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))")
        // UnitMember, UnitCalling and UnitOrg are all scoped by homeUnitCircleId as the first key
        // column, so the same userId or org id can appear once under each home unit.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UnitMember` (`homeUnitCircleId` TEXT NOT NULL, `userId` TEXT NOT NULL, `listPreferredName` TEXT NOT NULL, `localPreferredName` TEXT NOT NULL, `renditions` TEXT, `profilePicturePrivacy` TEXT, PRIMARY KEY(`homeUnitCircleId`, `userId`))")
        // The three-part key allows one user to hold several callings in the same unit, one row
        // for each callingId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UnitCalling` (`homeUnitCircleId` TEXT NOT NULL, `userId` TEXT NOT NULL, `callingId` INTEGER NOT NULL, `callingName` TEXT NOT NULL, `orgId` TEXT, PRIMARY KEY(`homeUnitCircleId`, `userId`, `callingId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `UnitOrg` (`homeUnitCircleId` TEXT NOT NULL, `id` TEXT NOT NULL, `parentId` TEXT, `name` TEXT NOT NULL, PRIMARY KEY(`homeUnitCircleId`, `id`))")
        // The key is filters plus sort and does not include id, so the same card id can appear in
        // several rows under different filters or sort positions.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Card` (`filters` TEXT NOT NULL, `sort` INTEGER NOT NULL, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `assetID` TEXT, `renditions` TEXT, `url` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`filters`, `sort`))")
        // Update is also an SQL keyword, which is why the table name is quoted here and in every
        // other statement that names it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Update` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `publishDate` TEXT NOT NULL, `lang` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Only id is the key here; updateId and index are ordinary NOT NULL columns, so nothing in
        // the schema stops two messages from sharing an updateId and index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`updateId` TEXT NOT NULL, `id` TEXT NOT NULL, `index` INTEGER NOT NULL, `assetID` TEXT, `renditions` TEXT, `imageDescription` TEXT, `title` TEXT, `text` TEXT, `internalLinkId` TEXT, `externalLinkUrl` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Favorite` (`sortIndex` INTEGER NOT NULL, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `assetID` TEXT, `renditions` TEXT, `url` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CirclePost` (`postId` TEXT NOT NULL, `circleId` TEXT NOT NULL, `threadId` TEXT, `timestamp` TEXT NOT NULL, `postData` TEXT NOT NULL, `archived` INTEGER NOT NULL, PRIMARY KEY(`postId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Seen` (`id` TEXT NOT NULL, `parentId` TEXT NOT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`id`, `parentId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // room_master_table holds the identity hash of the schema that created the file; Room
        // reads it back on open to catch a file whose version matches but whose layout differs.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The stored hash must equal the identity hash passed to RoomOpenHelper after the
        // delegate, or opening the file later fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '229861e3e8d0170b945da476724569b3')")
      }

      // Called when Room falls back to a destructive migration. It drops every entity table but
      // leaves room_master_table in place, after which createAllTables rebuilds the tables and
      // rewrites the hash row.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `FeedPref`")
        db.execSQL("DROP TABLE IF EXISTS `Completion`")
        db.execSQL("DROP TABLE IF EXISTS `Datum`")
        db.execSQL("DROP TABLE IF EXISTS `Dismissal`")
        db.execSQL("DROP TABLE IF EXISTS `Event`")
        db.execSQL("DROP TABLE IF EXISTS `EventLink`")
        db.execSQL("DROP TABLE IF EXISTS `EventRsvp`")
        db.execSQL("DROP TABLE IF EXISTS `Note`")
        db.execSQL("DROP TABLE IF EXISTS `NoteItem`")
        db.execSQL("DROP TABLE IF EXISTS `EventCircle`")
        db.execSQL("DROP TABLE IF EXISTS `TagFilter`")
        db.execSQL("DROP TABLE IF EXISTS `UnitMember`")
        db.execSQL("DROP TABLE IF EXISTS `UnitCalling`")
        db.execSQL("DROP TABLE IF EXISTS `UnitOrg`")
        db.execSQL("DROP TABLE IF EXISTS `Card`")
        db.execSQL("DROP TABLE IF EXISTS `Update`")
        db.execSQL("DROP TABLE IF EXISTS `Message`")
        db.execSQL("DROP TABLE IF EXISTS `Favorite`")
        db.execSQL("DROP TABLE IF EXISTS `CirclePost`")
        db.execSQL("DROP TABLE IF EXISTS `Seen`")
        db.execSQL("DROP TABLE IF EXISTS `Tag`")
        // mCallbacks is null when no RoomDatabase.Callback was registered, so the check skips
        // notification in that case; registered callbacks are told in list order that the data was
        // wiped.
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onDestructiveMigration(db)
          }
        }
      }

      // The tables already exist when this runs, because createAllTables is called first, so a
      // callback can seed rows here.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      // Runs on every open, including the first one after a create or migration.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored before the tracker is set up and before the callbacks run, so
        // both of them, and any DAO query they start, see an open database.
        mDatabase = db
        // Installs the tracking machinery for the table names listed in createInvalidationTracker
        // on this connection; this has to be repeated on every open because the setup is tied to
        // the connection.
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
      }

      // Before any migration step runs, this removes the triggers Room uses to keep FTS tables in
      // sync; no FTS table is declared in this schema, so the call has nothing of its own to
      // remove.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Left empty because there are no FTS tables whose sync triggers would need rebuilding after
      // a migration.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Checks tables in a fixed order. For each one it builds the expected TableInfo, reads the
      // actual one from the file with read(db, name), and returns a failure at the first table
      // that differs, so later tables are not checked. Only if all 21 tables match does it return
      // a valid result.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The Column arguments are name, type affinity, NOT NULL flag, 1-based primary-key
        // position (0 means not part of the key), default value and origin; here, id is NOT NULL
        // at key position 1, and color is nullable and not in the key.
        val _columnsFeedPref: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsFeedPref.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedPref.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedPref.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedPref.put("color", TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys and no indices are expected for this table or any of the others, so
        // every one of these sets is empty.
        val _foreignKeysFeedPref: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesFeedPref: HashSet<TableInfo.Index> = HashSet(0)
        val _infoFeedPref: TableInfo = TableInfo("FeedPref", _columnsFeedPref, _foreignKeysFeedPref, _indicesFeedPref)
        val _existingFeedPref: TableInfo = read(db, "FeedPref")
        // The comparison covers the table name, columns, foreign keys and indices, so renaming a
        // column or changing its NOT NULL flag in createAllTables without updating this map makes
        // it fail.
        if (!_infoFeedPref.equals(_existingFeedPref)) {
          // The failure text names the table and entity class and prints the expected and found
          // TableInfo one after the other, which is the quickest way to see which column drifted.
          return RoomOpenHelper.ValidationResult(false, """
              |FeedPref(org.valnoria.gliv.model.db.user.tag.FeedPref).
              | Expected:
              |""".trimMargin() + _infoFeedPref + """
              |
              | Found:
              |""".trimMargin() + _existingFeedPref)
        }
        // itemId gets key position 1 and date gets 2, matching the PRIMARY KEY(itemId, date) order
        // in the CREATE statement; swapping them would count as a mismatch.
        val _columnsCompletion: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsCompletion.put("itemId", TableInfo.Column("itemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCompletion.put("date", TableInfo.Column("date", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCompletion.put("units", TableInfo.Column("units", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCompletion: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCompletion: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCompletion: TableInfo = TableInfo("Completion", _columnsCompletion, _foreignKeysCompletion, _indicesCompletion)
        val _existingCompletion: TableInfo = read(db, "Completion")
        if (!_infoCompletion.equals(_existingCompletion)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Completion(org.valnoria.gliv.model.db.user.note.Completion).
              | Expected:
              |""".trimMargin() + _infoCompletion + """
              |
              | Found:
              |""".trimMargin() + _existingCompletion)
        }
        val _columnsDatum: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsDatum.put("key", TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatum.put("value", TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatum: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDatum: HashSet<TableInfo.Index> = HashSet(0)
        val _infoDatum: TableInfo = TableInfo("Datum", _columnsDatum, _foreignKeysDatum, _indicesDatum)
        val _existingDatum: TableInfo = read(db, "Datum")
        if (!_infoDatum.equals(_existingDatum)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Datum(org.valnoria.gliv.model.db.user.pref.Datum).
              | Expected:
              |""".trimMargin() + _infoDatum + """
              |
              | Found:
              |""".trimMargin() + _existingDatum)
        }
        val _columnsDismissal: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsDismissal.put("itemId", TableInfo.Column("itemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDismissal.put("date", TableInfo.Column("date", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDismissal: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDismissal: HashSet<TableInfo.Index> = HashSet(0)
        val _infoDismissal: TableInfo = TableInfo("Dismissal", _columnsDismissal, _foreignKeysDismissal, _indicesDismissal)
        val _existingDismissal: TableInfo = read(db, "Dismissal")
        if (!_infoDismissal.equals(_existingDismissal)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Dismissal(org.valnoria.gliv.model.db.user.note.Dismissal).
              | Expected:
              |""".trimMargin() + _infoDismissal + """
              |
              | Found:
              |""".trimMargin() + _existingDismissal)
        }
        // The initial map capacity equals the column count, 16 for Event; adding a column means
        // adding one put here and one column in createAllTables.
        val _columnsEvent: HashMap<String, TableInfo.Column> = HashMap(16)
        _columnsEvent.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("creationDate", TableInfo.Column("creationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("lastModified", TableInfo.Column("lastModified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("ownerId", TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("preferredName", TableInfo.Column("preferredName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("purpose", TableInfo.Column("purpose", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("location", TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("startDateTime", TableInfo.Column("startDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("endDateTime", TableInfo.Column("endDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("reminder", TableInfo.Column("reminder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("renditions", TableInfo.Column("renditions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("trashed", TableInfo.Column("trashed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEvent: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesEvent: HashSet<TableInfo.Index> = HashSet(0)
        val _infoEvent: TableInfo = TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent)
        val _existingEvent: TableInfo = read(db, "Event")
        if (!_infoEvent.equals(_existingEvent)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Event(org.valnoria.gliv.model.db.user.event.Event).
              | Expected:
              |""".trimMargin() + _infoEvent + """
              |
              | Found:
              |""".trimMargin() + _existingEvent)
        }
        val _columnsEventLink: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsEventLink.put("eventId", TableInfo.Column("eventId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // index carries key position 2, which matches its second place in the EventLink key.
        _columnsEventLink.put("index", TableInfo.Column("index", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEventLink.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEventLink.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEventLink: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesEventLink: HashSet<TableInfo.Index> = HashSet(0)
        val _infoEventLink: TableInfo = TableInfo("EventLink", _columnsEventLink, _foreignKeysEventLink, _indicesEventLink)
        val _existingEventLink: TableInfo = read(db, "EventLink")
        if (!_infoEventLink.equals(_existingEventLink)) {
          return RoomOpenHelper.ValidationResult(false, """
              |EventLink(org.valnoria.gliv.model.db.user.event.EventLink).
              | Expected:
              |""".trimMargin() + _infoEventLink + """
              |
              | Found:
              |""".trimMargin() + _existingEventLink)
        }
        // EventRsvp lastModified is nullable, while Event lastModified is NOT NULL; the two have
        // to be validated as they are declared.
        val _columnsEventRsvp: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsEventRsvp.put("eventId", TableInfo.Column("eventId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEventRsvp.put("userId", TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEventRsvp.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEventRsvp.put("lastModified", TableInfo.Column("lastModified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEventRsvp.put("trashed", TableInfo.Column("trashed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEventRsvp: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesEventRsvp: HashSet<TableInfo.Index> = HashSet(0)
        val _infoEventRsvp: TableInfo = TableInfo("EventRsvp", _columnsEventRsvp, _foreignKeysEventRsvp, _indicesEventRsvp)
        val _existingEventRsvp: TableInfo = read(db, "EventRsvp")
        if (!_infoEventRsvp.equals(_existingEventRsvp)) {
          return RoomOpenHelper.ValidationResult(false, """
              |EventRsvp(org.valnoria.gliv.model.db.user.event.EventRsvp).
              | Expected:
              |""".trimMargin() + _infoEventRsvp + """
              |
              | Found:
              |""".trimMargin() + _existingEventRsvp)
        }
        // Note has 16 columns, and only id is in the key, at position 1.
        val _columnsNote: HashMap<String, TableInfo.Column> = HashMap(16)
        _columnsNote.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("creationDate", TableInfo.Column("creationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("lastModified", TableInfo.Column("lastModified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("completed", TableInfo.Column("completed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("shared", TableInfo.Column("shared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("tagId", TableInfo.Column("tagId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("targetDate", TableInfo.Column("targetDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("spiritual", TableInfo.Column("spiritual", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("social", TableInfo.Column("social", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("intellectual", TableInfo.Column("intellectual", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("physical", TableInfo.Column("physical", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("isAllDay", TableInfo.Column("isAllDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("trashed", TableInfo.Column("trashed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNote: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesNote: HashSet<TableInfo.Index> = HashSet(0)
        val _infoNote: TableInfo = TableInfo("Note", _columnsNote, _foreignKeysNote, _indicesNote)
        val _existingNote: TableInfo = read(db, "Note")
        if (!_infoNote.equals(_existingNote)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Note(org.valnoria.gliv.model.db.user.note.Note).
              | Expected:
              |""".trimMargin() + _infoNote + """
              |
              | Found:
              |""".trimMargin() + _existingNote)
        }
        // For NoteItem, id is put first with key position 2 and noteId second with position 1; the
        // map order does not matter, only the position numbers, which match PRIMARY KEY(noteId,
        // id).
        val _columnsNoteItem: HashMap<String, TableInfo.Column> = HashMap(21)
        _columnsNoteItem.put("id", TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoteItem.put("noteId", TableInfo.Column("noteId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoteItem.put("creationDate", TableInfo.Column("creationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoteItem.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoteItem.put("renditions", TableInfo.Column("renditions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoteItem.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoteItem.put("spiritual", TableInfo.Column("spiritual", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoteItem.put("social", TableInfo.Column("social", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoteItem.put("intellectual", TableInfo.Column("intellectual", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoteItem.put("physical", TableInfo.Column("physical", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoteItem.put("reminderTime", TableInfo.Column("reminderTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoteItem.put("startDate", TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoteItem.put("pattern", TableInfo.Column("pattern", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoteItem.put("frequency", TableInfo.Column("frequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoteItem.put("endType", TableInfo.Column("endType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoteItem.put("endDate", TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoteItem.put("instances", TableInfo.Column("instances", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoteItem.put("reference", TableInfo.Column("reference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoteItem.put("refType", TableInfo.Column("refType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoteItem.put("circlePostIds", TableInfo.Column("circlePostIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoteItem.put("isNew", TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNoteItem: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesNoteItem: HashSet<TableInfo.Index> = HashSet(0)
        val _infoNoteItem: TableInfo = TableInfo("NoteItem", _columnsNoteItem, _foreignKeysNoteItem, _indicesNoteItem)
        val _existingNoteItem: TableInfo = read(db, "NoteItem")
        if (!_infoNoteItem.equals(_existingNoteItem)) {
          return RoomOpenHelper.ValidationResult(false, """
              |NoteItem(org.valnoria.gliv.model.db.user.note.NoteItem).
              | Expected:
              |""".trimMargin() + _infoNoteItem + """
              |
              | Found:
              |""".trimMargin() + _existingNoteItem)
        }
        val _columnsEventCircle: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsEventCircle.put("eventId", TableInfo.Column("eventId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEventCircle.put("circleId", TableInfo.Column("circleId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEventCircle.put("circleName", TableInfo.Column("circleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEventCircle.put("iconName", TableInfo.Column("iconName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEventCircle.put("postId", TableInfo.Column("postId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEventCircle: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesEventCircle: HashSet<TableInfo.Index> = HashSet(0)
        val _infoEventCircle: TableInfo = TableInfo("EventCircle", _columnsEventCircle, _foreignKeysEventCircle, _indicesEventCircle)
        val _existingEventCircle: TableInfo = read(db, "EventCircle")
        if (!_infoEventCircle.equals(_existingEventCircle)) {
          return RoomOpenHelper.ValidationResult(false, """
              |EventCircle(org.valnoria.gliv.model.db.user.event.EventCircle).
              | Expected:
              |""".trimMargin() + _infoEventCircle + """
              |
              | Found:
              |""".trimMargin() + _existingEventCircle)
        }
        // TagFilter has a single column that is both NOT NULL and the whole key.
        val _columnsTagFilter: HashMap<String, TableInfo.Column> = HashMap(1)
        _columnsTagFilter.put("name", TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTagFilter: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTagFilter: HashSet<TableInfo.Index> = HashSet(0)
        val _infoTagFilter: TableInfo = TableInfo("TagFilter", _columnsTagFilter, _foreignKeysTagFilter, _indicesTagFilter)
        val _existingTagFilter: TableInfo = read(db, "TagFilter")
        if (!_infoTagFilter.equals(_existingTagFilter)) {
          return RoomOpenHelper.ValidationResult(false, """
              |TagFilter(org.valnoria.gliv.model.db.user.tag.TagFilter).
              | Expected:
              |""".trimMargin() + _infoTagFilter + """
              |
              | Found:
              |""".trimMargin() + _existingTagFilter)
        }
        // The first two columns are key positions 1 and 2, and the two name columns are NOT NULL,
        // so a member row cannot be stored without both names.
        val _columnsUnitMember: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsUnitMember.put("homeUnitCircleId", TableInfo.Column("homeUnitCircleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitMember.put("userId", TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitMember.put("listPreferredName", TableInfo.Column("listPreferredName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitMember.put("localPreferredName", TableInfo.Column("localPreferredName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitMember.put("renditions", TableInfo.Column("renditions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // profilePicturePrivacy is nullable and not in the key, like renditions above it.
        _columnsUnitMember.put("profilePicturePrivacy", TableInfo.Column("profilePicturePrivacy", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUnitMember: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesUnitMember: HashSet<TableInfo.Index> = HashSet(0)
        val _infoUnitMember: TableInfo = TableInfo("UnitMember", _columnsUnitMember, _foreignKeysUnitMember, _indicesUnitMember)
        val _existingUnitMember: TableInfo = read(db, "UnitMember")
        if (!_infoUnitMember.equals(_existingUnitMember)) {
          return RoomOpenHelper.ValidationResult(false, """
              |UnitMember(org.valnoria.gliv.model.db.user.circles.UnitMember).
              | Expected:
              |""".trimMargin() + _infoUnitMember + """
              |
              | Found:
              |""".trimMargin() + _existingUnitMember)
        }
        // callingId is INTEGER at key position 3, completing the three-part UnitCalling key.
        val _columnsUnitCalling: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsUnitCalling.put("homeUnitCircleId", TableInfo.Column("homeUnitCircleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitCalling.put("userId", TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitCalling.put("callingId", TableInfo.Column("callingId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitCalling.put("callingName", TableInfo.Column("callingName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitCalling.put("orgId", TableInfo.Column("orgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUnitCalling: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesUnitCalling: HashSet<TableInfo.Index> = HashSet(0)
        val _infoUnitCalling: TableInfo = TableInfo("UnitCalling", _columnsUnitCalling, _foreignKeysUnitCalling, _indicesUnitCalling)
        val _existingUnitCalling: TableInfo = read(db, "UnitCalling")
        if (!_infoUnitCalling.equals(_existingUnitCalling)) {
          return RoomOpenHelper.ValidationResult(false, """
              |UnitCalling(org.valnoria.gliv.model.db.user.circles.UnitCalling).
              | Expected:
              |""".trimMargin() + _infoUnitCalling + """
              |
              | Found:
              |""".trimMargin() + _existingUnitCalling)
        }
        // parentId is nullable, so an org row may have no parent.
        val _columnsUnitOrg: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsUnitOrg.put("homeUnitCircleId", TableInfo.Column("homeUnitCircleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitOrg.put("id", TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitOrg.put("parentId", TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitOrg.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUnitOrg: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesUnitOrg: HashSet<TableInfo.Index> = HashSet(0)
        val _infoUnitOrg: TableInfo = TableInfo("UnitOrg", _columnsUnitOrg, _foreignKeysUnitOrg, _indicesUnitOrg)
        val _existingUnitOrg: TableInfo = read(db, "UnitOrg")
        if (!_infoUnitOrg.equals(_existingUnitOrg)) {
          return RoomOpenHelper.ValidationResult(false, """
              |UnitOrg(org.valnoria.gliv.model.db.user.circles.UnitOrg).
              | Expected:
              |""".trimMargin() + _infoUnitOrg + """
              |
              | Found:
              |""".trimMargin() + _existingUnitOrg)
        }
        // filters is at key position 1 and sort at 2, while id has position 0, which matches the
        // CREATE statement where id is outside the key.
        val _columnsCard: HashMap<String, TableInfo.Column> = HashMap(9)
        _columnsCard.put("filters", TableInfo.Column("filters", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("sort", TableInfo.Column("sort", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("assetID", TableInfo.Column("assetID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("renditions", TableInfo.Column("renditions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCard: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCard: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCard: TableInfo = TableInfo("Card", _columnsCard, _foreignKeysCard, _indicesCard)
        val _existingCard: TableInfo = read(db, "Card")
        if (!_infoCard.equals(_existingCard)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Card(org.valnoria.gliv.model.db.user.discover.Card).
              | Expected:
              |""".trimMargin() + _infoCard + """
              |
              | Found:
              |""".trimMargin() + _existingCard)
        }
        // Only title is nullable among the Update columns; publishDate and lang must always be
        // present.
        val _columnsUpdate: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsUpdate.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUpdate.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUpdate.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUpdate.put("publishDate", TableInfo.Column("publishDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUpdate.put("lang", TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUpdate: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesUpdate: HashSet<TableInfo.Index> = HashSet(0)
        val _infoUpdate: TableInfo = TableInfo("Update", _columnsUpdate, _foreignKeysUpdate, _indicesUpdate)
        val _existingUpdate: TableInfo = read(db, "Update")
        if (!_infoUpdate.equals(_existingUpdate)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Update(org.valnoria.gliv.model.db.user.update.Update).
              | Expected:
              |""".trimMargin() + _infoUpdate + """
              |
              | Found:
              |""".trimMargin() + _existingUpdate)
        }
        // updateId and index have key position 0 because the Message key is id alone.
        val _columnsMessage: HashMap<String, TableInfo.Column> = HashMap(10)
        _columnsMessage.put("updateId", TableInfo.Column("updateId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("assetID", TableInfo.Column("assetID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("renditions", TableInfo.Column("renditions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("imageDescription", TableInfo.Column("imageDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("internalLinkId", TableInfo.Column("internalLinkId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("externalLinkUrl", TableInfo.Column("externalLinkUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessage: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesMessage: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMessage: TableInfo = TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage)
        val _existingMessage: TableInfo = read(db, "Message")
        if (!_infoMessage.equals(_existingMessage)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Message(org.valnoria.gliv.model.db.user.update.Message).
              | Expected:
              |""".trimMargin() + _infoMessage + """
              |
              | Found:
              |""".trimMargin() + _existingMessage)
        }
        // sortIndex is NOT NULL but not part of the key, so two favorites may share a sort index.
        val _columnsFavorite: HashMap<String, TableInfo.Column> = HashMap(7)
        _columnsFavorite.put("sortIndex", TableInfo.Column("sortIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorite.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorite.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorite.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorite.put("assetID", TableInfo.Column("assetID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorite.put("renditions", TableInfo.Column("renditions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorite.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavorite: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesFavorite: HashSet<TableInfo.Index> = HashSet(0)
        val _infoFavorite: TableInfo = TableInfo("Favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite)
        val _existingFavorite: TableInfo = read(db, "Favorite")
        if (!_infoFavorite.equals(_existingFavorite)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Favorite(org.valnoria.gliv.model.db.user.discover.Favorite).
              | Expected:
              |""".trimMargin() + _infoFavorite + """
              |
              | Found:
              |""".trimMargin() + _existingFavorite)
        }
        // postId is the only key column; circleId and threadId are plain columns, and threadId is
        // nullable.
        val _columnsCirclePost: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsCirclePost.put("postId", TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCirclePost.put("circleId", TableInfo.Column("circleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCirclePost.put("threadId", TableInfo.Column("threadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCirclePost.put("timestamp", TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCirclePost.put("postData", TableInfo.Column("postData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCirclePost.put("archived", TableInfo.Column("archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCirclePost: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCirclePost: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCirclePost: TableInfo = TableInfo("CirclePost", _columnsCirclePost, _foreignKeysCirclePost, _indicesCirclePost)
        val _existingCirclePost: TableInfo = read(db, "CirclePost")
        if (!_infoCirclePost.equals(_existingCirclePost)) {
          return RoomOpenHelper.ValidationResult(false, """
              |CirclePost(org.valnoria.gliv.model.db.user.circles.CirclePost).
              | Expected:
              |""".trimMargin() + _infoCirclePost + """
              |
              | Found:
              |""".trimMargin() + _existingCirclePost)
        }
        // Seen is keyed by the id and parentId pair, so the same id may be marked seen under
        // several parents.
        val _columnsSeen: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsSeen.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeen.put("parentId", TableInfo.Column("parentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeen.put("timestamp", TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSeen: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesSeen: HashSet<TableInfo.Index> = HashSet(0)
        val _infoSeen: TableInfo = TableInfo("Seen", _columnsSeen, _foreignKeysSeen, _indicesSeen)
        val _existingSeen: TableInfo = read(db, "Seen")
        if (!_infoSeen.equals(_existingSeen)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Seen(org.valnoria.gliv.model.db.user.pref.Seen).
              | Expected:
              |""".trimMargin() + _infoSeen + """
              |
              | Found:
              |""".trimMargin() + _existingSeen)
        }
        // Tag has its own sort column here, separate from FeedPref's sortOrder, and each is
        // validated against its own table.
        val _columnsTag: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsTag.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTag.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTag.put("sort", TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTag: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTag: HashSet<TableInfo.Index> = HashSet(0)
        val _infoTag: TableInfo = TableInfo("Tag", _columnsTag, _foreignKeysTag, _indicesTag)
        val _existingTag: TableInfo = read(db, "Tag")
        if (!_infoTag.equals(_existingTag)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Tag(org.valnoria.gliv.model.db.user.note.Tag).
              | Expected:
              |""".trimMargin() + _infoTag + """
              |
              | Found:
              |""".trimMargin() + _existingTag)
        }
        // Reached only when all 21 tables matched; null is passed because there is no message to
        // report.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "229861e3e8d0170b945da476724569b3", "47ded58627429273d29b41430fc3e5f2")
    // The context and name come from the builder configuration; with a null name, the
    // SupportSQLite helper opens an in-memory database rather than a file.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // Whichever factory the builder configured creates the helper, so the default framework helper
    // and any replacement factory receive the same callback.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Lists the tables whose writes should notify observers; a name missing here means that queries
   * watching that table are never told it changed.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // The shadow-table map is empty because no FTS tables are declared, and the view map is empty
    // because no database views are declared.
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "FeedPref", "Completion", "Datum", "Dismissal", "Event", "EventLink",
        "EventRsvp", "Note", "NoteItem", "EventCircle", "TagFilter", "UnitMember", "UnitCalling", "UnitOrg", "Card", "Update", "Message",
        "Favorite", "CirclePost", "Seen", "Tag")
  }

  /**
   * Deletes every row but keeps the tables and room_master_table, so the schema and version stay
   * intact.
   */
  public override fun clearAllTables() {
    // Throws if called on the main thread unless the builder allowed main-thread queries, because
    // the deletes and the VACUUM can take a long time.
    assertNotMainThread()
    // Getting the writable database opens the file if needed, which may run the create, migrate
    // and open callbacks above first.
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      // All 21 deletes run in one transaction; if any of them throws, setTransactionSuccessful is
      // skipped, and endTransaction rolls back every delete made so far.
      beginTransaction()
      _db.execSQL("DELETE FROM `FeedPref`")
      _db.execSQL("DELETE FROM `Completion`")
      _db.execSQL("DELETE FROM `Datum`")
      _db.execSQL("DELETE FROM `Dismissal`")
      _db.execSQL("DELETE FROM `Event`")
      _db.execSQL("DELETE FROM `EventLink`")
      _db.execSQL("DELETE FROM `EventRsvp`")
      _db.execSQL("DELETE FROM `Note`")
      _db.execSQL("DELETE FROM `NoteItem`")
      _db.execSQL("DELETE FROM `EventCircle`")
      _db.execSQL("DELETE FROM `TagFilter`")
      _db.execSQL("DELETE FROM `UnitMember`")
      _db.execSQL("DELETE FROM `UnitCalling`")
      _db.execSQL("DELETE FROM `UnitOrg`")
      _db.execSQL("DELETE FROM `Card`")
      _db.execSQL("DELETE FROM `Update`")
      _db.execSQL("DELETE FROM `Message`")
      _db.execSQL("DELETE FROM `Favorite`")
      _db.execSQL("DELETE FROM `CirclePost`")
      _db.execSQL("DELETE FROM `Seen`")
      _db.execSQL("DELETE FROM `Tag`")
      // Marks the transaction for commit only after the last DELETE has succeeded.
      setTransactionSuccessful()
    } finally {
      // The finally block ends the transaction whether the deletes succeeded or not, so the
      // checkpoint and the VACUUM check run in both cases.
      endTransaction()
      // Checkpoint the WAL, then reclaim file space once no transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // If the caller already held an outer transaction, the transaction begun here was nested and
      // ending it leaves the outer one open; SQLite refuses VACUUM inside a transaction, so the
      // check skips it in that case.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the type-converter classes it requires; every list is empty, so no
   * DAO here needs a converter supplied through the builder.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(CardDao::class.java, emptyList())
    _typeConvertersMap.put(CompletionDao::class.java, emptyList())
    _typeConvertersMap.put(CirclePostDao::class.java, emptyList())
    _typeConvertersMap.put(DatumDao::class.java, emptyList())
    _typeConvertersMap.put(DismissalDao::class.java, emptyList())
    _typeConvertersMap.put(EventDao::class.java, emptyList())
    _typeConvertersMap.put(EventCircleDao::class.java, emptyList())
    _typeConvertersMap.put(EventLinkDao::class.java, emptyList())
    _typeConvertersMap.put(EventRsvpDao::class.java, emptyList())
    _typeConvertersMap.put(FavoriteDao::class.java, emptyList())
    _typeConvertersMap.put(FeedPrefDao::class.java, emptyList())
    _typeConvertersMap.put(NoteDao::class.java, emptyList())
    _typeConvertersMap.put(NoteItemDao::class.java, emptyList())
    _typeConvertersMap.put(SeenDao::class.java, emptyList())
    _typeConvertersMap.put(TagDao::class.java, emptyList())
    _typeConvertersMap.put(TagFilterDao::class.java, emptyList())
    _typeConvertersMap.put(UnitMemberDao::class.java, emptyList())
    _typeConvertersMap.put(UnitCallingDao::class.java, emptyList())
    _typeConvertersMap.put(UnitOrgDao::class.java, emptyList())
    _typeConvertersMap.put(UpdateDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because no automatic migration here needs a spec class.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * No automatic migrations are declared, so moving from an older version to 126 relies on
   * migrations passed to the builder, or on the destructive fallback when it is enabled.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the lazy instance, so the first call builds the DAO and every later call
   * returns that same object.
   */
  public override fun cardDao(): CardDao = _cardDao

  public override fun completionDao(): CompletionDao = _completionDao

  public override fun circlePostDao(): CirclePostDao = _circlePostDao

  public override fun datumDao(): DatumDao = _datumDao

  public override fun dismissalDao(): DismissalDao = _dismissalDao

  public override fun eventDao(): EventDao = _eventDao

  public override fun eventCircleDao(): EventCircleDao = _eventCircleDao

  public override fun eventLinkDao(): EventLinkDao = _eventLinkDao

  public override fun eventRsvpDao(): EventRsvpDao = _eventRsvpDao

  public override fun noteDao(): NoteDao = _noteDao

  public override fun noteItemDao(): NoteItemDao = _noteItemDao

  public override fun seenDao(): SeenDao = _seenDao

  public override fun tagDao(): TagDao = _tagDao

  public override fun unitMemberDao(): UnitMemberDao = _unitMemberDao

  public override fun unitCallingDao(): UnitCallingDao = _unitCallingDao

  public override fun unitOrgDao(): UnitOrgDao = _unitOrgDao

  public override fun updateDao(): UpdateDao = _updateDao
}
