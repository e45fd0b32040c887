/*
 * Creates the survey table keyed by id, with non-null title and completeMessage and a nullable
 * lastCompleted; no existing data is touched.
 */
package com.alvoria.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5To6 : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // create survey table
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `survey` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `completeMessage` TEXT NOT NULL, `lastCompleted` INTEGER, PRIMARY KEY(`id`))",
        )
    }
}
