/*
 * Adds a nullable messageStorageDurationDays integer to organisation and a nullable
 * mobileCountryCode text to current_induction_user; existing rows get NULL in both.
 */
package com.alvoria.core_storage.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration18To19 : BaseMigration(18, 19) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `organisation` ADD COLUMN `messageStorageDurationDays` INTEGER")
        db.execSQL("ALTER TABLE `current_induction_user` ADD COLUMN `mobileCountryCode` TEXT")
    }
}
