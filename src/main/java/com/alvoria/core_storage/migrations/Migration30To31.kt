/*
 * Creates unread_message, whose primary key spans id, workspaceId, conversationId and type, so one
 * message id may appear once for each combination of those three; an existing table is left as is.
 */
package com.alvoria.core_storage.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Database migration used to handle Unread Messages
 */
class Migration30To31 : BaseMigration(startVersion = 30, endVersion = 31) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `unread_message` (`id` TEXT NOT NULL, `workspaceId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `type` INTEGER NOT NULL, `notified` INTEGER NOT NULL, `ticketType` INTEGER NOT NULL, `conversationId` TEXT NOT NULL, `conversationType` INTEGER NOT NULL, PRIMARY KEY(`id`, `workspaceId`, `conversationId`, `type`))")
    }
}
