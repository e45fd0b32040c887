/*
 * Adds a nullable roleId text column to chats, leaving it NULL on every existing row.
 */
package com.alvoria.core_storage.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration15To16 : BaseMigration(15, 16) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `chats` ADD COLUMN `roleId` TEXT")
    }
}
