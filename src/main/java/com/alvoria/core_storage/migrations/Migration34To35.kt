/*
 * Adds a nullable integer createdAt column to alvoria_user, and every existing row starts with
 * NULL there.
 */
package com.alvoria.core_storage.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration34To35 : BaseMigration(34, 35) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `alvoria_user` ADD COLUMN `createdAt` INTEGER")
    }
}
