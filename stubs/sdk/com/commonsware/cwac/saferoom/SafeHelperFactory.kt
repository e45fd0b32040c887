// Stand-in for SafeRoom's factory (com.commonsware.cwac.saferoom), which the registry does not serve.
// Like the SQLCipher stand-in, it opens the database with the framework's SQLite; the passphrase is
// kept but the file is not encrypted. Only the members the app calls.
package com.commonsware.cwac.saferoom

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SafeHelperFactory(val passphrase: CharArray) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}
