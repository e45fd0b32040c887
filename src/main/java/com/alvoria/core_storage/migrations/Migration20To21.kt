/*
 * Moves the schema from version 20 to 21 by adding a locked flag to numbers and a
 * lockingNumbersEnabled flag to organisation.
 */
package com.alvoria.core_storage.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration20To21 : BaseMigration(
    startVersion = 20,
    endVersion = 21
) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite needs a non-null DEFAULT to add a NOT NULL column, and existing rows take 0.
        db.execSQL(
            "ALTER TABLE `numbers` ADD COLUMN `locked` INTEGER NOT NULL DEFAULT 0",
        )
        db.execSQL(
            "ALTER TABLE `organisation` ADD COLUMN `lockingNumbersEnabled` INTEGER NOT NULL DEFAULT 0",
        )
    }
}
