package org.valnoria.gliv.model.db.migrate

import android.database.Cursor.FIELD_TYPE_BLOB
import android.database.Cursor.FIELD_TYPE_FLOAT
import android.database.Cursor.FIELD_TYPE_INTEGER
import android.database.Cursor.FIELD_TYPE_NULL
import android.database.Cursor.FIELD_TYPE_STRING
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Holds two variants of a rebuild-and-copy table migration that run on the caller's
 * SupportSQLiteDatabase; the class has no fields, so no state carries between calls.
 */
class MigrateUtil {

    /**
     * Column i of fromColumns is written to column i of toColumns, so both arrays need the same
     * length and order. A non-null value goes through migrate when its column is missing from
     * toColumns or listed in changedColumns, and the return replaces it. With fromColumns
     * ["id","price"], changedColumns ["price"] and a row (1, 250), id is copied as 1 and price
     * becomes migrate("price", 250).
     */
    fun migrateTable(
        db: SupportSQLiteDatabase,
        tableName: String,
        definition: String,
        fromColumns: Array<String>,
        toColumns: Array<String> = fromColumns,
        changedColumns: Array<String>,
        migrate: (column: String, value: Any) -> Any
    ) {
        val tableNameQuoted = "`$tableName`"
        val oldTableNameQuoted = "`${tableName}_old`"

        // If any step throws, setTransactionSuccessful is skipped, so endTransaction rolls back
        // the rename, the new table and the inserts together.
        db.beginTransaction()
        try {
            // Create the new table
            db.execSQL("ALTER TABLE $tableNameQuoted RENAME TO $oldTableNameQuoted")
            // Renaming first frees the original name for the table built from definition, while
            // the old rows stay readable under the _old suffix.
            db.execSQL("CREATE TABLE IF NOT EXISTS $tableNameQuoted ($definition)")

            // Copy data from old table to new table
            val fromColumnsQuoted = fromColumns.joinToString(",") { "`$it`" }
            val toColumnsQuoted = toColumns.joinToString(",") { "`$it`" }
            val query = "SELECT $fromColumnsQuoted FROM $oldTableNameQuoted"
            db.query(query).use { cursor ->
                while (cursor.moveToNext()) {
                    // One placeholder per target column, while values receives one entry per
                    // selected column.
                    val columnPlaceholders = toColumns.joinToString(",") { "?" }
                    val values = mutableListOf<Any?>()

                    for (index in cursor.columnNames.indices) {
                        val name = cursor.columnNames[index]
                        val colIdx = cursor.getColumnIndex(name)
                        // Each value is read with the getter for its stored SQLite type, so
                        // integers, text and blobs are inserted back as their own types.
                        val value = when (cursor.getType(colIdx)) {
                            FIELD_TYPE_NULL -> null
                            FIELD_TYPE_INTEGER -> cursor.getLong(colIdx)
                            // FLOAT columns are read with getDouble, so the stored precision
                            // is kept when the row is copied.
                            FIELD_TYPE_FLOAT -> cursor.getDouble(colIdx)
                            FIELD_TYPE_STRING -> cursor.getString(colIdx)
                            FIELD_TYPE_BLOB -> cursor.getBlob(colIdx)
                            else -> error("Unknown field type")
                        }

                        // Nulls never reach migrate and are inserted as null, whatever the column.
                        values.add(if (value != null && (name !in toColumns || name in changedColumns)) {
                            migrate(name, value)
                        } else {
                            value
                        })
                    }

                    val insertQuery = "INSERT INTO $tableNameQuoted ($toColumnsQuoted) VALUES ($columnPlaceholders)"
                    db.execSQL(insertQuery, values.toTypedArray())
                }
            }

            // Delete the old table
            db.execSQL("DROP TABLE IF EXISTS $oldTableNameQuoted")

            // This runs only after the old table is dropped, so a failure in the drop also undoes
            // the copy.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Here migrate receives the whole row as a map from cursor column name to value, and it must
     * return the values for toColumns in order. The default returns the row's values in select
     * order, which fits when the two arrays line up one to one.
     */
    fun migrateTable(
        db: SupportSQLiteDatabase,
        tableName: String,
        definition: String,
        fromColumns: Array<String>,
        toColumns: Array<String> = fromColumns,
        migrate: (oldRow: Map<String, Any?>) -> List<Any?> = { oldRow: Map<String, Any?> ->
            oldRow.values.toList()
        }
    ) {
        val tableNameQuoted = "`$tableName`"
        val oldTableNameQuoted = "`${tableName}_old`"

        db.beginTransaction()
        try {
            // Create the new table
            db.execSQL("ALTER TABLE $tableNameQuoted RENAME TO $oldTableNameQuoted")
            db.execSQL("CREATE TABLE IF NOT EXISTS $tableNameQuoted ($definition)")

            // Copy data from old table to new table
            // Source entries containing a quote are literal values and are selected as-is
            val fromColumnsQuoted = fromColumns.joinToString(",") { if ("'" !in it) "`$it`" else it }
            val toColumnsQuoted = toColumns.joinToString(",") { "`$it`" }
            val query = "SELECT $fromColumnsQuoted FROM $oldTableNameQuoted"
            db.query(query).use { cursor ->
                while (cursor.moveToNext()) {
                    val columnPlaceholders = toColumns.joinToString(",") { "?" }

                    // buildMap keeps insertion order, so oldRow iterates in the select order that
                    // the default migrate relies on.
                    val oldRow = buildMap {
                        for (index in cursor.columnNames.indices) {
                            val name = cursor.columnNames[index]
                            val colIdx = cursor.getColumnIndex(name)

                            put(name,
                                when (cursor.getType(colIdx)) {
                                    FIELD_TYPE_NULL -> null
                                    FIELD_TYPE_INTEGER -> cursor.getLong(colIdx)
                                    FIELD_TYPE_FLOAT -> cursor.getDouble(colIdx)
                                    FIELD_TYPE_STRING -> cursor.getString(colIdx)
                                    FIELD_TYPE_BLOB -> cursor.getBlob(colIdx)
                                    else -> error("Unknown field type")
                                }
                            )
                        }
                    }

                    // The list must hold exactly one value per entry in toColumns, since each
                    // fills one placeholder in the insert.
                    val values = migrate(oldRow)

                    val insertQuery = "INSERT INTO $tableNameQuoted ($toColumnsQuoted) VALUES ($columnPlaceholders)"
                    db.execSQL(insertQuery, values.toTypedArray())
                }
            }

            // Delete the old table
            db.execSQL("DROP TABLE IF EXISTS $oldTableNameQuoted")

            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

}
