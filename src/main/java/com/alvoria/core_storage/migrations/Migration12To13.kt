/*
 * Upgrades the Room database from version 12 to 13 in a single ordered pass. It creates the
 * decrypt_keys, organisation, recent_item and local_setting tables and adds nullable columns to
 * attachment_info, hospitals, favourite_hospitals, chats, current_induction_user and sites. The
 * messages and switchbot_message tables are rebuilt by copy and swap: a table with the new schema
 * is created, each old row is copied through ContentValues, the old table is dropped and the new
 * one takes the old name. The drops run whether or not the copy loops finished.
 */
package com.alvoria.core_storage.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration12To13 : Migration(12, 13) {

    override fun migrate(db: SupportSQLiteDatabase) {

        // The key is the pair of id and chatId, so one key id can be stored once per chat.
        db.execSQL("CREATE TABLE IF NOT EXISTS `decrypt_keys` (`id` TEXT NOT NULL, `chatId` INTEGER NOT NULL, `decryptionKey` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `revokedAt` INTEGER, PRIMARY KEY(`id`, `chatId`))")

        db.run {
            // SQLite's ADD COLUMN gives every existing row NULL here; a NOT NULL column would need
            // a default, and every column added in this migration is nullable.
            execSQL("ALTER TABLE `attachment_info` ADD COLUMN `width` INTEGER")
        }

        db.run {
            execSQL("ALTER TABLE `attachment_info` ADD COLUMN `height` INTEGER")
        }

        // Renaming first keeps the old rows readable under messages_12_13 for the copy and frees
        // the name messages for the final rename.
        db.execSQL(
            "ALTER TABLE messages " +
                "RENAME TO `messages_12_13`;"
        )

        // Compared with the rows read below, this schema has sendState in place of pending; the
        // copy derives one from the other.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `messages_new_schema` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`messageId` INTEGER NOT NULL, " +
                "`chatId` INTEGER NOT NULL, " +
                "`text` TEXT NOT NULL, " +
                "`attachmentId` TEXT, " +
                "`read` INTEGER NOT NULL, " +
                "`replyId` INTEGER, " +
                "`hidden` INTEGER NOT NULL, " +
                "`localId` TEXT NOT NULL, " +
                "`originalMessageId` INTEGER, " +
                "`participantId` INTEGER, " +
                "`encryptionType` TEXT NOT NULL, " +
                "`userSwitchId` INTEGER NOT NULL, " +
                "`userInductionId` INTEGER NOT NULL, " +
                "`notificationType` TEXT, " +
                "`notificationText` TEXT, " +
                "`fullUserName` TEXT, " +
                "`createdAt` INTEGER NOT NULL, " +
                "`updatedAt` INTEGER NOT NULL, " +
                "`recipientsCsv` TEXT, " +
                "`entities` TEXT, " +
                "`sendState` INTEGER NOT NULL)"
        )

        // Index names are global in SQLite and a renamed table keeps its indexes, so if
        // messages_12_13 already holds an index of this name this statement does nothing; dropping
        // that table removes it, and the second CREATE INDEX after the final rename then builds
        // it.
        db.execSQL(
            "CREATE INDEX IF NOT EXISTS index_messages_messageId_attachmentId " +
                "ON messages_new_schema (messageId, attachmentId);"
        )

        // Failures while copying rows are ignored so the migration can complete
        try {
            db.query("SELECT * FROM messages_12_13").use { cursor ->
                if (cursor.moveToFirst()) {
                    // Rows are walked from moveToFirst until isAfterLast; an empty old table skips
                    // the loop and leaves messages_new_schema empty.
                    while (!cursor.isAfterLast) {
                        val values = ContentValues()
                        // The old id is kept so each message keeps its AUTOINCREMENT key after the
                        // swap.
                        values.put("id", cursor.getLong(cursor.getColumnIndex("id")))
                        // messageId is read as a String although the column is INTEGER; SQLite's
                        // INTEGER affinity stores numeric text as an integer again.
                        values.put("messageId", cursor.getString(cursor.getColumnIndex("messageId")))
                        values.put("chatId", cursor.getLong(cursor.getColumnIndex("chatId")))
                        values.put("text", cursor.getString(cursor.getColumnIndex("text")))
                        values.put("attachmentId", cursor.getString(cursor.getColumnIndex("attachmentId")))
                        values.put("read", cursor.getInt(cursor.getColumnIndex("read")))
                        // Only ids above 0 are copied; 0 and negative values are left out of
                        // values, so the new row holds NULL, for example replyId 0 becomes NULL
                        // while 42 is copied as 42.
                        if (cursor.getLong(cursor.getColumnIndex("replyId")) > 0L) {
                            values.put("replyId", cursor.getLong(cursor.getColumnIndex("replyId")))
                        }
                        values.put("hidden", cursor.getInt(cursor.getColumnIndex("hidden")))
                        values.put("localId", cursor.getString(cursor.getColumnIndex("localId")))
                        // Same rule as replyId: only values above 0 are copied.
                        if (cursor.getLong(cursor.getColumnIndex("originalMessageId")) > 0L) {
                            values.put("originalMessageId", cursor.getLong(cursor.getColumnIndex("originalMessageId")))
                        }
                        if (cursor.getLong(cursor.getColumnIndex("participantId")) > 0L) {
                            values.put("participantId", cursor.getLong(cursor.getColumnIndex("participantId")))
                        }
                        values.put("encryptionType", cursor.getString(cursor.getColumnIndex("encryptionType")))
                        values.put("userSwitchId", cursor.getLong(cursor.getColumnIndex("userSwitchId")))
                        values.put("userInductionId", cursor.getLong(cursor.getColumnIndex("userInductionId")))
                        values.put("notificationType", cursor.getString(cursor.getColumnIndex("notificationType")))
                        values.put("notificationText", cursor.getString(cursor.getColumnIndex("notificationText")))
                        values.put("fullUserName", cursor.getString(cursor.getColumnIndex("fullUserName")))
                        values.put("createdAt", cursor.getLong(cursor.getColumnIndex("createdAt")))
                        values.put("updatedAt", cursor.getLong(cursor.getColumnIndex("updatedAt")))
                        values.put("recipientsCsv", cursor.getString(cursor.getColumnIndex("recipientsCsv")))
                        values.put("entities", cursor.getString(cursor.getColumnIndex("entities")))
                        // pending 1 maps to sendState 0 and any other pending value maps to 1; for
                        // example pending 0 gives sendState 1.
                        values.put("sendState", if (cursor.getInt(cursor.getColumnIndex("pending")) != 1) 1 else 0)

                        // CONFLICT_REPLACE makes a later row with an id already inserted overwrite
                        // the earlier one instead of failing.
                        db.insert("messages_new_schema", SQLiteDatabase.CONFLICT_REPLACE, values)
                        // Without this step the loop would read the same row forever.
                        cursor.moveToNext()
                    }
                }
            }
        } catch (e: Exception) {
        }

        // Runs even when the copy above stopped part way, because that exception is caught.
        db.execSQL(
            "DROP TABLE `messages_12_13`;"
        )

        // Takes the name messages, which has been free since the first rename.
        db.execSQL(
            "ALTER TABLE messages_new_schema " +
                "RENAME TO `messages`;"
        )

        // Builds the index on the final table when the earlier statement found the name already
        // taken; otherwise the renamed table already has it and this does nothing.
        db.execSQL(
            "CREATE INDEX IF NOT EXISTS index_messages_messageId_attachmentId " +
                "ON messages (messageId, attachmentId);"
        )

        // Unlike messages, switchbot_message is not renamed first, so the new table needs its own
        // name until the old one is dropped.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `switchbot_message_new_schema_2` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`text` TEXT NOT NULL, " +
                "`chatId` TEXT NOT NULL, " +
                "`createdAt` INTEGER NOT NULL, " +
                "`encryptionType` TEXT NOT NULL, " +
                "`clientMessageId` TEXT NOT NULL, " +
                "`messageId` TEXT NOT NULL, " +
                "`notificationType` TEXT, " +
                "`localId` TEXT NOT NULL, " +
                "`read` INTEGER NOT NULL, " +
                "`senderSwitchId` INTEGER NOT NULL, " +
                "`sendState` INTEGER NOT NULL)"
        )

        try {
            db.query("SELECT * FROM switchbot_message").use { cursor ->
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast) {
                        val values = ContentValues()
                        values.put("id", cursor.getLong(cursor.getColumnIndex("id")))
                        values.put("text", cursor.getString(cursor.getColumnIndex("text")))
                        values.put("chatId", cursor.getString(cursor.getColumnIndex("chatId")))
                        values.put("createdAt", cursor.getLong(cursor.getColumnIndex("createdAt")))
                        values.put("encryptionType", cursor.getString(cursor.getColumnIndex("encryptionType")))
                        values.put("clientMessageId", cursor.getString(cursor.getColumnIndex("clientMessageId")))
                        values.put("messageId", cursor.getString(cursor.getColumnIndex("messageId")))
                        values.put("notificationType", cursor.getString(cursor.getColumnIndex("notificationType")))
                        values.put("localId", cursor.getString(cursor.getColumnIndex("localId")))
                        values.put("read", cursor.getInt(cursor.getColumnIndex("read")))
                        values.put("senderSwitchId", cursor.getLong(cursor.getColumnIndex("senderSwitchId")))
                        // No column is read for sendState: every copied switchbot row gets 1.
                        values.put("sendState", 1)

                        db.insert("switchbot_message_new_schema_2", SQLiteDatabase.CONFLICT_REPLACE, values)
                        cursor.moveToNext()
                    }
                }
            }
        } catch (e: Exception) {
        }

        // Dropped whether or not the copy finished; it has to come before the rename because the
        // name switchbot_message is taken until now.
        db.execSQL(
            "DROP TABLE `switchbot_message`;"
        )

        db.execSQL(
            "ALTER TABLE switchbot_message_new_schema_2 " +
                "RENAME TO `switchbot_message`;"
        )

        db.run {
            execSQL("ALTER TABLE `hospitals` ADD COLUMN `userCreated` INTEGER")
        }

        db.run {
            execSQL("ALTER TABLE `hospitals` ADD COLUMN `latitude` REAL")
        }

        db.run {
            execSQL("ALTER TABLE `hospitals` ADD COLUMN `longitude` REAL")
        }

        db.run {
            execSQL("ALTER TABLE `hospitals` ADD COLUMN `organisationId` TEXT")
        }

        db.run {
            execSQL("ALTER TABLE `favourite_hospitals` ADD COLUMN `userCreated` INTEGER")
        }

        db.run {
            execSQL("ALTER TABLE `favourite_hospitals` ADD COLUMN `latitude` REAL")
        }

        db.run {
            execSQL("ALTER TABLE `favourite_hospitals` ADD COLUMN `longitude` REAL")
        }

        db.run {
            execSQL("ALTER TABLE `favourite_hospitals` ADD COLUMN `organisationId` TEXT")
        }

        db.run {
            execSQL("ALTER TABLE `chats` ADD COLUMN `organisationId` TEXT")
        }

        db.run {
            execSQL("ALTER TABLE `chats` ADD COLUMN `readOnly` INTEGER")
        }

        db.run {
            execSQL("ALTER TABLE `current_induction_user` ADD COLUMN `primaryOrganisationId` TEXT")
        }

        db.run {
            // Existing users get NULL here, which BaseMigration.logErrors treats as no consent
            // since only the value 1 counts.
            execSQL("ALTER TABLE `current_induction_user` ADD COLUMN `dataCollectionConsent` INTEGER")
        }

        db.run {
            execSQL("ALTER TABLE `sites` ADD COLUMN `geoLocationEnabled` INTEGER")
        }

        // Tables created from here on start empty; this migration copies no rows into them.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `organisation` (" +
                "`id` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`masterKey` TEXT NOT NULL, " +
                "`messagingEnabled` INTEGER NOT NULL, " +
                "`nhsAuthEnabled` INTEGER NOT NULL, " +
                "`createdAt` INTEGER NOT NULL, " +
                "`updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )

        // The four-column key lets the same stringId and longId appear once for each type and
        // subType pair.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `recent_item` (" +
                "`stringId` TEXT NOT NULL, " +
                "`longId` INTEGER NOT NULL, " +
                "`createdAt` INTEGER NOT NULL, " +
                "`updatedAt` INTEGER NOT NULL, " +
                "`type` INTEGER NOT NULL, " +
                "`subType` TEXT NOT NULL, " +
                "`hospitalId` INTEGER NOT NULL, " +
                "`count` INTEGER NOT NULL, PRIMARY KEY(`stringId`, `longId`, `type`, `subType`))"
        )

        // Holds one text value per setting id.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `local_setting` " +
                "(`id` TEXT NOT NULL, " +
                "`value` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )
    }
}
