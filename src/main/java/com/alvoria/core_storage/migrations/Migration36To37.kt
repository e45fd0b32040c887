/*
 * Creates test_experiments with one row per featureFlagKey, non-null experimentName and variant,
 * and a nullable dateStarted; IF NOT EXISTS makes reruns harmless.
 */
package com.alvoria.core_storage.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration36To37 : BaseMigration(36, 37) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `test_experiments` (`featureFlagKey` TEXT NOT NULL, `experimentName` TEXT NOT NULL, `variant` TEXT NOT NULL, `dateStarted` INTEGER, PRIMARY KEY(`featureFlagKey`))")
    }
}
