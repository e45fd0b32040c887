package com.alvoria.core_storage.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Database migration used to add new alvoria_user_organisation columns
 */
class Migration29To30 : BaseMigration(startVersion = 29, endVersion = 30) {
    /**
     * Existing rows get status 0 and a NULL organisationName.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        // Adding a new column
        db.execSQL("ALTER TABLE `alvoria_user_organisation` ADD COLUMN `status` INTEGER DEFAULT 0")
        // Adding a new column
        db.execSQL("ALTER TABLE `alvoria_user_organisation` ADD COLUMN `organisationName` TEXT")
    }
}
