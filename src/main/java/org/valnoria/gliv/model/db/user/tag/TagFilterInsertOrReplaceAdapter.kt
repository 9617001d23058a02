package org.valnoria.gliv.model.db.user.tag

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import javax.`annotation`.processing.Generated
import org.valnoria.gliv.model.db.tag.TagFilter

@Suppress("ClassName", "RedundantVisibilityModifier")
@Generated(value = ["androidx.room.RoomProcessor"])
@SuppressWarnings(value = ["unchecked", "deprecation", "removal"])
public class TagFilterInsertOrReplaceAdapter(
  db: RoomDatabase,
) : EntityInsertionAdapter<TagFilter>(db) {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `TagFilter` (`name`) VALUES (?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: TagFilter) {
    statement.bindString(1, entity.name)
  }
}
