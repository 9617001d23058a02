package org.valnoria.gliv.model.datastore.migration

/**
 * Contract for a one-shot migration step whose result type is left open.
 */
interface AppMigration {
    fun migrate(): Any
}
