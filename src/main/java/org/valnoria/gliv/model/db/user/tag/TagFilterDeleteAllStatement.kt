package org.valnoria.gliv.model.db.user.tag

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import javax.`annotation`.processing.Generated
import org.valnoria.gliv.model.db.tag.TagFilter

@Suppress("ClassName", "RedundantVisibilityModifier")
@Generated(value = ["androidx.room.RoomProcessor"])
@SuppressWarnings(value = ["unchecked", "deprecation", "removal"])
internal class TagFilterDeleteAllStatement(
  db: RoomDatabase,
) : SharedSQLiteStatement(db) {
  public override fun createQuery(): String = "delete from TagFilter"
}
