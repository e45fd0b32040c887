/*
 * Moves the schema from version 21 to 22: adds the directoryMonitoringEnabled flag to organisation
 * and creates the number_modification and admined_organisation tables when they are absent.
 */
package com.alvoria.core_storage.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration21To22 : BaseMigration(
    startVersion = 21,
    endVersion = 22
) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // DEFAULT 0 lets existing organisation rows satisfy NOT NULL, since SQLite rejects adding
        // a NOT NULL column without a non-null default.
        db.execSQL(
            "ALTER TABLE `organisation` ADD COLUMN `directoryMonitoringEnabled` INTEGER NOT NULL DEFAULT 0",
        )
        // Only changedBy, changeAccepted, reviewedBy and the two number timestamps may be NULL;
        // every other column has no default, so each insert must supply it.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `number_modification` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `numberType` TEXT NOT NULL, `extension` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `numberId` INTEGER NOT NULL, `hospitalId` INTEGER NOT NULL, `changedBy` INTEGER, `changeAccepted` INTEGER, `reviewed` INTEGER NOT NULL, `reviewedBy` TEXT, `actionPerformed` TEXT NOT NULL, `modifierEmail` TEXT NOT NULL, `modifierFirstName` TEXT NOT NULL, `modifierLastName` TEXT NOT NULL, `numberCreatedAt` INTEGER, `numberUpdatedAt` INTEGER, PRIMARY KEY(`id`))",
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `admined_organisation` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))",
        )
    }
}
