/*
 * Rebuilds a SQLite table: it renames the existing table with an "_old" suffix, creates the new
 * table from the given column definitions, copies every row across, then drops the renamed table.
 * Each row is read from the selected old columns into a name-to-value map, passed through copyRow,
 * and inserted by position into newColumns.
 */
package org.valnoria.gliv.model.db.user.migration

import android.database.Cursor.FIELD_TYPE_BLOB
import android.database.Cursor.FIELD_TYPE_FLOAT
import android.database.Cursor.FIELD_TYPE_INTEGER
import android.database.Cursor.FIELD_TYPE_NULL
import android.database.Cursor.FIELD_TYPE_STRING
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.transaction

object MigrateUtil {
    /**
     * copyRow must return one value per entry in newColumns, in the same order. The default passes
     * values in cursor order, so it only fits when the old and new columns match one to one.
     */
    fun migrateTable(
        database: SupportSQLiteDatabase,
        tableName: String,
        columnDefinitions: String,
        oldColumns: Array<String>,
        newColumns: Array<String>,
        copyRow: (row: Map<String, Any?>) -> List<Any?> = { row -> row.values.toList() }
    ) {
        val quotedTableName = "`$tableName`"
        val oldTableName = "`${tableName}_old`"

        // All steps share one transaction, so a failure anywhere rolls back the rename as well.
        database.transaction {
            // Rename the original table
            execSQL("ALTER TABLE $quotedTableName RENAME TO $oldTableName")

            // Create the new table
            execSQL("CREATE TABLE IF NOT EXISTS $quotedTableName ($columnDefinitions)")

            // An entry containing a single quote is passed through unquoted, so a literal such as
            // 'x' can supply a constant value.
            val oldColumnsSelect = oldColumns.joinToString(",") { if ('\'' in it) it else "`$it`" }
            val newColumnsSelect = newColumns.joinToString(",") { "`$it`" }

            // Copy the data
            query("SELECT $oldColumnsSelect FROM $oldTableName").use { oldData ->
                while (oldData.moveToNext()) {
                    val valuePlaceholders = newColumns.joinToString(",") { "?" }
                    // Cells are keyed by result column name, so duplicate names collapse into one
                    // entry.
                    val cols = oldData.columnNames
                        .associateWith { name -> oldData.getColumnIndex(name) }
                        .map { (name, idx) ->
                            name to when(oldData.getType(idx)) {
                                // The getter is chosen by each cell's storage type, so integers
                                // arrive as Long and reals as Double.
                                FIELD_TYPE_NULL -> null
                                FIELD_TYPE_STRING -> oldData.getString(idx)
                                FIELD_TYPE_INTEGER -> oldData.getLong(idx)
                                FIELD_TYPE_FLOAT -> oldData.getDouble(idx)
                                FIELD_TYPE_BLOB -> oldData.getBlob(idx)
                                else -> error("Unknown field type")
                            }
                        }
                        .toMap()
                    val newData = copyRow(cols)
                    execSQL(
                        "INSERT INTO $quotedTableName ($newColumnsSelect) VALUES ($valuePlaceholders)",
                        newData.toTypedArray()
                    )
                }
            }

            // Drop the old table
            execSQL("DROP TABLE IF EXISTS $oldTableName")
        }
    }
}
