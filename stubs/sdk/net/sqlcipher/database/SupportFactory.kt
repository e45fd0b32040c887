// Stand-in for SQLCipher for Android's Room factory (net.zetetic:android-database-sqlcipher,
// net.sqlcipher.database). The served 4.5.4 cannot load its native library on this JVM, so this
// factory opens the database with the framework's SQLite (Room's FrameworkSQLiteOpenHelperFactory):
// the passphrase is kept but the file is not encrypted. Only the members the app calls.
package net.sqlcipher.database

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SupportFactory(val passphrase: ByteArray) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}

object SQLiteDatabase {
    /** The key bytes SQLCipher derives from a passphrase: its characters encoded as UTF-8. */
    @JvmStatic
    fun getBytes(passphrase: CharArray): ByteArray = String(passphrase).toByteArray(Charsets.UTF_8)
}
