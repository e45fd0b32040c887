/*
 * Rebuilds the news_post table so it gains a non-null seen column. It creates news_post_new_schema
 * with the full new layout and copies every old row into it. Then it drops news_post and renames
 * the new table into its place. The drop and rename sit in finally, so they run whether or not the
 * copy throws.
 */
package com.alvoria.core_storage.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration7To8: Migration(7, 8) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The column order matches the positional reads below. Old indexes 0 to 15 fill the first
        // sixteen columns, and seen is the one column added.
        val createQuery = "CREATE TABLE IF NOT EXISTS `news_post_new_schema` (`id` INTEGER NOT NULL, `hospitalId` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT, `category` TEXT NOT NULL, `priorityStr` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `collaboratorId` INTEGER NOT NULL, `status` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `read` INTEGER NOT NULL, `liked` INTEGER NOT NULL, `global` INTEGER NOT NULL, `hospitalName` TEXT NOT NULL, `seen` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        val alterQuery = "ALTER TABLE news_post_new_schema RENAME TO `news_post`"
        db.execSQL(createQuery)
        try {
            // Values are read by position, not by name, so each one lands in the right field only
            // if the old table keeps this column order.
            db.query("SELECT * FROM news_post").use {
                // On an empty table moveToFirst returns false, so nothing is copied and only the
                // drop and rename take effect.
                val isNotEmpty = it.moveToFirst()
                if (isNotEmpty) {
                    while (!it.isAfterLast) {
                        val contentValues: ContentValues = ContentValues().apply {
                            put("id", it.getLong(0))
                            put("hospitalId", it.getLong(1))
                            put("title", it.getString(2))
                            put("description", it.getString(3))
                            put("imageUrl", it.getString(4))
                            put("category", it.getString(5))
                            put("priorityStr", it.getString(6))
                            put("createdAt", it.getLong(7))
                            put("updatedAt", it.getLong(8))
                            put("collaboratorId", it.getLong(9))
                            put("status", it.getString(10))
                            put("likesCount", it.getLong(11))
                            put("read", it.getInt(12))
                            put("liked", it.getInt(13))
                            put("global", it.getInt(14))
                            put("hospitalName", it.getString(15))
                            // The old table has no seen column, so every migrated post starts at
                            // 0.
                            put("seen", 0)
                        }
                        // With CONFLICT_REPLACE, a later row with the same id overwrites the
                        // earlier one instead of failing.
                        db.insert("news_post_new_schema", CONFLICT_REPLACE, contentValues)
                        it.moveToNext()
                    }
                }
            }

        } catch (e:Exception) {

        } finally {
            // Dropping the old table first frees the news_post name for the rename below.
            db.execSQL("DROP TABLE `news_post`;")
            db.execSQL(alterQuery)
        }
    }
}
