/*
 * Runs GpAvailabilityUseCase against an in-test GPContactRepository whose two practiceAvailability
 * overloads return a canned result, and checks the availability type and display text the use case
 * derives. Status dates are built relative to the current clock, so each case is placed only by
 * its age in days.
 */
package com.alvoria.contact_gp_domain.use_case

import com.alvoria.contact_gp_domain.R
import com.alvoria.contact_gp_domain.model.GPContactAvailability
import com.alvoria.contact_gp_domain.model.GPContactAvailabilityType
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.gp_domain.model.GPContactPagingResult
import com.alvoria.gp_domain.model.GPPracticeInformation
import com.alvoria.gp_domain.model.GPPracticeUserOnlineStatus
import com.alvoria.gp_domain.repository.GPContactRepository
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GpAvailabilityUseCaseTest {

    private fun availability(result: Result<GPPracticeInformation>, cutOffDays: Int = 4): GPContactAvailability {
        // Only the practiceAvailability overloads serve data. The other members throw or do
        // nothing, so a use case that reached them would fail or be ignored.
        val repository = object : GPContactRepository {
            override suspend fun practiceAvailability(odsCode: String, organisationId: Long) = result
            override suspend fun practiceAvailability(id: Long, organisationId: Long) = result
            override suspend fun gpContact(odsCode: String): Result<GPContact> = TODO()
            override suspend fun gpContacts(longitude: Double?, latitude: Double?, searchQuery: String?): Result<GPContactPagingResult> = TODO()
            override suspend fun gpContacts(url: String): Result<GPContactPagingResult> = TODO()
            override fun saveRecentItem(gpContact: GPContact, hospitalId: Long, recentItemType: Int) = Unit
        }
        // The same result comes back whichever overload the use case picks, so the ODS code and
        // organisation 101 only need to be well-formed.
        return runBlocking { GpAvailabilityUseCase(repository)("A81001", 101, cutOffDays) }
    }

    /**
     * A last-seen status that lies days whole days plus seconds seconds before now; ago(0, 1) is
     * one second ago and ago(3) is three days ago.
     */
    private fun ago(days: Long, seconds: Long = 0) =
        GPPracticeUserOnlineStatus(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days) - seconds * 1000))

    private fun practice(vararg statuses: GPPracticeUserOnlineStatus, open: Boolean = true) =
        Result.success(GPPracticeInformation(statuses.toList(), open))

    @Test
    fun `members seen on the latest member's day are counted, and the text says how long ago`() {
        // Two members were seen today, so the count is 2. The member seen three days earlier is
        // not on the latest member's day and is left out.
        val today = availability(practice(ago(0, 1), ago(0, 2), ago(3)))
        assertEquals(GPContactAvailabilityType.ACTIVE, today.type)
        assertEquals(
            UIText.FormatString(R.string.practice_members_online_count_today, UIText.DynamicString("2")),
            today.displayText,
        )
        // When the only member was seen three days ago, the text switches to the days-ago string
        // with 3.
        val daysAgo = availability(practice(ago(3)))
        assertEquals(
            UIText.FormatString(R.string.practice_member_online_count_last_days, UIText.DynamicString("3")),
            daysAgo.displayText,
        )
    }

    @Test
    fun `a practice closed to replies is disabled, and no activity, old activity or a failed load is unknown`() {
        assertEquals(GPContactAvailabilityType.DISABLED, availability(practice(ago(0, 1), open = false)).type)
        assertEquals(GPContactAvailabilityType.UNKNOWN, availability(practice()).type)
        // Five days is past the four-day cut-off, so this activity is too old to count.
        assertEquals(GPContactAvailabilityType.UNKNOWN, availability(practice(ago(5)), cutOffDays = 4).type)
        val failed = availability(Result.failure(IllegalStateException()))
        assertEquals(GPContactAvailabilityType.UNKNOWN, failed.type)
        assertEquals(UIText.StringResource(R.string.practice_availability_unavailable), failed.displayText)
    }
}
