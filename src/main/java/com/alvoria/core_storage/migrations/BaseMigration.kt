/*
 * Provides an abstract Room Migration base whose helper reads the data collection consent of the
 * first current_induction_user row before it walks a list of migration error messages.
 */
package com.alvoria.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class BaseMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    fun logErrors(
        errors: List<String>,
        database: SupportSQLiteDatabase
    ) {
        // An empty list returns at once without querying the database.
        if (errors.isNotEmpty()) {
            try {
                database.query("SELECT * FROM current_induction_user").use { cursor ->
                    var hasConsent: Boolean? = null
                    if (cursor.moveToFirst()) {
                        val consentIndex = cursor.getColumnIndex(InductionSchema.DATA_CONSENT)
                        // NULL maps to null and so to false, since only the stored value 1 counts
                        // as consent; with no rows at all hasConsent stays null.
                        val consent = if (cursor.isNull(consentIndex)) null else cursor.getInt(consentIndex)
                        hasConsent = (consent == 1)
                    }
                    if (hasConsent == true) {
                        errors.forEach {
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
private object InductionSchema {
    const val DATA_CONSENT = "dataCollectionConsent"
}
