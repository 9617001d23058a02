package org.valnoria.gliv.model.db.user.tag

import androidx.room.RoomDatabase
import javax.`annotation`.processing.Generated
import org.valnoria.gliv.model.db.tag.TagFilter

@Suppress("ClassName", "RedundantVisibilityModifier")
@Generated(value = ["androidx.room.RoomProcessor"])
@SuppressWarnings(value = ["unchecked", "deprecation", "removal"])
public class TagFilterDao_Impl(
  __db: RoomDatabase,
) : TagFilterDao
