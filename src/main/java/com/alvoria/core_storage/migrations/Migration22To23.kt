/*
 * Moves the schema from version 22 to 23 by adding sendFailedRetryCount to messages, with 0 in
 * every existing row.
 */
package com.alvoria.core_storage.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration22To23 : BaseMigration(
    startVersion = 22,
    endVersion = 23
) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE `messages` ADD COLUMN `sendFailedRetryCount` INTEGER NOT NULL DEFAULT 0",
        )
    }
}
