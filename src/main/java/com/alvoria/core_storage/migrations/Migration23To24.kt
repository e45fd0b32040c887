/*
 * Room migration from schema version 23 to 24 that creates whitelisted_domain, keyed by domain,
 * with an allowSubdomains integer flag, when absent.
 */
package com.alvoria.core_storage.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the accepted email domains table.
 */
class Migration23To24 : BaseMigration(startVersion = 23, endVersion = 24) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `whitelisted_domain` (`domain` TEXT NOT NULL, `allowSubdomains` INTEGER NOT NULL, PRIMARY KEY(`domain`))")
    }
}
