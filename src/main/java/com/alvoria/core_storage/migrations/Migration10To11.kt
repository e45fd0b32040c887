/*
 * Upgrades the schema from version 10 to 11 by adding a nullable likeId integer column to
 * news_post.
 */
package com.alvoria.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration10To11 : Migration(10, 11) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `news_post` ADD COLUMN `likeId` INTEGER")
    }
}
