/*
 * Provides the app-wide SwitchDatabase for Hilt and moves data from an old encrypted file to a new
 * one under a random passphrase. providesDatabase first calls migrateDatabaseIfNeeded, then reads
 * the stored passphrase from EncryptedPreferences to choose which file and key to open. The copy
 * reads rows through 21 DAOs, closes the old file, writes them into a freshly created new file,
 * and stores the passphrase last. That stored value is therefore the single signal that the new
 * file is complete. Every builder shares the same migration chain.
 */
package com.alvoria.core_storage.di

import android.app.Application
import androidx.room.Room
import androidx.room.migration.Migration
import com.alvoria.core_domain.domain.preferences.EncryptedPreferences
import com.alvoria.core_domain.domain.repository.Logger
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.core_storage.migrations.Migration10To11
import com.alvoria.core_storage.migrations.Migration11To12
import com.alvoria.core_storage.migrations.Migration12To13
import com.alvoria.core_storage.migrations.Migration13To14
import com.alvoria.core_storage.migrations.Migration14To15
import com.alvoria.core_storage.migrations.Migration15To16
import com.alvoria.core_storage.migrations.Migration16To17
import com.alvoria.core_storage.migrations.Migration17To18
import com.alvoria.core_storage.migrations.Migration18To19
import com.alvoria.core_storage.migrations.Migration19To20
import com.alvoria.core_storage.migrations.Migration20To21
import com.alvoria.core_storage.migrations.Migration21To22
import com.alvoria.core_storage.migrations.Migration22To23
import com.alvoria.core_storage.migrations.Migration23To24
import com.alvoria.core_storage.migrations.Migration24To25
import com.alvoria.core_storage.migrations.Migration25To26
import com.alvoria.core_storage.migrations.Migration26To27
import com.alvoria.core_storage.migrations.Migration27To28
import com.alvoria.core_storage.migrations.Migration28To29
import com.alvoria.core_storage.migrations.Migration29To30
import com.alvoria.core_storage.migrations.Migration2To3
import com.alvoria.core_storage.migrations.Migration30To31
import com.alvoria.core_storage.migrations.Migration31To32
import com.alvoria.core_storage.migrations.Migration32To33
import com.alvoria.core_storage.migrations.Migration33To34
import com.alvoria.core_storage.migrations.Migration34To35
import com.alvoria.core_storage.migrations.Migration35To36
import com.alvoria.core_storage.migrations.Migration36To37
import com.alvoria.core_storage.migrations.Migration37To38
import com.alvoria.core_storage.migrations.Migration3To4
import com.alvoria.core_storage.migrations.Migration4To5
import com.alvoria.core_storage.migrations.Migration5To6
import com.alvoria.core_storage.migrations.Migration6To7
import com.alvoria.core_storage.migrations.Migration7To8
import com.alvoria.core_storage.migrations.Migration8To9
import com.alvoria.core_storage.migrations.Migration9To10
import com.commonsware.cwac.saferoom.SafeHelperFactory
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import java.util.UUID
import javax.inject.Singleton
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

@Module
@InstallIn(SingletonComponent::class)
object CoreStorageModule {

    /**
     * File opened with the passphrase held in EncryptedPreferences once one has been stored.
     */
    private const val DATABASE_NAME = "alvoria_database"
    /**
     * File opened with the key from deprecatedDatabasePassphrase, used only while no passphrase is
     * stored.
     */
    private const val OLD_DATABASE_NAME = "induction_database"

    @Provides
    @Singleton
    fun providesDatabase(
        app: Application,
        encryptedPrefs: EncryptedPreferences,
        logger: Logger): SwitchDatabase {
        // Loads the SQLCipher native library before any SQLCipher database is opened, both by the
        // copy below and by the returned builders.
        System.loadLibrary("sqlcipher")
        // Must run before the passphrase is read on the next line, since it may store one; after a
        // fresh install or a completed copy the read below sees the new value.
        migrateDatabaseIfNeeded(encryptedPrefs, app, logger)

        val passphrase = encryptedPrefs.databasePassphrase()
        // isNullOrBlank is true for null, empty and whitespace-only values, so all of them lead to
        // the old file.
        return if (passphrase.isNullOrBlank()) {
            // The passphrase is only still unset when re-keying in `migrateDatabaseIfNeeded` failed,
            // so the old database is kept with the deprecated passphrase.
            val factory = SafeHelperFactory(deprecatedDatabasePassphrase())

            Room.databaseBuilder(app, SwitchDatabase::class.java, OLD_DATABASE_NAME)
                .allowMainThreadQueries()
                .addMigrations(*databaseMigrations(app))
                .openHelperFactory(factory)
                .build()
        } else {
            // Passphrase has been set. Use it.
            val factory2 = SupportFactory(SQLiteDatabase.getBytes(passphrase.toCharArray()))
            // Both this factory and the one in the copy derive the key with
            // SQLiteDatabase.getBytes from the same stored string, so the file written there opens
            // here; changing one conversion without the other leaves the file unreadable.
            Room.databaseBuilder(app, SwitchDatabase::class.java, DATABASE_NAME)
                .allowMainThreadQueries()
                .addMigrations(*databaseMigrations(app))
                .openHelperFactory(factory2)
                .build()
        }
    }

