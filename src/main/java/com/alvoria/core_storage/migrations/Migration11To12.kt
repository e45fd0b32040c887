/*
 * Upgrades the schema from 11 to 12: both deprecated-version tables are emptied before being
 * renamed to supported-version tables, so those start with no rows, and all device rows are
 * deleted.
 */
package com.alvoria.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration11To12 : Migration(11, 12) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.delete("induction_deprecated_versions", null, arrayOf())
        db.delete("switch_deprecated_versions", null, arrayOf())
        db.execSQL("ALTER TABLE induction_deprecated_versions RENAME TO induction_supported_versions")
        db.execSQL("ALTER TABLE switch_deprecated_versions RENAME TO switch_supported_versions")
        db.execSQL("DELETE FROM device")
    }
}
