/*
 * Creates the survey_counts table keyed by name, with non-null completed, shownCount and
 * launchCount integers and a nullable lastIncrementDate.
 */
package com.alvoria.core_storage.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration35To36 : BaseMigration(35, 36) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `survey_counts` (`name` TEXT NOT NULL, `completed` INTEGER NOT NULL, `shownCount` INTEGER NOT NULL, `launchCount` INTEGER NOT NULL, `lastIncrementDate` INTEGER, PRIMARY KEY(`name`))")
    }
}
