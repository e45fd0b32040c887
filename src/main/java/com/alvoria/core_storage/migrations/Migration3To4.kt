/*
 * Rebuilds whitelisted_users under a new schema for Room versions 3 to 4. It creates
 * whitelisted_users_new_schema with a composite primary key of hospitalId and userId, copies the
 * old rows into it by column position, then drops the old table and renames the new one into its
 * place. Rows are copied in two passes, non-admin rows first and admin rows second, and each
 * insert uses CONFLICT_REPLACE, so when two old rows share a hospitalId and userId, the admin row
 * wins. If any read or insert throws, the copy stops but the old table is still swapped out, and
 * rows not yet copied are lost.
 */
package com.alvoria.core_storage.migrations

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration3To4 : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // create new whitelisted users table
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `whitelisted_users_new_schema` (" +
                "`id` INTEGER NOT NULL, " +
                "`hospitalId` INTEGER NOT NULL, " +
                "`userId` INTEGER NOT NULL, " +
                "`whitelistedDomainId` INTEGER NOT NULL, " +
                "`explicitWhitelistByAdmin` INTEGER NOT NULL, " +
                "`canAdmin` INTEGER NOT NULL, " +
                "`joinedAt` INTEGER NOT NULL, " +
                "`createdAt` INTEGER NOT NULL, " +
                "`updatedAt` INTEGER NOT NULL, " +
                "`email` TEXT NOT NULL, " +
                "`fullName` TEXT NOT NULL, " +
                "`firstName` TEXT, " +
                "`lastName` TEXT, " +
                "`gmcNumber` TEXT, " +
                "`jobTitle` TEXT, " +
                "`role` TEXT NOT NULL, " +
                "`enabledMessaging` INTEGER NOT NULL, " +
                "`weight` REAL NOT NULL, " +
                "PRIMARY KEY(`hospitalId`, `userId`)" +
                ");",
        )

        try {
            // transfer previous users in the old table, first regular users
            // (not admin)
            db.query("SELECT * FROM whitelisted_users WHERE canAdmin = 0")
                .use { cursor ->
                    if (cursor.moveToFirst()) {
                        // The do-while runs only after moveToFirst has succeeded, so an empty
                        // result set copies nothing, and the old table is still dropped
                        // afterwards.
                        do {
                            val values = contentValuesFromCursor(cursor)
                            db.insert(
                                "whitelisted_users_new_schema",
                                SQLiteDatabase.CONFLICT_REPLACE,
                                values,
                            )
                        } while (cursor.moveToNext())
                    }
                }

            // then admin users
            db.query("SELECT * FROM whitelisted_users WHERE canAdmin = 1")
                .use { cursor ->
                    if (cursor.moveToFirst()) {
                        do {
                            val values = contentValuesFromCursor(cursor)
                            db.insert(
                                "whitelisted_users_new_schema",
                                SQLiteDatabase.CONFLICT_REPLACE,
                                values,
                            )
                        } while (cursor.moveToNext())
                    }
                }
        } catch (exception: Exception) {
            // ignore and move on
            db.execSQL(
                "DROP TABLE `whitelisted_users`;",
            )

            db.execSQL(
                "ALTER TABLE whitelisted_users_new_schema RENAME TO `whitelisted_users`;",
            )

            // Returning here skips the same drop and rename at the end, which would fail because
            // whitelisted_users no longer exists under its old name.
            return
        }

        db.execSQL(
            "DROP TABLE `whitelisted_users`;",
        )
        db.execSQL(
            "ALTER TABLE whitelisted_users_new_schema RENAME TO `whitelisted_users`;",
        )
    }

    /**
     * Reads the old row by column index, not by name, so it relies on the old whitelisted_users
     * columns being in the order 0 to 17 given here; a reordered or shorter old table would put
     * values in the wrong columns or make the reads throw.
     */
    private fun contentValuesFromCursor(cursor: Cursor): ContentValues {
        val values = ContentValues()
        values.put("id", cursor.getLong(0))
        values.put("hospitalId", cursor.getLong(1))
        values.put("userId", cursor.getLong(2))
        values.put("whitelistedDomainId", cursor.getLong(3))
        // A Boolean in ContentValues is stored as 1 or 0, so an old nonzero value such as 2
        // becomes 1.
        values.put("explicitWhitelistByAdmin", cursor.getInt(4) != 0)
        values.put("canAdmin", cursor.getInt(5) != 0)
        values.put("joinedAt", cursor.getLong(6))
        values.put("createdAt", cursor.getLong(7))
        values.put("updatedAt", cursor.getLong(8))
        values.put("email", cursor.getString(9))
        values.put("fullName", cursor.getString(10))
        // firstName through jobTitle are nullable in the new schema, so the isNull check copies a
        // NULL as NULL instead of reading it through getString.
        values.put("firstName", if (cursor.isNull(11)) null else cursor.getString(11))
        values.put("lastName", if (cursor.isNull(12)) null else cursor.getString(12))
        values.put("gmcNumber", if (cursor.isNull(13)) null else cursor.getString(13))
        values.put("jobTitle", if (cursor.isNull(14)) null else cursor.getString(14))
        values.put("role", cursor.getString(15))
        values.put("enabledMessaging", cursor.getInt(16) != 0)
        values.put("weight", cursor.getDouble(17))
        return values
    }
}
