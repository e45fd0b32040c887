/*
 * Runs DAO queries and one schema migration against real SQLite under Robolectric. The DAO tests
 * share an in-memory Room database built per test instance and closed after each test; they seed
 * rows through the DAOs, call the operation under test and read the result back through the same
 * DAOs. The migration test instead builds a bare version-26 database by hand and runs
 * Migration26To27 on it directly, outside Room.
 */
package com.alvoria.core_storage

import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.robolectric.RuntimeEnvironment
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.core_storage.entity.alvoria.messaging.UnreadMessageEntity
import com.alvoria.core_storage.entity.config.SecurityEntity
import com.alvoria.core_storage.entity.directory.NumberDataEntity
import com.alvoria.core_storage.entity.directory.NumberTagEntity
import com.alvoria.core_storage.migrations.Migration26To27
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric supplies the Android Context that Room needs, and the plain Application replaces the
 * app's own Application class for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SwitchDatabaseDaoTest {

    /**
     * JUnit builds a new instance for each test, so every test starts with an empty database.
     * Main-thread queries are allowed because non-suspending DAO calls such as getAllSync run on
     * the Robolectric test thread, which is the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SwitchDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    private fun number(id: Long, hospitalId: Long) =
        NumberDataEntity(id, hospitalId, "Ward $id", "ward", "", 0, 0, false, Date(1_000), Date(2_000), false)

    /**
     * The tag id joins both ids, so tag(2, 10) and tag(2, 11) get the distinct ids t210 and t211,
     * and both rows are kept.
     */
    private fun tag(numberId: Long, hospitalId: Long) = NumberTagEntity("t$numberId$hospitalId", numberId, "ward", 1, "icu", 0, hospitalId)

    @Test
    fun `a directory refresh drops the hospital's missing numbers and only their tags there`() = runBlocking {
        db.numberDao.insert(number(1, 10), number(2, 10))
        db.numberTagDao.insert(tag(1, 10), tag(2, 10), tag(2, 11))

        db.numberDao.insertAndDeleteMissing(10, listOf(number(1, 10)))

        val numbers = db.numberDao.numbers(10)
        assertEquals(listOf(1L), numbers.map { it.number.id })
        assertEquals(listOf("icu"), numbers.single().tags.map { it.tag })
        // The list is sorted because row order is not asserted. The (2, 11) tag survives, so tag
        // deletion is limited to the refreshed hospital.
        assertEquals(listOf(1L to 10L, 2L to 11L), db.numberTagDao.getAllSync().map { it.numberId to it.hospitalId }.sortedBy { it.first })
        // The refresh writes number 1 again, and its createdAt must still read Date(1_000).
        assertEquals(Date(1_000), db.numberDao.numberSync(1)?.number?.createdAt)
    }

    @Test
    fun `security rows are read by key and a user's rows survive clearing the others`() = runBlocking {
        db.securityDao.insertSecurity(SecurityEntity("auth_token", "abc", null))
        db.securityDao.insertSecurity(SecurityEntity("pin_u1", "1234", "u1"))
        db.securityDao.insertSecurity(SecurityEntity("pin_u2", "9876", "u2"))

        assertEquals("abc", db.securityDao.getSecurity("auth_token"))
        // pin_u1 belongs to u1 and is kept; pin_u2 belongs to u2 and is deleted.
        db.securityDao.clearNotWithUserId("u1")

        assertEquals("1234", db.securityDao.getSecurity("pin_u1"))
        assertNull(db.securityDao.getSecurity("pin_u2"))
    }

    @Test
    fun `unread messages are listed per user and marked notified by id`() = runBlocking {
        db.unreadMessageDao.insert(
            UnreadMessageEntity("m1", 5, "u1", 1, false, 0, "c1", 0),
            UnreadMessageEntity("m2", 5, "u2", 1, false, 0, "c2", 0),
        )

        db.unreadMessageDao.setMessagesAsNotified(listOf("m1"))

        assertEquals(listOf("m1" to true), db.unreadMessageDao.unreadMessages("u1").map { it.id to it.notified })
        assertEquals(listOf(false), db.unreadMessageDao.unreadMessages("u2").map { it.notified })
    }

    @Test
    fun `an upgrade from 26 leaves an unconfirmed user's confirmation and unanswered cookie consent empty`() {
        val app = RuntimeEnvironment.getApplication()
        // The version is 26 and both callbacks do nothing, so the schema is only the tables this
        // test creates below.
        val callback = object : SupportSQLiteOpenHelper.Callback(26) {
            override fun onCreate(db: SupportSQLiteDatabase) = Unit
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        // A null name makes the framework helper open an in-memory database.
        val old = FrameworkSQLiteOpenHelperFactory()
            .create(SupportSQLiteOpenHelper.Configuration.builder(app).name(null).callback(callback).build())
            .writableDatabase
        old.execSQL("CREATE TABLE sites (id TEXT, selected INTEGER)")
        old.execSQL("INSERT INTO sites VALUES ('uk', 1)")
        old.execSQL("CREATE TABLE current_induction_user (localId INTEGER PRIMARY KEY, id INTEGER, hospitalId INTEGER, firstName TEXT, lastName TEXT, fullName TEXT, email TEXT, rank TEXT, role TEXT, confirmedAt INTEGER, deleted INTEGER, createdAt INTEGER, pecrAccepted INTEGER)")
        old.execSQL("INSERT INTO current_induction_user VALUES (1, 7, 10, 'Alex', 'Pass', 'Alex Pass', 'alex@example.org', 'FY1', 'Doctor', NULL, 0, 1000, NULL)")
        old.execSQL("CREATE TABLE security (`key` TEXT PRIMARY KEY, value TEXT)")

        Migration26To27(app).migrate(old)

        old.query("SELECT confirmedAt, pecrAccepted FROM current_induction_user").use {
            assertTrue(it.moveToFirst())
            assertTrue(it.isNull(0))
            assertTrue(it.isNull(1))
        }
        // This database is not the Room one that close() shuts, so it is closed here.
        old.close()
    }
}
