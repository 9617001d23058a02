/*
 * Declares the Room database for user data, whose abstract accessors Room implements in generated
 * code; each accessor hands out the DAO for one group of tables across notes, events, circles,
 * discover cards, preferences and updates.
 */
package org.valnoria.gliv.model.db.user

import androidx.room.RoomDatabase
import org.valnoria.gliv.model.db.user.circles.CirclePostDao
import org.valnoria.gliv.model.db.user.circles.UnitCallingDao
import org.valnoria.gliv.model.db.user.circles.UnitMemberDao
import org.valnoria.gliv.model.db.user.circles.UnitOrgDao
import org.valnoria.gliv.model.db.user.discover.CardDao
import org.valnoria.gliv.model.db.user.event.EventCircleDao
import org.valnoria.gliv.model.db.user.event.EventDao
import org.valnoria.gliv.model.db.user.event.EventLinkDao
import org.valnoria.gliv.model.db.user.event.EventRsvpDao
import org.valnoria.gliv.model.db.user.note.CompletionDao
import org.valnoria.gliv.model.db.user.note.DismissalDao
import org.valnoria.gliv.model.db.user.note.NoteDao
import org.valnoria.gliv.model.db.user.note.NoteItemDao
import org.valnoria.gliv.model.db.user.note.TagDao
import org.valnoria.gliv.model.db.user.pref.DatumDao
import org.valnoria.gliv.model.db.user.pref.SeenDao
import org.valnoria.gliv.model.db.user.update.UpdateDao

/**
 * Kept abstract so Room's generated subclass can supply every DAO; UserDatabaseWrapper builds it
 * under the file name "user.db", and callers reach it through the wrapper's database or userDb
 * property instead of building their own.
 */
abstract class UserDatabase : RoomDatabase() {
    abstract fun noteDao(): NoteDao
    abstract fun noteItemDao(): NoteItemDao
    abstract fun completionDao(): CompletionDao
    abstract fun tagDao(): TagDao
    abstract fun eventDao(): EventDao
    abstract fun eventCircleDao(): EventCircleDao
    abstract fun eventLinkDao(): EventLinkDao
    abstract fun eventRsvpDao(): EventRsvpDao
    abstract fun cardDao(): CardDao
    abstract fun circlePostDao(): CirclePostDao
    abstract fun seenDao(): SeenDao
    abstract fun unitOrgDao(): UnitOrgDao
    abstract fun unitCallingDao(): UnitCallingDao
    abstract fun unitMemberDao(): UnitMemberDao
    abstract fun updateDao(): UpdateDao
    abstract fun dismissalDao(): DismissalDao
    abstract fun datumDao(): DatumDao
}
