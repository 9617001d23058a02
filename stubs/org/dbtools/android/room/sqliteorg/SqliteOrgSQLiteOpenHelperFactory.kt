// Stand-in for dbtools-room-sqliteorg's SqliteOrgSQLiteOpenHelperFactory (not served; it opens the database through
// the sqlite.org native build): hands on to androidx.sqlite's FrameworkSQLiteOpenHelperFactory (the platform SQLite).
// The password is NOT applied: the database file is stored unencrypted.
package org.dbtools.android.room.sqliteorg

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SqliteOrgSQLiteOpenHelperFactory(
    @Suppress("unused") private val password: String = "",
) : SupportSQLiteOpenHelper.Factory {

    private val delegate = FrameworkSQLiteOpenHelperFactory()

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        delegate.create(configuration)
}
