/*
 * Upgrades the schema from version 16 to 17. It rewrites differently cased number type labels to
 * one lowercase form in numbers, favourite_numbers, private_numbers and recent_item, then creates
 * the analytic_event and analytic_property tables. Every statement sits in one try block, so the
 * first one that throws skips all later ones, and the error is passed to logErrors instead of
 * being rethrown.
 */
package com.alvoria.core_storage.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration16To17 : BaseMigration(16, 17) {

    override fun migrate(db: SupportSQLiteDatabase) {
        try {
            db.execSQL("UPDATE numbers SET numberType = 'extension' WHERE numberType = 'EXTENSION' OR numberType = 'Extension'")
            db.execSQL("UPDATE favourite_numbers SET numberType = 'extension' WHERE numberType = 'EXTENSION' OR numberType = 'Extension'")
            db.execSQL("UPDATE private_numbers SET numberType = 'extension' WHERE numberType = 'EXTENSION' OR numberType = 'Extension'")
            db.execSQL("UPDATE numbers SET numberType = 'bleep' WHERE numberType = 'BLEEP' OR numberType = 'Bleep'")
            db.execSQL("UPDATE favourite_numbers SET numberType = 'bleep' WHERE numberType = 'BLEEP' OR numberType = 'Bleep'")
            db.execSQL("UPDATE private_numbers SET numberType = 'bleep' WHERE numberType = 'BLEEP' OR numberType = 'Bleep'")
            // SQLite's = compares text case-sensitively by default, so only the listed spellings
            // change: 'Phone Number' becomes 'phone_number', while 'PHONE NUMBER' is left as it
            // is.
            db.execSQL("UPDATE numbers SET numberType = 'phone_number' WHERE numberType = 'phone number' OR numberType = 'Phone Number'")
            db.execSQL("UPDATE favourite_numbers SET numberType = 'phone_number' WHERE numberType = 'phone number' OR numberType = 'Phone Number'")
            db.execSQL("UPDATE private_numbers SET numberType = 'phone_number' WHERE numberType = 'phone number' OR numberType = 'Phone Number'")
            db.execSQL("UPDATE recent_item SET subType = 'extension' WHERE subType = 'EXTENSION' OR subType = 'Extension'")
            db.execSQL("UPDATE recent_item SET subType = 'bleep' WHERE subType = 'BLEEP' OR subType = 'Bleep'")
            db.execSQL("UPDATE recent_item SET subType = 'phone_number' WHERE subType = 'phone number' OR subType = 'Phone Number'")
            db.execSQL("CREATE TABLE IF NOT EXISTS `analytic_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventName` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `analytic_property` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventId` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL)")
        } catch (e: Exception) {
            // The list holds only the single caught exception, because the first failure ends the
            // try block.
            val errors = mutableListOf<Exception>()
            errors.add(e)
            logErrors(errors.map { it.localizedMessage }, db)
        }
    }
}
