/*
 * Upgrades the schema from version 14 to 15. migrate creates the locum and message_status_jobs
 * tables and adds status fields to current_induction_user, chat_users and whitelisted_users, then
 * calls updateMessagesTable. That method rebuilds messages with an added messageType column: it
 * renames the old table aside, creates the new one, copies every row, drops the old table and
 * renames the new one to messages. Copy failures are caught into the errors list, and their
 * localized messages go to logErrors with db after the rebuild, so the remaining steps run either
 * way.
 */
package com.alvoria.core_storage.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration14To15 : BaseMigration(14, 15) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `locum` (`id` INTEGER NOT NULL, `hospitalId` INTEGER NOT NULL, `organisationId` TEXT NOT NULL, `createdBy` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `expiresAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // NOT NULL needs a default on ADD COLUMN, so existing rows here, and in chat_users and
        // whitelisted_users below, get the empty string.
        db.execSQL("ALTER TABLE `current_induction_user` ADD COLUMN `statusType` TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE `current_induction_user` ADD COLUMN `statusToggleTimestamp` TEXT")
        db.execSQL("ALTER TABLE `chat_users` ADD COLUMN `status` TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE `whitelisted_users` ADD COLUMN `status` TEXT NOT NULL DEFAULT ''")
        // The three-column primary key allows one row per combination of messageId, chatId and
        // type; a second row with the same three values conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_status_jobs` (`messageId` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`messageId`, `chatId`, `type`))")
        val errors = mutableListOf<Exception>()
        updateMessagesTable(db, errors)
        logErrors(errors.map { it.localizedMessage }, db)
    }

    /**
     * messageType is NOT NULL with no default, so it cannot be added with ALTER TABLE, and the
     * table is rebuilt by copying instead.
     */
    @Suppress("MaxLineLength")
    private fun updateMessagesTable(
        db: SupportSQLiteDatabase,
        errors: MutableList<Exception>
    ) {
        // rename messages
        db.execSQL("ALTER TABLE messages RENAME TO `messages_14_15`;")
        // create new messages table
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages_new_schema_types` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `text` TEXT NOT NULL, `attachmentId` TEXT, `read` INTEGER NOT NULL, `replyId` INTEGER, `hidden` INTEGER NOT NULL, `localId` TEXT NOT NULL, `originalMessageId` INTEGER, `participantId` INTEGER, `encryptionType` TEXT NOT NULL, `userSwitchId` INTEGER NOT NULL, `userInductionId` INTEGER NOT NULL, `notificationType` TEXT, `notificationText` TEXT, `fullUserName` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `recipientsCsv` TEXT, `entities` TEXT, `sendState` INTEGER NOT NULL, `critical` INTEGER NOT NULL, `previousMessageId` INTEGER NOT NULL, `waiting` INTEGER NOT NULL, `clientTimestamp` INTEGER NOT NULL, `messageType` INTEGER NOT NULL)")
        // If the old table still holds an index with this global name, this is a no-op and that
        // index disappears with the DROP below; the statement after the rename creates it again.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_messages_messageId_attachmentId ON messages_new_schema_types (messageId, attachmentId);")
        // read all from old table and insert to the new one with update values
        try {
            db.query("SELECT * FROM messages_14_15").use { cursor ->
                if (cursor.moveToFirst()) {
                    // An empty old table skips the loop, yet the drop and rename still run.
                    while (!cursor.isAfterLast) {
                        val createdAt = cursor.getLong(cursor.getColumnIndex("createdAt"))
                        val contentValues = ContentValues().apply {
                            put("id", cursor.getLong(cursor.getColumnIndex("id")))
                            put("messageId", cursor.getString(cursor.getColumnIndex("messageId")))
                            put("chatId", cursor.getLong(cursor.getColumnIndex("chatId")))
                            put("text", cursor.getString(cursor.getColumnIndex("text")))
                            put("attachmentId", cursor.getString(cursor.getColumnIndex("attachmentId")))
                            put("read", cursor.getInt(cursor.getColumnIndex("read")))
                            // getLong gives 0 for NULL, so a replyId, originalMessageId or
                            // participantId that is NULL, zero or negative is omitted and stored
                            // as NULL.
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
                            put("critical", 0)
                            put("previousMessageId", 0)
                            // waiting and clientTimestamp exist in the version 14 table, so their
                            // values are copied rather than reset, while critical and
                            // previousMessageId are still set to 0.
                            put("waiting", cursor.getInt(cursor.getColumnIndex("waiting")))
                            put("clientTimestamp", cursor.getLong(cursor.getColumnIndex("clientTimestamp")))
                            // A row gets messageType 1 only when its messageId reads as 0 or less,
                            // which includes NULL, and its notificationType is non-empty;
                            // otherwise it gets 0. For example, messageId 0 with a
                            // notificationType gives 1, while messageId 42, or messageId 0 with a
                            // null or empty notificationType, gives 0.
                            if (cursor.getInt(cursor.getColumnIndex("messageId")) <= 0 &&
                                !cursor.getString(cursor.getColumnIndex("notificationType")).isNullOrEmpty()
                            ) {
                                put("messageType", 1)
                            } else {
                                put("messageType", 0)
                            }
                        }
                        // Ids are copied from the old rows, and CONFLICT_REPLACE lets a later row
                        // with the same id replace an earlier one.
                        db.insert("messages_new_schema_types", SQLiteDatabase.CONFLICT_REPLACE, contentValues)
                        cursor.moveToNext()
                    }
                }
            }
        } catch (e: Exception) {
            // A failure stops the copy at that row, so later rows are not copied, and the old
            // table is dropped anyway.
            errors.add(e)
        }
        // drop old table
        db.execSQL("DROP TABLE `messages_14_15`;")
        // update new table name
        db.execSQL("ALTER TABLE messages_new_schema_types RENAME TO `messages`;")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_messages_messageId_attachmentId ON messages (messageId, attachmentId);")
    }
}
