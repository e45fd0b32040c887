/*
 * Moves the schema from version 24 to 25: drops a fixed list of tables, then rebuilds
 * current_induction_user and current_switch_user under new schemas while carrying their rows
 * across. Each rebuild runs in the same order: rename the old table to a _24_25 name, create the
 * _new_schema table, copy rows one at a time through a cursor into ContentValues, drop the renamed
 * table, and rename the new one into the original name. An exception while copying a table is
 * caught and kept in errors instead of ending the migration, and the steps after it still run.
 * Once both tables are handled, the collected messages are passed to logErrors with db.
 */
package com.alvoria.core_storage.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration24To25 : BaseMigration(
    startVersion = 24,
    endVersion = 25
) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // Drop removed tables
        db.execSQL("DROP TABLE `news_post`;")
        db.execSQL("DROP TABLE `switchbot_chat`;")
        db.execSQL("DROP TABLE `chats`;")
        db.execSQL("DROP TABLE `chat_users`;")
        db.execSQL("DROP TABLE `link_chat_users`;")
        db.execSQL("DROP TABLE `decrypt_keys`;")
        db.execSQL("DROP TABLE `switchbot_user`;")
        db.execSQL("DROP TABLE `bot_message_statuses`;")
        db.execSQL("DROP TABLE `switchbot_message`;")
        db.execSQL("DROP TABLE `messages`;")
        db.execSQL("DROP TABLE `message_statuses`;")
        db.execSQL("DROP TABLE `message_status_jobs`;")
        db.execSQL("DROP TABLE `attachment_info`;")
        db.execSQL("DROP TABLE `messaging_config`;")
        db.execSQL("DROP TABLE `hospital_roles`;")
        db.execSQL("DROP TABLE `notifications`;")
        db.execSQL("DROP TABLE `prekeys`;")
        db.execSQL("DROP TABLE `public_identity_keys`;")
        db.execSQL("DROP TABLE `senders`;")
        db.execSQL("DROP TABLE `sessions`;")
        db.execSQL("DROP TABLE `signed_prekeys`;")
        db.execSQL("DROP TABLE `survey`;")

        // Migrate current_induction_user to the new schema
        val errors = arrayListOf<Exception>()
        // Renaming first frees the current_induction_user name for the new table at the end, while
        // the old rows stay readable for the copy.
        db.execSQL("ALTER TABLE current_induction_user RENAME TO `current_induction_user_24_25`;")
        // The copy below never sets pecrAccepted, so that nullable column is NULL in every
        // migrated row.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `current_induction_user_new_schema` (`localId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `hospitalId` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `email` TEXT NOT NULL, `rank` TEXT NOT NULL, `role` TEXT NOT NULL, `confirmedAt` INTEGER, `deleted` INTEGER NOT NULL, `gmcNumber` TEXT, `jobTitle` TEXT, `emailApprovedForMessaging` INTEGER NOT NULL, `canEnableMessaging` INTEGER NOT NULL, `hasEnabledMessaging` INTEGER NOT NULL, `messagingAccessRevoked` INTEGER NOT NULL, `hasValidMessagingEmail` INTEGER NOT NULL, `hasValidMobilePhoneNumber` INTEGER NOT NULL, `enhancedSearch` INTEGER NOT NULL, `pbrn` TEXT, `pbrnType` TEXT, `pbrnState` TEXT, `previousGmcNumber` TEXT, `bannedFromMessaging` INTEGER NOT NULL, `mixpanelId` TEXT, `newsletterAccepted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `primaryOrganisationId` TEXT, `dataCollectionConsent` INTEGER, `grade` TEXT, `pecrAccepted` INTEGER, PRIMARY KEY(`localId`))",
        )
        // An exception from the query or from any row lands in errors; rows inserted before it
        // stay in the new table.
        try {
            // use closes the cursor even when the loop throws.
            db.query("SELECT * FROM current_induction_user_24_25").use { cursor ->
                if (cursor.moveToFirst()) {
                    // moveToFirst returns false on an empty table, so the loop is skipped and the
                    // new table stays empty; otherwise each pass copies one row until isAfterLast.
                    while (!cursor.isAfterLast) {
                        val contentValues = ContentValues()
                        // Required columns are read without a getColumnIndex check, unlike the
                        // optional ones below, which are copied only when the old table has them.
                        contentValues.put("localId", cursor.getLong(cursor.getColumnIndex("localId")))
                        contentValues.put("id", cursor.getLong(cursor.getColumnIndex("id")))
                        contentValues.put("hospitalId", cursor.getLong(cursor.getColumnIndex("hospitalId")))
                        contentValues.put("firstName", cursor.getString(cursor.getColumnIndex("firstName")))
                        contentValues.put("lastName", cursor.getString(cursor.getColumnIndex("lastName")))
                        contentValues.put("fullName", cursor.getString(cursor.getColumnIndex("fullName")))
                        contentValues.put("email", cursor.getString(cursor.getColumnIndex("email")))
                        contentValues.put("rank", cursor.getString(cursor.getColumnIndex("rank")))
                        contentValues.put("role", cursor.getString(cursor.getColumnIndex("role")))
                        // Besides the presence check, a NULL confirmedAt is skipped, so the column
                        // stays NULL instead of taking whatever getLong returns for a NULL field.
                        if (cursor.getColumnIndex("confirmedAt") > -1 && !cursor.isNull(cursor.getColumnIndex("confirmedAt"))) {
                            contentValues.put("confirmedAt", cursor.getLong(cursor.getColumnIndex("confirmedAt")))
                        }
                        contentValues.put("deleted", cursor.getInt(cursor.getColumnIndex("deleted")))
                        // When the old table lacks an optional column, its key is left out of
                        // contentValues and the new nullable column becomes NULL.
                        if (cursor.getColumnIndex("gmcNumber") > -1) {
                            contentValues.put("gmcNumber", cursor.getString(cursor.getColumnIndex("gmcNumber")))
                        }
                        if (cursor.getColumnIndex("jobTitle") > -1) {
                            contentValues.put("jobTitle", cursor.getString(cursor.getColumnIndex("jobTitle")))
                        }
                        contentValues.put(
                            "emailApprovedForMessaging",
                            cursor.getInt(cursor.getColumnIndex("emailApprovedForMessaging")),
                        )
                        contentValues.put("canEnableMessaging", cursor.getInt(cursor.getColumnIndex("canEnableMessaging")))
                        contentValues.put("hasEnabledMessaging", cursor.getInt(cursor.getColumnIndex("hasEnabledMessaging")))
                        contentValues.put(
                            "messagingAccessRevoked",
                            cursor.getInt(cursor.getColumnIndex("messagingAccessRevoked")),
                        )
                        contentValues.put(
                            "hasValidMessagingEmail",
                            cursor.getInt(cursor.getColumnIndex("hasValidMessagingEmail")),
                        )
                        contentValues.put("hasValidMobilePhoneNumber", cursor.getInt(cursor.getColumnIndex("hasValidMobilePhoneNumber")))
                        contentValues.put("enhancedSearch", cursor.getInt(cursor.getColumnIndex("enhancedSearch")))
                        if (cursor.getColumnIndex("pbrn") > -1) {
                            contentValues.put("pbrn", cursor.getString(cursor.getColumnIndex("pbrn")))
                        }
                        if (cursor.getColumnIndex("pbrnType") > -1) {
                            contentValues.put("pbrnType", cursor.getString(cursor.getColumnIndex("pbrnType")))
                        }
                        if (cursor.getColumnIndex("pbrnState") > -1) {
                            contentValues.put("pbrnState", cursor.getString(cursor.getColumnIndex("pbrnState")))
                        }
                        if (cursor.getColumnIndex("previousGmcNumber") > -1) {
                            contentValues.put(
                                "previousGmcNumber",
                                cursor.getString(cursor.getColumnIndex("previousGmcNumber")),
                            )
                        }
                        contentValues.put("bannedFromMessaging", cursor.getInt(cursor.getColumnIndex("bannedFromMessaging")))
                        if (cursor.getColumnIndex("mixpanelId") > -1) {
                            contentValues.put("mixpanelId", cursor.getString(cursor.getColumnIndex("mixpanelId")))
                        }
                        contentValues.put("newsletterAccepted", cursor.getInt(cursor.getColumnIndex("newsletterAccepted")))
                        contentValues.put("createdAt", cursor.getLong(cursor.getColumnIndex("createdAt")))
                        if (cursor.getColumnIndex("primaryOrganisationId") > -1) {
                            contentValues.put(
                                "primaryOrganisationId",
                                cursor.getString(cursor.getColumnIndex("primaryOrganisationId")),
                            )
                        }
                        // As with confirmedAt, a NULL dataCollectionConsent is skipped so the
                        // nullable column stays NULL rather than holding an integer read from
                        // NULL.
                        if (cursor.getColumnIndex("dataCollectionConsent") > -1 && !cursor.isNull(cursor.getColumnIndex("dataCollectionConsent"))) {
                            contentValues.put("dataCollectionConsent", cursor.getInt(cursor.getColumnIndex("dataCollectionConsent")))
                        }
                        if (cursor.getColumnIndex("grade") > -1) {
                            contentValues.put("grade", cursor.getString(cursor.getColumnIndex("grade")))
                        }
                        // CONFLICT_REPLACE makes a later row with the same localId overwrite the
                        // earlier one, so two old rows with localId 5 leave one row holding the
                        // last values read.
                        db.insert("current_induction_user_new_schema", SQLiteDatabase.CONFLICT_REPLACE, contentValues)
                        // Without this call isAfterLast never becomes true and the loop repeats
                        // the same row forever.
                        cursor.moveToNext()
                    }
                }
            }
        } catch (e: Exception) {
            // Only the exception is kept; the loop does not resume, so rows after the failing one
            // are not copied.
            errors.add(e)
        }
        // Runs whether or not the copy finished, removing the old rows before the new table takes
        // the original name.
        db.execSQL("DROP TABLE `current_induction_user_24_25`;")
        db.execSQL("ALTER TABLE current_induction_user_new_schema RENAME TO `current_induction_user`;")

        // Migrate current_switch_user to the new schema
        db.execSQL("ALTER TABLE current_switch_user RENAME TO `current_switch_user_24_25`;")
        // The new schema uses camelCase names, while the old table is read by first_name,
        // last_name and job_title, so the copy maps each of those to its new column.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `current_switch_user_new_schema` (`id` INTEGER NOT NULL, `salutation` TEXT, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `speciality` TEXT, `jobTitle` TEXT, PRIMARY KEY(`id`))",
        )
        try {
            db.query("SELECT * FROM current_switch_user_24_25").use { cursor ->
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast) {
                        val contentValues = ContentValues()
                        // id becomes the primary key, and CONFLICT_REPLACE below keeps one row per
                        // id.
                        contentValues.put("id", cursor.getLong(cursor.getColumnIndex("id")))
                        if (cursor.getColumnIndex("salutation") > -1) {
                            contentValues.put("salutation", cursor.getString(cursor.getColumnIndex("salutation")))
                        }
                        // firstName and lastName are NOT NULL with no default, so a NULL
                        // first_name or last_name makes the insert throw, ending this copy through
                        // the catch below.
                        contentValues.put("firstName", cursor.getString(cursor.getColumnIndex("first_name")))
                        contentValues.put("lastName", cursor.getString(cursor.getColumnIndex("last_name")))
                        if (cursor.getColumnIndex("speciality") > -1) {
                            contentValues.put("speciality", cursor.getString(cursor.getColumnIndex("speciality")))
                        }
                        if (cursor.getColumnIndex("job_title") > -1) {
                            contentValues.put("jobTitle", cursor.getString(cursor.getColumnIndex("job_title")))
                        }
                        db.insert("current_switch_user_new_schema", SQLiteDatabase.CONFLICT_REPLACE, contentValues)
                        cursor.moveToNext()
                    }
                }
            }
        } catch (e: Exception) {
            errors.add(e)
        }
        db.execSQL("DROP TABLE `current_switch_user_24_25`;")
        db.execSQL("ALTER TABLE current_switch_user_new_schema RENAME TO `current_switch_user`;")
        // errors holds failures from both copies and is reported only after both tables are back
        // under their original names.
        logErrors(errors.map { it.localizedMessage }, db)
    }
}
