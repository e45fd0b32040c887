/*
 * Moves the chats table to a new schema, tidies up messages and adds three switchbot tables. It
 * creates two indexes and chat_new_schema and copies every chat row across through
 * chatContentValuesFromCursor. It then recomputes lastMessageId from messages, deletes some
 * messages, creates the switchbot tables, and finally drops chats and renames chat_new_schema to
 * chats. A failure in the first stage still swaps the tables and returns early, skipping every
 * later step; a failure in the second stage is swallowed and the swap still runs.
 */
package com.alvoria.core_storage.migrations

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6To7 : Migration(6, 7) {
    // add missing indices, re-create the chats table with the new schema,
    // clean up invalid messages and create the switchbot tables
    override fun migrate(db: SupportSQLiteDatabase) {
        try {
            // manually create indices
            db.execSQL("CREATE INDEX IF NOT EXISTS index_link_chat_users_chatId_userId ON link_chat_users (chatId, userId);")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_messages_messageId_attachmentId ON messages (messageId, attachmentId);")

            // create new chats table
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `chat_new_schema` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`hospitalId` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`chatType` TEXT NOT NULL, " +
                    "`currentUserRole` TEXT NOT NULL, " +
                    "`description` TEXT, " +
                    "`muted` INTEGER NOT NULL, " +
                    "`urgent` INTEGER NOT NULL, " +
                    "`decryptError` INTEGER NOT NULL DEFAULT " +
                    "0, `createdAt` INTEGER NOT NULL, " +
                    "`updatedAt` INTEGER NOT NULL, " +
                    "`unread` INTEGER NOT NULL DEFAULT 0, " +
                    "`lastMessageId` INTEGER NOT NULL DEFAULT -1, " +
                    "PRIMARY KEY(`id`)" +
                    ");",
            )

            // copy data from chats table
            db.query("SELECT * FROM chats").use { cursor ->
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast) {
                        val values = chatContentValuesFromCursor(cursor)
                        // With CONFLICT_IGNORE, the first row for a duplicate id is kept and later
                        // rows with that id are silently dropped.
                        db.insert(
                            "chat_new_schema",
                            SQLiteDatabase.CONFLICT_IGNORE,
                            values,
                        )
                        cursor.moveToNext()
                    }
                }
            }
        } catch (exception: Exception) {
            // ignore and move on
            // remove old table and rename new to it
            db.execSQL(
                "DROP TABLE `chats`;",
            )
            db.execSQL(
                "ALTER TABLE chat_new_schema RENAME TO `chats`;",
            )

            // Returning here skips the lastMessageId update, the message deletes and the switchbot
            // tables, so the chats end up with the placeholder lastMessageId 0 and the switchbot
            // tables are not created.
            return
        }

        // For each chat, the subquery takes the messages row id (not its messageId) of the most
        // recently updated message with a non-negative messageId that is not a Date notification,
        // and IFNULL falls back to -1. For example, a chat whose only messages are Date
        // notifications ends up with lastMessageId -1.
        try {
            // get the last message ids for each of the local chats and update them
            db.execSQL(
                "UPDATE chat_new_schema " +
                    "SET lastMessageId = " +
                    "IFNULL((" +
                    "SELECT id FROM messages " +
                    "WHERE chat_new_schema.id = messages.chatId " +
                    "AND messageId >= 0 " +
                    "AND (notificationType IS NULL OR notificationType != 'Date') " +
                    "ORDER BY messages.updatedAt " +
                    "DESC LIMIT 1), " +
                    "-1" +
                    ");",
            )

            // remove messages with invalid ids and date messages
            db.delete(
                "messages",
                "messageId = ?",
                arrayOf(Long.MAX_VALUE),
            )
            // Deletes messages with a negative messageId; because the bound is 0, a messageId of 0
            // is kept.
            db.delete(
                "messages",
                "messageId < ?",
                arrayOf(0),
            )
            // Date notification rows are deleted after the lastMessageId update, which already
            // left them out, so no chat points at a deleted Date row.
            db.delete(
                "messages",
                "notificationType = ?",
                arrayOf("Date"),
            )

            // create switchbot tables
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `switchbot_chat` (" +
                    "`id` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "`description` TEXT, " +
                    "`createdAt` INTEGER NOT NULL, " +
                    "`updatedAt` INTEGER NOT NULL, " +
                    "`unread` INTEGER NOT NULL, " +
                    "`lastMessageId` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`)" +
                    ") ",
            )
            // chatId here is plain text with no foreign key, so the database does not tie these
            // messages to switchbot_chat rows.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `switchbot_message` (" +
                    "`id` TEXT NOT NULL, " +
                    "`text` TEXT NOT NULL, " +
                    "`chatId` TEXT NOT NULL," +
                    "`createdAt` INTEGER NOT NULL, " +
                    "`encryptionType` TEXT NOT NULL, " +
                    "`clientMessageId` TEXT NOT NULL, " +
                    "`messageId` INTEGER NOT NULL, " +
                    "`notificationType` TEXT, " +
                    "`pending` INTEGER NOT NULL, " +
                    "`localId` TEXT NOT NULL, " +
                    "`read` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`)" +
                    ") ",
            )
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `switchbot_user` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`inductionId` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`)" +
                    ") ",
            )
        } catch (_: Exception) {
        }

        // remove old table and rename new to it
        db.execSQL(
            "DROP TABLE `chats`;",
        )
        // This rename runs whether or not the second try succeeded, so the new chats schema is in
        // place even if the cleanup failed.
        db.execSQL(
            "ALTER TABLE chat_new_schema RENAME TO `chats`;",
        )
    }

    /**
     * Reads the old chats row by column positions 0 to 10, so it relies on that column order; the
     * integer flags at positions 6 to 8 become Booleans and are stored as 1 or 0.
     */
    private fun chatContentValuesFromCursor(cursor: Cursor): ContentValues {
        val values = ContentValues()
        values.put("id", cursor.getLong(0))
        values.put("hospitalId", cursor.getLong(1))
        values.put("name", cursor.getString(2))
        values.put("chatType", cursor.getString(3))
        values.put("currentUserRole", cursor.getString(4))
        values.put("description", if (cursor.isNull(5)) null else cursor.getString(5))
        values.put("muted", cursor.getInt(6) != 0)
        values.put("urgent", cursor.getInt(7) != 0)
        values.put("decryptError", cursor.getInt(8) != 0)
        values.put("createdAt", cursor.getLong(9))
        values.put("updatedAt", cursor.getLong(10))

        // placeholder values, lastMessageId is recalculated after the copy
        values.put("unread", 0)
        // The UPDATE in migrate overwrites this 0, setting -1 when the chat has no qualifying
        // message.
        values.put("lastMessageId", 0)
        return values
    }
}
