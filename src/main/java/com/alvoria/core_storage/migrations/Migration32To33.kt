package com.alvoria.core_storage.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration32To33 : BaseMigration(32, 33) {

    /**
     * Only the backfill below may fail quietly. The column is added outside the try, so a failure
     * here still fails the migration.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        // First we add the new userId column
        db.execSQL("ALTER TABLE `security` ADD COLUMN `userId` TEXT")

        // Then update the userId for the security values which we have
        // Just incase the query is broken they should not ever run or impact the migration
        // however we may not be able to find the security objects
        try {
            val currentUserId = db.query(
                "SELECT * FROM alvoria_user",
            ).use { cursor ->
                if (cursor.moveToFirst()) {
                    var userId: String? = null
                    // Takes the id of the first row whose id column can be read. If the column is
                    // missing, every read throws and the loop ends with null.
                    while (!cursor.isAfterLast) {
                        try {
                            val pin = cursor.getString(cursor.getColumnIndex("id"))
                            userId = pin
                            break
                        } catch (e: Exception) {
                            cursor.moveToNext()
                        }
                    }
                    userId
                } else {
                    null
                }
            }
            // Only the Pin and TouchEnabled rows get the user id. Other rows, and all rows when no
            // id was found, keep NULL.
            if (currentUserId != null && currentUserId.isNotBlank()) {
                db.execSQL(
                    "UPDATE `security` SET `userId` = ? WHERE `key` = 'Pin'",
                    arrayOf(currentUserId),
                )

                db.execSQL(
                    "UPDATE `security` SET `userId` = ? WHERE `key` = 'TouchEnabled'",
                    arrayOf(currentUserId),
                )
            }
        } catch (_: Exception) {
        }
    }
}