    /**
     * The database has been moved to another file with another file name but we need 1 place to
     * store the passphrase so we use the deprecated passphrase to open the old database and we set
     * it to [EncryptedPreferences.setDatabasePassphrase] afterwards so that the passphrase is set in
     * secure shared preferences and is retrieved back in [EncryptedPreferences.databasePassphrase]. And those
     * data are migrated into the new database.
     *
     * This will not be triggered again afterwards as it will check that the new passphrase
     * was set; if there is no old database a new random passphrase is set.
     */
    private fun migrateDatabaseIfNeeded(encryptedPrefs: EncryptedPreferences, app: Application, logger: Logger) {
        // Any non-blank stored passphrase ends this step for good.
        val passphrase = encryptedPrefs.databasePassphrase()
        if (!passphrase.isNullOrBlank()) {
            return
        }

        // With no old file there is nothing to copy, so providesDatabase creates the new file with
        // this random UUID string on its first query.
        if (!app.getDatabasePath(OLD_DATABASE_NAME).exists()) {
            // Fresh install. No new passphrase yet cause old database doesn't exist.
            encryptedPrefs.setDatabasePassphrase(UUID.randomUUID().toString())
            return
        }

        // Any exception from opening, migrating, reading or writing is caught below. The
        // passphrase then stays unset, so the old file stays in use and this whole step runs again
        // on the next process start.
        try {
            val oldDatabaseFactory = SafeHelperFactory(deprecatedDatabasePassphrase())
            // build does not open the file; the first getAllSync below opens it with the
            // deprecated key and runs any pending steps from databaseMigrations, so rows are read
            // at version 38.
            val db = Room.databaseBuilder(app, SwitchDatabase::class.java, OLD_DATABASE_NAME)
                .allowMainThreadQueries()
                .addMigrations(*databaseMigrations(app))
                .openHelperFactory(oldDatabaseFactory)
                .build()

            // Every list stays in memory until the inserts finish. Only these 21 DAOs are read;
            // the tables of the others, such as experiments, messaging, surveys and admin
            // requests, start empty in the new file.
            val userEntities = db.userDao.getAllSync()
            val favouriteHospitalEntities = db.favouriteHospitalDao.getAllSync()
            val organisationEntities = db.organisationDao.getAllSync()
            val adminedOrganisationEntities = db.adminedOrganisationDao.getAllSync()
            val numberEntities = db.numberDao.getAllSync()
            val numberTagEntities = db.numberTagDao.getAllSync()
            val favouriteNumberEntities = db.favouriteNumberDao.getAllSync()
            val emailEntities = db.emailDao.getAllSync()
            val localSettingEntities = db.localSettingDao.getAllSync()
            val securityDiscoveryEntities = db.securityDao.getAllSync()
            val supportedVersionEntities = db.supportedVersionDao.getAllSync()
            val whitelistedDomainEntities = db.whitelistedDomainDao.getAllSync()
            val gpContactEntities = db.gpContactDao.getAllSync()
            val gpAddressEntities = db.gpAddressDao.getAllSync()
            val recentItemEntities = db.recentItemDao.getAllSync()
            val alvoriaUserEntities = db.alvoriaUserDao.getAllSync()
            val alvoriaUserOrganisationEntities = db.alvoriaUserOrganisationDao.getAllSync()
            val alvoriaOrganisationFeatureEntities =
                db.alvoriaOrganisationFeatureDao.getAllSync()
            val twoFactorCredentialsEntities = db.twoFactorCredentialsDao.getAllSync()
            val onboardingEntities = db.onboardingDao.getAllSync()
            val workspaceClassificationEntities = db.workspaceClassificationDao.getAllSync()

            db.close() // Need to close first before creating a new one soon.

            // Storing the new passphrase in [EncryptedPreferences]
            val newPassphrase = UUID.randomUUID().toString()
            val newDatabaseFactory = SupportFactory(SQLiteDatabase.getBytes(newPassphrase.toCharArray()))
            // A file left by an earlier unfinished copy is keyed with a passphrase that was never
            // stored, so it is removed before the copy starts again.
            app.deleteDatabase(DATABASE_NAME)
            // deleteDatabase above guarantees a fresh file, so Room creates every table directly
            // at version 38 on the first insert and runs no migration.
            val newDb = Room.databaseBuilder(app, SwitchDatabase::class.java, DATABASE_NAME)
                .allowMainThreadQueries()
                .addMigrations(*databaseMigrations(app))
                .openHelperFactory(newDatabaseFactory)
                .build()

            // If any insert throws, newPassphrase is never stored; the partly filled file is
            // deleted by deleteDatabase on the next attempt.
            newDb.userDao.insertAllSync(userEntities)
            newDb.alvoriaUserDao.insertAllSync(alvoriaUserEntities)
            newDb.alvoriaUserOrganisationDao.insertAllSync(alvoriaUserOrganisationEntities)
            newDb.alvoriaOrganisationFeatureDao.insertAllSync(alvoriaOrganisationFeatureEntities)
            newDb.twoFactorCredentialsDao.insertAllSync(twoFactorCredentialsEntities)
            newDb.onboardingDao.insertAllSync(onboardingEntities)
            newDb.workspaceClassificationDao.insertAllSync(workspaceClassificationEntities)
            newDb.favouriteHospitalDao.insertAllSync(favouriteHospitalEntities)
            newDb.organisationDao.insertAllSync(organisationEntities)
            newDb.adminedOrganisationDao.insertAllSync(adminedOrganisationEntities)
            newDb.numberDao.insertAllSync(numberEntities)
            newDb.numberTagDao.insertAllSync(numberTagEntities)
            newDb.favouriteNumberDao.insertAllSync(favouriteNumberEntities)
            newDb.emailDao.insertAllSync(emailEntities)
            newDb.localSettingDao.insertAllSync(localSettingEntities)
            newDb.securityDao.insertAllSync(securityDiscoveryEntities)
            newDb.supportedVersionDao.insertAllSync(supportedVersionEntities)
            newDb.whitelistedDomainDao.insertAllSync(whitelistedDomainEntities)
            newDb.gpContactDao.insertAllSync(gpContactEntities)
            newDb.gpAddressDao.insertAllSync(gpAddressEntities)
            newDb.recentItemDao.insertAllSync(recentItemEntities)
            // Closed before the passphrase is stored, so the instance providesDatabase builds is
            // the only one holding this file open.
            newDb.close()
            // The passphrase is stored only after every row is copied. From this point the caller
            // opens the new file.
            encryptedPrefs.setDatabasePassphrase(newPassphrase)
        } catch (exception: Exception) {
            // Only the message is logged; the method returns normally, and providesDatabase falls
            // back to the old file.
            logger.exception("Failed to re key Room database: ${exception.message}")
        }
    }

