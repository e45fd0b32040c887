/*
 * Creates the news_post table and rebuilds device with a new non-null appVersion column. It
 * creates device_new_schema, copies each old device row across by column position with appVersion
 * set to an empty string, then drops device and renames device_new_schema to replace it. If
 * copying fails, the copy stops but the drop and rename still happen, so only the rows inserted
 * before the failure survive.
 */
package com.alvoria.core_storage.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration4To5 : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // create news_post table
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `news_post` (`id` INTEGER NOT NULL, `hospitalId` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT, `category` TEXT NOT NULL, `priorityStr` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `collaboratorId` INTEGER NOT NULL, `status` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `read` INTEGER NOT NULL, `liked` INTEGER NOT NULL, `global` INTEGER NOT NULL, `hospitalName` TEXT NOT NULL, PRIMARY KEY(`id`))",
        )

        // add new columns appVersion in a new table and switch old
        // we do not know the exact app version so we add an empty string
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `device_new_schema` (" +
                "`id` INTEGER NOT NULL, " +
                "`osName` TEXT NOT NULL, " +
                "`osVersion` TEXT, " +
                "`pushIdentifier` TEXT, " +
                "`deviceIdentifier` TEXT NOT NULL, " +
                "`appVersion` TEXT NOT NULL, " +
                "`createdAt` INTEGER NOT NULL, " +
                "`updatedAt` INTEGER, " +
                "PRIMARY KEY(`id`)" +
                ")",
        )

        // news_post is created outside this try, so it exists even when the device copy fails.
        try {
            db.query("SELECT * FROM device")
                .use { cursor ->
                    if (cursor.moveToFirst()) {
                        do {
                            val values = ContentValues()
                            values.put("id", cursor.getLong(0))
                            values.put("osName", cursor.getString(1))
                            values.put("osVersion", cursor.getString(2))
                            values.put("pushIdentifier", cursor.getString(3))
                            values.put("deviceIdentifier", cursor.getString(4))
                            // Column index 5 of the old row is skipped, and appVersion gets an
                            // empty string, which satisfies its NOT NULL constraint.
                            values.put("appVersion", "")
                            values.put("createdAt", cursor.getLong(6))
                            values.put("updatedAt", cursor.getLong(7))
                            // With CONFLICT_REPLACE, a duplicate id keeps the last row copied.
                            db.insert(
                                "device_new_schema",
                                SQLiteDatabase.CONFLICT_REPLACE,
                                values,
                            )
                        } while (cursor.moveToNext())
                    }
                }
        } catch (exception: Exception) {
            // ignore and move on
            db.execSQL(
                "DROP TABLE `device`;",
            )
            db.execSQL(
                "ALTER TABLE device_new_schema RENAME TO `device`;",
            )

            // Returning here stops the drop at the end from running against a device table that
            // has already been dropped, which would throw.
            return
        }

        db.execSQL(
            "DROP TABLE `device`;",
        )
        // The new table takes the old name, so later queries against device see the new schema.
        db.execSQL(
            "ALTER TABLE device_new_schema RENAME TO `device`;",
        )
    }
}
