/*
 * Upgrades storage from version 8 to 9 in three ordered steps on the same database. First it adds
 * bot_message_statuses. Next it rebuilds switchbot_message with a senderSwitchId column. Last it
 * rebuilds switchbot_chat with a lastMessageId column and adds botId to switchbot_user. Each
 * rebuild follows one pattern: create a *_new_schema table, copy the old rows inside try, then in
 * finally drop the old table and rename the new one. The chat step runs after the message rebuild,
 * so its per-chat lookup reads the already renamed switchbot_message table.
 */
package com.alvoria.core_storage.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8To9 : Migration(8, 9) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Because the key spans four columns, a message can hold one status row for each type and
        // user within a chat.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `bot_message_statuses` (" +
                "`messageId` TEXT NOT NULL, " +
                "`chatId` TEXT NOT NULL, " +
                "`type` TEXT NOT NULL, " +
                "`occurredAt` INTEGER NOT NULL, " +
                "`userId` TEXT NOT NULL, " +
                "PRIMARY KEY(`messageId`, `chatId`, `type`, `userId`))"
        )

        // id is AUTOINCREMENT, but the copy below sets it for every row, so migrated rows keep the
        // ids given there.
        val createSwitchbotMessageSql = "CREATE TABLE IF NOT EXISTS `switchbot_message_new_schema` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`text` TEXT NOT NULL, " +
            "`chatId` TEXT NOT NULL, " +
            "`createdAt` INTEGER NOT NULL, " +
            "`encryptionType` TEXT NOT NULL, " +
            "`clientMessageId` TEXT NOT NULL, " +
            "`messageId` TEXT NOT NULL, " +
            "`notificationType` TEXT, " +
            "`pending` INTEGER NOT NULL, " +
            "`localId` TEXT NOT NULL, " +
            "`read` INTEGER NOT NULL, " +
            "`senderSwitchId` INTEGER DEFAULT -1 NOT NULL)"
        val alterSwitchbotMessageSql = "ALTER TABLE switchbot_message_new_schema RENAME TO `switchbot_message`"

        db.execSQL(createSwitchbotMessageSql)
        try {
            // Old columns are read by position, so the old table's column order decides which
            // value lands in each new field.
            db.query("SELECT * FROM switchbot_message").use {
                if (it.moveToFirst()) {
                    while (!it.isAfterLast) {
                        val contentValues: ContentValues = ContentValues().apply {
                            // The id written is the cursor's zero-based row position, so the first
                            // row read gets 0, the second gets 1, and so on.
                            put("id", it.position)
                            put("text", it.getString(1))
                            put("chatId", it.getString(2))
                            put("createdAt", it.getLong(3))
                            put("encryptionType", it.getString(4))
                            put("clientMessageId", it.getString(5))
                            put("messageId", it.getString(0))
                            put("notificationType", it.getString(7))
                            put("pending", it.getInt(8))
                            put("localId", it.getString(9))
                            put("read", it.getString(10))
                            // Every copied row gets -1, the same value the column's DEFAULT would
                            // give.
                            put("senderSwitchId", -1)
                        }
                        // With CONFLICT_REPLACE, a row whose id already exists replaces the
                        // earlier one rather than aborting the insert.
                        db.insert("switchbot_message_new_schema", CONFLICT_REPLACE, contentValues)
                        it.moveToNext()
                    }
                }
            }
        } catch (e: Exception) {

        } finally {
            // These run whether or not the copy above threw.
            db.execSQL("DROP TABLE `switchbot_message`;")
            db.execSQL(alterSwitchbotMessageSql)
        }

        // The copy below never sets botId, so every migrated chat takes this column's default.
        val createSwitchbotChatSql = "CREATE TABLE IF NOT EXISTS `switchbot_chat_new_schema` (" +
            "`unread` INTEGER NOT NULL, " +
            "`lastMessageId` INTEGER NOT NULL, " +
            "`id` TEXT NOT NULL, " +
            "`name` TEXT NOT NULL, " +
            "`type` TEXT NOT NULL, " +
            "`description` TEXT, " +
            "`createdAt` INTEGER NOT NULL, " +
            "`updatedAt` INTEGER NOT NULL, " +
            "`botId` TEXT NOT NULL DEFAULT '00000000-0000-0000-0000-000000000000', " +
            "PRIMARY KEY(`id`))"
        val alterSwitchbotChatSql = "ALTER TABLE switchbot_chat_new_schema RENAME TO `switchbot_chat`"

        db.execSQL(createSwitchbotChatSql)
        // The column is added before the chat loop because that loop updates botId on
        // switchbot_user. Existing users take the default.
        db.execSQL("ALTER TABLE `switchbot_user` ADD COLUMN `botId` TEXT NOT NULL DEFAULT '00000000-0000-0000-0000-000000000000'")

        try {
            db.query("SELECT * FROM switchbot_chat").use {
                if (it.moveToFirst()) {
                    while (!it.isAfterLast) {
                        // Chat columns are looked up by name here, unlike the positional reads in
                        // the message copy.
                        val chatId = it.getString(it.getColumnIndex("id"))
                        // If the lookup below throws, the chat is still copied with this starting
                        // value.
                        var lastMessageId: Long = -1
                        try {
                            // Ordering by createdAt descending puts the chat's newest message on
                            // the first row.
                            db.query("SELECT * FROM switchbot_message WHERE chatId = ? ORDER BY createdAt DESC", arrayOf<Any?>(chatId)).use { query ->
                                if (query.moveToFirst()) {
                                    // Column 0 of the rebuilt switchbot_message is id. For
                                    // example, messages created at 100 and 200 give the id of the
                                    // message created at 200.
                                    lastMessageId = query.getLong(0)
                                } else {
                                    lastMessageId = -1
                                }
                                // This runs once for each chat that reaches this point and
                                // overwrites the same rows each time, so with several chats the
                                // last one processed sets botId.
                                db.execSQL("UPDATE `switchbot_user` SET `botId` = ? WHERE `id` = -1 AND `name` = 'Switchbot'", arrayOf<Any?>(chatId))
                            }
                        } catch (_: Exception) {
                        }
                        val contentValues: ContentValues = ContentValues().apply {
                            put("id", it.getString(it.getColumnIndex("id")))
                            put("name", it.getString(it.getColumnIndex("name")))
                            put("type", it.getString(it.getColumnIndex("type")))
                            put("description", it.getString(it.getColumnIndex("description")))
                            put("createdAt", it.getLong(it.getColumnIndex("createdAt")))
                            put("updatedAt", it.getLong(it.getColumnIndex("updatedAt")))
                            put("unread", it.getInt(it.getColumnIndex("unread")))
                            // This is the value from the lookup above, or -1 when the chat has no
                            // messages or the lookup failed.
                            put("lastMessageId", lastMessageId)
                        }

                        db.insert("switchbot_chat_new_schema", CONFLICT_REPLACE, contentValues)
                        it.moveToNext()
                    }
                }
            }
        } catch (_: Exception) {

        } finally {
            // As with the message table, these run whether or not the copy loop threw.
            db.execSQL("DROP TABLE `switchbot_chat`;")
            db.execSQL(alterSwitchbotChatSql)
        }
    }
}
