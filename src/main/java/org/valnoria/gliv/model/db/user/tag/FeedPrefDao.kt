/*
 * Declares no queries; the generated FeedPrefDao_Impl holds the insert, replace, update and delete
 * adapters.
 */
package org.valnoria.gliv.model.db.user.tag

import androidx.room.Dao

@Dao
interface FeedPrefDao
