/*
 * Upgrades the database schema from version 13 to 14. migrate creates the hospital_roles and
 * role_grade tables and adds columns to organisation and current_induction_user, then hands off to
 * updateMessagesTable. That method rebuilds messages: it renames the old table aside, creates the
 * new layout, copies each row across, drops the old copy and renames the new table into place.
 * Exceptions thrown while copying go into a shared list instead of stopping the migration, and
 * their localized messages are passed to logErrors with the same db once the rebuild has finished.
 */
package com.alvoria.core_storage.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration13To14 : BaseMigration(13, 14) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `hospital_roles` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `hospitalId` INTEGER NOT NULL, `permanentlyFilled` INTEGER NOT NULL, `userStatus` TEXT NOT NULL, `assignedCount` INTEGER NOT NULL, `holdingCount` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `role_grade` (`key` TEXT NOT NULL, `grade` TEXT NOT NULL, PRIMARY KEY(`key`))")
        // SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given, so every
        // existing organisation row gets 0 in both new flags.
        db.execSQL("ALTER TABLE `organisation` ADD COLUMN `rolesMessagingEnabled` INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE `organisation` ADD COLUMN `criticalAlertsEnabled` INTEGER NOT NULL DEFAULT 0")
        // With no default, grade is NULL for every row that existed before the upgrade.
        db.execSQL("ALTER TABLE `current_induction_user` ADD COLUMN `grade` TEXT")
        val errors = mutableListOf<Exception>()
        updateMessagesTable(db, errors)
        logErrors(errors.map { it.localizedMessage }, db)
    }

    /**
     * The new columns critical, previousMessageId, waiting and clientTimestamp are NOT NULL with
     * no default, which ALTER TABLE ADD COLUMN cannot add, so the table is rebuilt by copying; the
     * old data is renamed aside first and dropped only after the copy attempt ends.
     */
    @Suppress("MaxLineLength")
    private fun updateMessagesTable(
        db: SupportSQLiteDatabase,
        errors: MutableList<Exception>
    ) {
        // rename messages
        db.execSQL("ALTER TABLE messages RENAME TO `messages_13_14`;")
        // create new messages table
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_new_schema` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `text` TEXT NOT NULL, `attachmentId` TEXT, `read` INTEGER NOT NULL, `replyId` INTEGER, `hidden` INTEGER NOT NULL, `localId` TEXT NOT NULL, `originalMessageId` INTEGER, `participantId` INTEGER, `encryptionType` TEXT NOT NULL, `userSwitchId` INTEGER NOT NULL, `userInductionId` INTEGER NOT NULL, `notificationType` TEXT, `notificationText` TEXT, `fullUserName` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `recipientsCsv` TEXT, `entities` TEXT, `sendState` INTEGER NOT NULL, `critical` INTEGER NOT NULL, `previousMessageId` INTEGER NOT NULL, `waiting` INTEGER NOT NULL, `clientTimestamp` INTEGER NOT NULL)")
        // Index names are global in SQLite, so if the renamed old table still carries an index of
        // this name, this statement does nothing and that index disappears with the DROP below;
        // the statement after the final rename creates it again.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_messages_messageId_attachmentId ON message_new_schema (messageId, attachmentId);")
        // read all from old table and insert to the new one with update values
        try {
            db.query("SELECT * FROM messages_13_14").use { cursor ->
                if (cursor.moveToFirst()) {
                    // moveToFirst returns false on an empty table, so nothing is copied, but the
                    // drop and rename below still run and leave an empty messages table.
                    while (!cursor.isAfterLast) {
                        val createdAt = cursor.getLong(cursor.getColumnIndex("createdAt"))
                        val contentValues = ContentValues().apply {
                            put("id", cursor.getLong(cursor.getColumnIndex("id")))
                            put("messageId", cursor.getString(cursor.getColumnIndex("messageId")))
                            put("chatId", cursor.getLong(cursor.getColumnIndex("chatId")))
                            put("text", cursor.getString(cursor.getColumnIndex("text")))
                            put("attachmentId", cursor.getString(cursor.getColumnIndex("attachmentId")))
                            put("read", cursor.getInt(cursor.getColumnIndex("read")))
                            // getLong returns 0 for a NULL cell, so a replyId that is NULL, 0 or
                            // negative is left out and stored as NULL, while 57 is copied as 57;
                            // originalMessageId and participantId follow the same rule.
                            if (cursor.getLong(cursor.getColumnIndex("replyId")) > 0) {
                                put("replyId", cursor.getLong(cursor.getColumnIndex("replyId")))
                            }
                            put("hidden", cursor.getInt(cursor.getColumnIndex("hidden")))
                            put("localId", cursor.getString(cursor.getColumnIndex("localId")))
                            if (cursor.getLong(cursor.getColumnIndex("originalMessageId")) > 0) {
                                put("originalMessageId", cursor.getLong(cursor.getColumnIndex("originalMessageId")))
                            }
                            if (cursor.getLong(cursor.getColumnIndex("participantId")) > 0) {
                                put("participantId", cursor.getLong(cursor.getColumnIndex("participantId")))
                            }
                            put("encryptionType", cursor.getString(cursor.getColumnIndex("encryptionType")))
                            put("userSwitchId", cursor.getLong(cursor.getColumnIndex("userSwitchId")))
                            put("userInductionId", cursor.getLong(cursor.getColumnIndex("userInductionId")))
                            put("notificationType", cursor.getString(cursor.getColumnIndex("notificationType")))
                            put("notificationText", cursor.getString(cursor.getColumnIndex("notificationText")))
                            put("fullUserName", cursor.getString(cursor.getColumnIndex("fullUserName")))
                            put("createdAt", createdAt)
                            put("updatedAt", cursor.getLong(cursor.getColumnIndex("updatedAt")))
                            put("recipientsCsv", cursor.getString(cursor.getColumnIndex("recipientsCsv")))
                            put("entities", cursor.getString(cursor.getColumnIndex("entities")))
                            put("sendState", cursor.getInt(cursor.getColumnIndex("sendState")))
                            // The new columns get fixed values, and clientTimestamp reuses the
                            // row's createdAt, so createdAt 5000 gives clientTimestamp 5000.
                            put("critical", 0)
                            put("previousMessageId", 0)
                            put("waiting", 0)
                            put("clientTimestamp", createdAt)
                        }
                        // Old ids are copied as they are, and CONFLICT_REPLACE makes a later row
                        // with the same id overwrite the earlier one.
                        db.insert("message_new_schema", SQLiteDatabase.CONFLICT_REPLACE, contentValues)
                        cursor.moveToNext()
                    }
                }
            }
        } catch (e: Exception) {
            // A failure ends the copy at that row, so later rows are not copied, and the old table
            // is still dropped below.
            errors.add(e)
        }
        // drop old table
        db.execSQL("DROP TABLE `messages_13_14`;")
        // update new table name
        db.execSQL("ALTER TABLE message_new_schema RENAME TO `messages`;")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_messages_messageId_attachmentId ON messages (messageId, attachmentId);")
    }
}
