/*
 * Copies the selected site out of the sites table into the "SystemPrefs" shared preferences, along
 * with the existing walkthrough string flag stored as a boolean, then drops a fixed list of
 * obsolete tables. current_induction_user and security are each rebuilt by renaming the old table,
 * creating the new schema, copying rows across and renaming the new table into place, and the
 * email of the last copied user is added to security under the key "email". Eight new tables are
 * then created. Errors from the guarded row reads are collected and handed to logErrors at the
 * end, while the unguarded DDL statements throw straight out of migrate.
 */
package com.alvoria.core_storage.migrations

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Moves the selected site into shared preferences, drops obsolete tables,
 * migrates the induction user and security tables and creates the new tables
 */
class Migration26To27(@ApplicationContext val context: Context) :
    BaseMigration(
        startVersion = 26,
        endVersion = 27,
    ) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Exceptions caught by the try blocks are stored here instead of aborting, so the table
        // drops and rebuilds still run; they reach logErrors only on the last line.
        val errors = mutableListOf<Exception>()

        // SharedPreferences - 'System Preferences'
        val sharedPreferences = context.getSharedPreferences("SystemPrefs", Context.MODE_PRIVATE)

        // Selected site to SharedPreferences
        var siteId = ""
        // These defaults survive when no site is selected, a column is absent or the read throws,
        // so the preferences below are still written, with empty strings and false in those cases.
        var siteName = ""
        var authUrl = ""
        var geoLocationEnabled = false
        var siteCountry = ""

        try {
            // Only the first row with selected = 1 is read; getColumnIndex gives -1 for an absent
            // column, which is why every read is guarded, and a null text value falls back to an
            // empty string.
            db.query("SELECT * FROM sites WHERE selected = 1").use { site ->
                if (site.moveToFirst()) {
                    // ID
                    if (site.getColumnIndex("id") > -1) {
                        siteId = site.getString(site.getColumnIndex("id")) ?: ""
                    }
                } else {
                    // With no selected site the induction user rows are deleted, ignoring any
                    // error from the delete, and return@use leaves just the use block, so the
                    // migration carries on with every site value at its default.
                    try {
                        db.execSQL("DELETE FROM current_induction_user")
                    } catch (e: Exception) { }
                    return@use
                }

                // Name
                if (site.getColumnIndex("name") > -1) {
                    siteName = site.getString(site.getColumnIndex("name")) ?: ""
                }

                // Auth URL
                if (site.getColumnIndex("authUrl") > -1) {
                    authUrl = site.getString(site.getColumnIndex("authUrl")) ?: ""
                }

                // Geo location enabled
                geoLocationEnabled = site.getColumnIndex("geoLocationEnabled") > -1 &&
                    site.getInt(site.getColumnIndex("geoLocationEnabled")) == 1

                // Country
                if (site.getColumnIndex("countryCode") > -1) {
                    siteCountry = site.getString(site.getColumnIndex("countryCode")) ?: ""
                }
            }
        } catch (e: Exception) {
            // A failure part way through keeps the values read before it: if the id was read and
            // the name read then threw, site_id is saved while site_name stays empty. The
            // induction user rows are cleared as in the no-site case.
            errors += e

            try {
                db.execSQL("DELETE FROM current_induction_user")
            } catch (e: Exception) { }
        }

        // Walk through
        val walkThrough = sharedPreferences.getString("walkthrough", null) == "true"

        // Save all in shared preferences
        sharedPreferences.edit()
            .putString("site_name", siteName)
            .putString("site_id", siteId)
            .putString("ind_Auth", authUrl)
            .putBoolean("site_geo_location_enabled", geoLocationEnabled)
            .putString("site_country", siteCountry)
            .putBoolean("walkthrough_new", walkThrough)
            .apply()

        // sites is dropped only after its values were copied out above; IF EXISTS lets each drop
        // pass when the table is already missing.
        db.execSQL("DROP TABLE IF EXISTS `apis`")
        db.execSQL("DROP TABLE IF EXISTS `available_locales`")
        db.execSQL("DROP TABLE IF EXISTS `available_pbrns`")
        db.execSQL("DROP TABLE IF EXISTS `phone_countries`")
        db.execSQL("DROP TABLE IF EXISTS `sites`")
        // Switch-related tables dropped
        db.execSQL("DROP TABLE IF EXISTS `switch_config`")
        db.execSQL("DROP TABLE IF EXISTS `current_switch_user`")
        db.execSQL("DROP TABLE IF EXISTS `device`")
        db.execSQL("DROP TABLE IF EXISTS `switch_supported_versions`")
        // Old table names
        db.execSQL("DROP TABLE IF EXISTS `codes`")
        db.execSQL("DROP TABLE IF EXISTS `hospital_users`")
        db.execSQL("DROP TABLE IF EXISTS `links`")
        db.execSQL("DROP TABLE IF EXISTS `private_numbers`")
        // EBMs
        db.execSQL("DROP TABLE IF EXISTS `guidelines`")
        db.execSQL("DROP TABLE IF EXISTS `guideline_folders`")
        db.execSQL("DROP TABLE IF EXISTS `guidelines_reviews`")
        db.execSQL("DROP TABLE IF EXISTS `link_guideline_reviewer`")
        db.execSQL("DROP TABLE IF EXISTS `link_guideline_reviews`")
        db.execSQL("DROP TABLE IF EXISTS `link_guideline_review_user`")
        // Locum
        db.execSQL("DROP TABLE IF EXISTS `locum`")
        // Analytics
        db.execSQL("DROP TABLE IF EXISTS `analytic_event`")
        db.execSQL("DROP TABLE IF EXISTS `analytic_property`")

        // MIGRATING TABLES

        // current induction user
        db.execSQL("ALTER TABLE current_induction_user RENAME TO `current_induction_user_26_27`;")
        // Same columns as before plus a nullable alvoriaId, which every copied row sets to an empty
        // string.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `current_induction_user_new_schema_26_27` (`localId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `hospitalId` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `email` TEXT NOT NULL, `rank` TEXT NOT NULL, `role` TEXT NOT NULL, `confirmedAt` INTEGER, `deleted` INTEGER NOT NULL, `mixpanelId` TEXT, `createdAt` INTEGER NOT NULL, `grade` TEXT, `pecrAccepted` INTEGER, `alvoriaId` TEXT, PRIMARY KEY(`localId`))",
        )

        // Overwritten after every copied row, so it ends as the email of the last row the cursor
        // visits, or empty if no row is copied; it feeds the security table below.
        var email = ""
        try {
            // SQLite's ALTER TABLE cannot change existing column definitions, so the table is
            // rebuilt by copying each old row into the new schema, one cursor row at a time.
            db.query("SELECT * FROM current_induction_user_26_27").use { users ->
                if (users.moveToFirst()) {
                    while (!users.isAfterLast) {
                        val values = ContentValues()
                        // Required columns are read without a presence check: if one is missing,
                        // getColumnIndex gives -1, the getter throws, the catch below records it,
                        // and rows inserted before that point remain while later rows are not
                        // copied.
                        values.put("localId", users.getLong(users.getColumnIndex("localId")))
                        values.put("id", users.getLong(users.getColumnIndex("id")))
                        values.put("hospitalId", users.getLong(users.getColumnIndex("hospitalId")))
                        values.put("firstName", users.getString(users.getColumnIndex("firstName")))
                        values.put("lastName", users.getString(users.getColumnIndex("lastName")))
                        values.put("fullName", users.getString(users.getColumnIndex("fullName")))
                        values.put("email", users.getString(users.getColumnIndex("email")))
                        values.put("rank", users.getString(users.getColumnIndex("rank")))
                        values.put("role", users.getString(users.getColumnIndex("role")))

                        // Optional numeric values are put only when the column exists and is not
                        // NULL, since a key left out of values is stored as NULL in the new table
                        // rather than whatever getLong returns for a NULL cell.
                        if (users.getColumnIndex("confirmedAt") > -1 && !users.isNull(users.getColumnIndex("confirmedAt"))) {
                            values.put("confirmedAt", users.getLong(users.getColumnIndex("confirmedAt")))
                        }

                        values.put("deleted", users.getInt(users.getColumnIndex("deleted")))

                        if (users.getColumnIndex("mixpanelId") > -1) {
                            values.put("mixpanelId", users.getString(users.getColumnIndex("mixpanelId")))
                        }

                        values.put("createdAt", users.getLong(users.getColumnIndex("createdAt")))

                        if (users.getColumnIndex("grade") > -1) {
                            values.put("grade", users.getString(users.getColumnIndex("grade")))
                        }

                        if (users.getColumnIndex("pecrAccepted") > -1 && !users.isNull(users.getColumnIndex("pecrAccepted"))) {
                            values.put("pecrAccepted", users.getInt(users.getColumnIndex("pecrAccepted")))
                        }

                        // Empty prop
                        values.put("alvoriaId", "")

                        // CONFLICT_REPLACE means a second row with the same localId overwrites the
                        // first rather than failing the copy.
                        db.insert("current_induction_user_new_schema_26_27", SQLiteDatabase.CONFLICT_REPLACE, values)

                        email = users.getString(users.getColumnIndex("email")) ?: ""
                        users.moveToNext()
                    }
                }
            }
        } catch (e: Exception) {
            // The old table is dropped below even after a failure here, so only rows inserted
            // before the exception are carried into current_induction_user.
            errors += e
        }
        // Neither statement is guarded, so a failure here throws out of migrate before the
        // collected errors are logged.
        db.execSQL("DROP TABLE `current_induction_user_26_27`;")
        db.execSQL("ALTER TABLE current_induction_user_new_schema_26_27 RENAME TO `current_induction_user`;")

        // security
        db.execSQL("ALTER TABLE security RENAME TO `security_26_27`;")
        // Same rebuild as above; key is the primary key, so each key keeps one row, and value may
        // be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `security_new_schema_26_27` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))")
        try {
            db.query("SELECT * FROM security_26_27").use { security ->
                if (security.moveToFirst()) {
                    while (!security.isAfterLast) {
                        val values = ContentValues()
                        // key and value are read with no column check, so a missing column throws
                        // into the catch below and the email entry is then skipped.
                        values.put("key", security.getString(security.getColumnIndex("key")))
                        values.put("value", security.getString(security.getColumnIndex("value")))

                        db.insert("security_new_schema_26_27", SQLiteDatabase.CONFLICT_REPLACE, values)

                        security.moveToNext()
                    }
                }

                // Adding the email from the current_induction_user table
                if (email.isNotBlank()) {
                    // Inserted after every old row with CONFLICT_REPLACE, so it replaces any
                    // existing "email" entry: an old row holding value A under "email" and a last
                    // user email of value B leave only value B. It runs inside the same use block,
                    // so a failed copy above skips it.
                    val values = ContentValues()
                    values.put("key", "email")
                    values.put("value", email)

                    db.insert("security_new_schema_26_27", SQLiteDatabase.CONFLICT_REPLACE, values)
                }
            }
        } catch (e: Exception) {
            // As with the user table, the old security table is still dropped, so rows not yet
            // copied are not carried over.
            errors += e
        }
        db.execSQL("DROP TABLE `security_26_27`;")
        db.execSQL("ALTER TABLE security_new_schema_26_27 RENAME TO `security`;")

        // Creating new tables
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `alvoria_user` (`id` TEXT NOT NULL, `isSecureEmail` INTEGER NOT NULL, `isLoggedIn` INTEGER NOT NULL, `isTrustedDevice` INTEGER NOT NULL, `analyticsUserIdentifier` TEXT NOT NULL, `email` TEXT NOT NULL, `fullName` TEXT NOT NULL, `lastActiveWorkspaceId` INTEGER, PRIMARY KEY(`id`))",
        )
        // IF NOT EXISTS leaves an existing table of the same name as it is, even if its columns
        // differ from this definition.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `alvoria_user_organisation` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `odsCode` TEXT NOT NULL, `defaultWorkspaceId` INTEGER, `userSpecialityRequired` INTEGER NOT NULL, `userId` TEXT NOT NULL, `isApprovedUser` INTEGER NOT NULL, `isAdminUser` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        )

        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `queued_message` (`localId` TEXT NOT NULL, `conversationId` INTEGER NOT NULL, `conversationLocalId` TEXT NOT NULL, `message` TEXT NOT NULL, `organisationId` INTEGER NOT NULL, `odsCode` TEXT NOT NULL, `dateSent` INTEGER NOT NULL, `patientNhsNumber` TEXT NOT NULL, `patientToken` TEXT NOT NULL, `patientName` TEXT NOT NULL, `patientDobDay` INTEGER NOT NULL, `patientDobMonth` INTEGER NOT NULL, `patientDobYear` INTEGER NOT NULL, PRIMARY KEY(`localId`))",
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `queued_message_attachment` (`id` TEXT NOT NULL, `messageId` TEXT NOT NULL, `localFilename` TEXT NOT NULL, `filename` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        )

        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `clinician_conversation` (`localId` TEXT NOT NULL, `conversationId` INTEGER NOT NULL, `urlId` TEXT NOT NULL, PRIMARY KEY(`localId`))",
        )

        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `clinician_message` (`id` TEXT NOT NULL, `localId` TEXT NOT NULL, `conversationId` INTEGER NOT NULL, `organisationId` INTEGER NOT NULL, `senderDisplayName` TEXT NOT NULL, `senderEmailAddress` TEXT NOT NULL, `message` TEXT NOT NULL, `previousMessage` TEXT NOT NULL, `dateSent` INTEGER, `dateRead` INTEGER, `failedToSend` INTEGER NOT NULL, `patientNhsNumber` TEXT NOT NULL, `patientName` TEXT NOT NULL, `patientDobDay` INTEGER NOT NULL, `patientDobMonth` INTEGER NOT NULL, `patientDobYear` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `clinician_message_attachment` (`localId` TEXT NOT NULL, `id` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `messageId` TEXT NOT NULL, `localFilename` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`localId`))",
        )

        // The composite key allows one enabled flag per feature name per organisation, e.g.
        // organisation 5 may hold both (5, a) and (5, b) but only one row for (5, a).
        db.execSQL("CREATE TABLE IF NOT EXISTS `alvoria_organisation_feature` (`organisationId` INTEGER NOT NULL, `name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`organisationId`, `name`))")

        // Only reached when every unguarded statement above succeeded; each collected exception is
        // passed as its localized message, which can be null.
        logErrors(errors.map { it.localizedMessage }, db)
    }
}
