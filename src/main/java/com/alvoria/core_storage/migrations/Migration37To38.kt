/*
 * Adds a non-null hasTotpEnabled integer column to two_fa, and DEFAULT 0 gives every existing row
 * a value.
 */
package com.alvoria.core_storage.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration37To38 : BaseMigration(37, 38) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `two_fa` ADD COLUMN `hasTotpEnabled` INTEGER NOT NULL DEFAULT 0")
    }
}
