package com.alvoria.survey_data

import android.app.Application
import androidx.room.Room
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.survey_data.di.SurveyDataModule
import com.alvoria.survey_domain.model.SurveyType
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyLaunchCountTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SwitchDatabase::class.java)
        .allowMainThreadQueries().build()
    private val repository = SurveyDataModule.provideSurveyRepository(db)
    private val type = SurveyType.APP_SATISFACTION

    @After
    fun close() = db.close()

    /** Moves the stored increment date back, as if the next launch came after the ten-minute gap. */
    private fun laterLaunch() = runBlocking {
        val row = db.surveyDao.survey(type.key)!!
        db.surveyDao.insert(row.copy(lastIncrementDate = Date(0)))
        repository.checkSurveysAndIncrementCounts()
    }

    @Test
    fun `a launch counts once per ten minutes and the survey shows after the threshold`() = runBlocking {
        assertNull(repository.checkSurveysAndIncrementCounts())
        assertNull(repository.checkSurveysAndIncrementCounts())
        assertEquals(1, db.surveyDao.survey(type.key)!!.launchCount)
        assertNull(laterLaunch())
        assertNull(laterLaunch())
        val survey = laterLaunch()!!
        assertEquals(type, survey.type)
        assertEquals(4, survey.launchCount)
    }

    @Test
    fun `a shown survey waits for the next threshold and a completed one stops counting`() = runBlocking {
        repository.checkSurveysAndIncrementCounts()
        repeat(3) { laterLaunch() }
        repository.incrementShownCount(type)
        waitUntil { db.surveyDao.survey(type.key)?.shownCount == 1 }
        assertNull(laterLaunch())
        repository.surveyCompleted(type)
        waitUntil { db.surveyDao.survey(type.key)?.completed == true }
        assertNull(laterLaunch())
        assertEquals(5, db.surveyDao.survey(type.key)!!.launchCount)
    }

    private suspend fun waitUntil(done: suspend () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }
}
