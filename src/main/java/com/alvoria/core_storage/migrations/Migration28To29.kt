/*
 * Creates alvoria_user_onboarding, one row per userId, where the terms flag is required but the
 * cookies flag may be NULL; an existing table is left unchanged.
 */
package com.alvoria.core_storage.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Database migration used to add new alvoria_user_onboarding table
 */
class Migration28To29 : BaseMigration(startVersion = 28, endVersion = 29) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `alvoria_user_onboarding` (`userId` TEXT NOT NULL, `hasAcceptedTermsService` INTEGER NOT NULL, `hasAcceptedCookies` INTEGER NULL, PRIMARY KEY(`userId`))")
    }
}
