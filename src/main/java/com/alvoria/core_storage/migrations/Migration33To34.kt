/*
 * Adds two nullable text columns, role and otherRoleDetails, to alvoria_user, and existing rows
 * get NULL in both.
 */
package com.alvoria.core_storage.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration33To34 : BaseMigration(33, 34) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `alvoria_user` ADD COLUMN `role` TEXT")
        db.execSQL("ALTER TABLE `alvoria_user` ADD COLUMN `otherRoleDetails` TEXT")
    }
}
