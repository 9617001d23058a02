/*
 * Runs the DAO's prepared delete-shares statement in one transaction and returns Unit. The
 * statement is borrowed from the DAO and handed back in finally, even when the delete throws.
 */
package org.valnoria.gliv.model.db.user.note

import java.util.concurrent.Callable

internal class NoteItemDaoDeleteSharesCallable(
    private val dao: NoteItemDao_Impl,
) : Callable<Unit?> {
    override fun call(): Unit? {
        val deleteSharesStatement = this.dao.__preparedStmtOfDeleteShares
        val database = dao.__db
        val statement = deleteSharesStatement.acquire()
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                // Without this mark, endTransaction rolls the delete back.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteSharesStatement.release(statement)
        }
        return Unit
    }
}
