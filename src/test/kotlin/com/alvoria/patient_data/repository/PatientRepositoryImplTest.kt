/*
 * Runs PatientRepositoryImpl over a real Retrofit PatientApi with Moshi, pointed at a
 * MockWebServer, so JSON goes through the real converters in both directions. One test checks the
 * request body a search sends and how a matched searchedResult maps onto a Patient. The other
 * checks which replies turn into a failed Result. Each queued reply is consumed by one search, in
 * order.
 */
package com.alvoria.patient_data.repository

import com.alvoria.core_domain.domain.model.DateOfBirth
import com.alvoria.core_networking.endpoints.alvoria.PatientApi
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class PatientRepositoryImplTest {
    private val server = MockWebServer()
    private val repository = PatientRepositoryImpl(
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(PatientApi::class.java)
    )

    @After
    fun stop() = server.shutdown()

    /**
     * Every search uses the same number, date and organisation; runBlocking turns the suspend call
     * into a plain Result.
     */
    private fun search() = runBlocking { repository.patientSearch("9434765919", DateOfBirth(5, 3, 1990), 101) }

    @Test
    fun `a search sends the date of birth in parts and maps the matched patient`() {
        server.enqueue(MockResponse().setBody("""{"searched":true,"searchedResult":{"matchFound":true,
            "patientToken":"tok","patient":{"familyName":"Smith","firstName":"Jo","prefixName":"Mr",
            "nhsNumber":"9434765919","dateOfBirth":"05-Mar-1990","practiceCode":"A81001",
            "featuresAvailable":[{"name":"CaregiverInitiated","isEnabled":true}]}}}"""))

        val patient = search().getOrThrow()

        val body = JSONObject(server.takeRequest().body.readUtf8())
        // The date of birth goes out as separate day, month and year integers beside the
        // organisation id, so DateOfBirth(5, 3, 1990) with 101 sends 5, 3, 1990 and 101.
        assertEquals(listOf(5, 3, 1990, 101), listOf(body.getInt("dateOfBirthDay"), body.getInt("dateOfBirthMonth"),
            body.getInt("dateOfBirthYear"), body.getInt("organisationId")))
        assertEquals("tok", patient.token)
        // The reply's "05-Mar-1990" text must parse back to the same day, month and year.
        assertEquals(DateOfBirth(5, 3, 1990), patient.dateOfBirth)
        // The title is the family name in upper case, a comma, the first name, then the prefix in
        // brackets.
        assertEquals("SMITH, Jo (Mr)", patient.getTitleName())
        assertTrue(patient.canMessagePractice())
    }

    @Test
    fun `no match, or a match without an NHS number, fails the search`() {
        // The first reply has no match and the second matches a patient with no nhsNumber; the two
        // searches take them in order, and both must fail.
        server.enqueue(MockResponse().setBody("""{"searchedResult":{"matchFound":false}}"""))
        server.enqueue(MockResponse().setBody("""{"searchedResult":{"matchFound":true,"patientToken":"t","patient":{}}}"""))
        assertTrue(search().isFailure)
        assertTrue(search().isFailure)
    }
}
