/*
 * Adds a directoryEnabled flag to hospitals and favourite_hospitals, plus nullable text columns:
 * grade on whitelisted_users, role and grade on user_requests, and profession and grade on
 * chat_users.
 */
package com.alvoria.core_storage.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration17To18 : BaseMigration(17, 18) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // Existing rows get the default 1, but the column is not NOT NULL, so NULL can still be
        // stored when it is written explicitly.
        db.execSQL("ALTER TABLE `hospitals` ADD COLUMN `directoryEnabled` INTEGER DEFAULT 1")
        db.execSQL("ALTER TABLE `favourite_hospitals` ADD COLUMN `directoryEnabled` INTEGER DEFAULT 1")
        db.execSQL("ALTER TABLE `whitelisted_users` ADD COLUMN `grade` TEXT")
        db.execSQL("ALTER TABLE `user_requests` ADD COLUMN `role` TEXT")
        db.execSQL("ALTER TABLE `user_requests` ADD COLUMN `grade` TEXT")
        db.execSQL("ALTER TABLE `chat_users` ADD COLUMN `profession` TEXT")
        db.execSQL("ALTER TABLE `chat_users` ADD COLUMN `grade` TEXT")
    }
}
