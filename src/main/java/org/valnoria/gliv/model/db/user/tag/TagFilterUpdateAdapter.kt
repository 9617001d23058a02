package org.valnoria.gliv.model.db.user.tag

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import javax.`annotation`.processing.Generated
import org.valnoria.gliv.model.db.tag.TagFilter

@Suppress("ClassName", "RedundantVisibilityModifier")
@Generated(value = ["androidx.room.RoomProcessor"])
@SuppressWarnings(value = ["unchecked", "deprecation", "removal"])
public class TagFilterUpdateAdapter(
  db: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<TagFilter>(db) {
  public override fun createQuery(): String =
      "UPDATE OR ABORT `TagFilter` SET `name` = ? WHERE `name` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: TagFilter) {
    statement.bindString(1, entity.name)
    statement.bindString(2, entity.name)
  }
}
