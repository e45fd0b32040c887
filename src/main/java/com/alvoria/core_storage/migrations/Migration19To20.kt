/*
 * Moves the schema from version 19 to 20 by creating the number_tag table when it is absent.
 */
package com.alvoria.core_storage.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration19To20 : BaseMigration(
    startVersion = 19,
    endVersion = 20
) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // Rows are keyed by numberId, tag and valueType together, so the id column is not required
        // to be unique.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `number_tag` (`id` TEXT NOT NULL, `numberId` INTEGER NOT NULL, `numberType` TEXT NOT NULL, `valueType` INTEGER NOT NULL, `tag` TEXT NOT NULL, `type` INTEGER NOT NULL, `hospitalId` INTEGER NOT NULL, PRIMARY KEY(`numberId`, `tag`, `valueType`))",
        )
    }
}
