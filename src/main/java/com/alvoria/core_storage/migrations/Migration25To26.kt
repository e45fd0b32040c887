/*
 * Moves the schema from version 25 to 26: creates the gp_contact and gp_address tables and adds a
 * gpContactsEnabled column to both hospitals and favourite_hospitals.
 */
package com.alvoria.core_storage.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration25To26 : BaseMigration(
    startVersion = 25,
    endVersion = 26
) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `gp_contact` (" +
                "`id` INTEGER NOT NULL," +
                " `name` TEXT NOT NULL," +
                " `privateNumber` TEXT NOT NULL," +
                " `publicNumber` TEXT NOT NULL," +
                " `longitude` REAL," +
                " `latitude` REAL," +
                " `odsCode` TEXT NOT NULL," +
                " `email` TEXT NOT NULL," +
                " `website` TEXT NOT NULL," +
                " PRIMARY KEY(`id`)" +
                ")",
        )

        // gp_address ids come from AUTOINCREMENT, and gpContactId is a plain column with no
        // foreign key declared to gp_contact.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `gp_address` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                " `name` TEXT NOT NULL," +
                " `gpContactId` INTEGER NOT NULL," +
                " `order` INTEGER NOT NULL" +
                ")",
        )

        // The column is nullable, so DEFAULT fills existing rows and inserts that omit it:
        // existing hospitals read 0, while existing favourite_hospitals read 1 after the next
        // statement.
        db.execSQL(
            "ALTER TABLE `hospitals` ADD COLUMN `gpContactsEnabled` INTEGER DEFAULT 0",
        )

        db.execSQL(
            "ALTER TABLE `favourite_hospitals` ADD COLUMN `gpContactsEnabled` INTEGER DEFAULT 1",
        )
    }
}