    /**
     * Room chains these by their start and end versions, applying each step in turn from a file's
     * stored version up to 38; the chain begins at version 2. A new schema version needs its
     * Migration appended here and SwitchDatabase's version raised to match.
     */
    private fun databaseMigrations(app: Application): Array<Migration> = arrayOf(
        Migration2To3(),
        Migration3To4(),
        Migration4To5(),
        Migration5To6(),
        Migration6To7(),
        Migration7To8(),
        Migration8To9(),
        Migration9To10(),
        Migration10To11(),
        Migration11To12(),
        Migration12To13(),
        Migration13To14(),
        Migration14To15(),
        Migration15To16(),
        Migration16To17(),
        Migration17To18(),
        Migration18To19(),
        Migration19To20(),
        Migration20To21(),
        Migration21To22(),
        Migration22To23(),
        Migration23To24(),
        Migration24To25(),
        Migration25To26(),
        Migration26To27(app),
        Migration27To28(),
        Migration28To29(),
        Migration29To30(),
        Migration30To31(),
        Migration31To32(),
        Migration32To33(),
        Migration33To34(),
        Migration34To35(),
        Migration35To36(),
        Migration36To37(),
        Migration37To38()
    )

    /**
     * Rebuilt on each call from two fixed strings, the first reversed, and returned as a new
     * CharArray. The fallback open in providesDatabase and the copy's open of the old file both
     * depend on it giving the same characters, so changing either string makes the old file
     * unreadable.
     */
    private fun deprecatedDatabasePassphrase(): CharArray {
        val deprecatedSubstring1 = "InductionSwitch.db"
        val deprecatedSubString2 = "DEPRECATED_PASSPHRASE_SUFFIX_PLACEHOLDER"
        return "${deprecatedSubstring1.reversed()}${deprecatedSubString2}".toCharArray()
    }
}
