/*
 * Creates the two_fa table, keyed by userId so each user has one row, holding two non-null text
 * columns; IF NOT EXISTS leaves an existing table unchanged.
 */
package com.alvoria.core_storage.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adding TwoFA table
 */
class Migration27To28 : BaseMigration(startVersion = 27, endVersion = 28) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `two_fa` (" +
                "`userId` TEXT NOT NULL, " +
                "`obfuscatedPhoneNumber` TEXT NOT NULL, " +
                "`obfuscatedSecondaryEmail` TEXT NOT NULL, " +
                "PRIMARY KEY(`userId`)" +
                ")",
        )
    }
}
