/*
 * Room migration from schema version 31 to 32 that creates workspace_classifications, keyed by
 * organisationId, with a market text column, when absent.
 */
package com.alvoria.core_storage.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the workspace classifications table.
 */
class Migration31To32 : BaseMigration(startVersion = 31, endVersion = 32) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `workspace_classifications` (`organisationId` INTEGER NOT NULL, `market` TEXT NOT NULL, PRIMARY KEY(`organisationId`))")
    }
}
