/*
 * Copies hospitals that are favourited or invite-requested into a new favourite_hospitals table,
 * then rebuilds hospitals with a fixed fifteen-column schema that keeps only rows whose
 * inviteRequested is 0. The favourite table is made by rewriting the stored CREATE statement of
 * hospitals, and the rebuild creates the new table, copies rows, drops the old one and renames the
 * new one into place.
 */
package com.alvoria.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration2To3 : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Favourited and invite-requested hospitals are copied into a table with the hospitals schema
        db.query("SELECT sql FROM sqlite_master WHERE type='table' AND name='hospitals'").use { hospitalsQuery ->
            if (hospitalsQuery.moveToFirst()) {
                // Create favourite Hospitals table
                val hospitalTableSql = hospitalsQuery.getString(0).replace("hospitals", "favourite_hospitals")
                // replace swaps every occurrence of "hospitals" in the stored statement, not only
                // the table name, so a column or constraint name containing that word is renamed
                // too.
                db.execSQL(hospitalTableSql)
            }
        }
        // SELECT * needs favourite_hospitals to match hospitals column for column, which the
        // cloned statement gives; a favourited row with inviteRequested 0 ends up in both tables.
        db.execSQL("INSERT INTO `favourite_hospitals` SELECT * FROM `hospitals` WHERE `favourited` = 1 OR inviteRequested = 1;")
        // Create new table with targeted schema
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `hospitals_new_schema` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, " +
                "`nickname` TEXT NOT NULL, `prefix` TEXT, `gpCommunity` INTEGER NOT NULL, `countryId` INTEGER NOT NULL, " +
                "`dropPrefix` INTEGER NOT NULL, `closedNetworkEnabled` INTEGER NOT NULL, `contactEmail` TEXT, " +
                "`defaultCounter` INTEGER, `favouriteCounter` INTEGER, `createdAt` INTEGER, `updatedAt` INTEGER NOT NULL, " +
                "`messagingEnabled` INTEGER, `parentId` INTEGER, PRIMARY KEY(`id`));",
        )
        // Replace old table schema with new schema while dropping invite-requested hospitals
        db.execSQL(
            "INSERT INTO `hospitals_new_schema` SELECT `id` , `name` , `nickname` , `prefix`, `gpCommunity` , " +
                "`countryId` , `dropPrefix` , `closedNetworkEnabled` , `contactEmail`, `defaultCounter`, `favouriteCounter`, `createdAt`, `updatedAt` , `messagingEnabled`, `parentId`  FROM `hospitals` WHERE inviteRequested = 0;",
        )
        db.execSQL("DROP TABLE `hospitals`;")
        db.execSQL("ALTER TABLE hospitals_new_schema RENAME TO `hospitals`;")
    }
}
