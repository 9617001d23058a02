/*
 * Helpers to watch UserDatabase tables for changes and to run work in one transaction, even when
 * called from inside another.
 */
package org.valnoria.gliv.model.db.util

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.withTransaction

import org.valnoria.gliv.model.db.user.UserDatabase

fun UserDatabase.observeTables(vararg tables: String, onChange: () -> Unit): InvalidationTracker.Observer {
    // The Observer constructor takes the first table apart from the rest, so at least one table
    // name is required; first() throws on an empty list.
    val observer = object : InvalidationTracker.Observer(tables.first(), *tables.copyOfRange(1, tables.size)) {
        override fun onInvalidated(tables: Set<String>) {
            onChange()
        }
    }
    // The observer stays registered until the caller removes the returned handle from
    // invalidationTracker.
    invalidationTracker.addObserver(observer)
    return observer
}

suspend fun RoomDatabase.runTransaction(
    action: suspend RoomDatabase.() -> Unit
) {
    // Inside an open transaction the action runs directly, so it commits or rolls back together
    // with the outer transaction.
    if (inTransaction()) action()
    else withTransaction { action() }
}
