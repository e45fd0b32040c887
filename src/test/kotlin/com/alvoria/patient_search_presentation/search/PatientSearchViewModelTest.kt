/*
 * Builds PatientSearchViewModel over the real use cases. The PatientRepository logs each search
 * and always succeeds, the tracker is a proxy that ignores every call, and the UserRepository
 * proxy answers only loggedInUser. Input goes in through onEvent, and results are read from state
 * or from the first uiEvent. Dispatchers.Main is replaced by an unconfined test dispatcher before
 * each test and restored after, so work the view model launches runs straight away on the test
 * thread. Tests that expect a uiEvent start collecting it with async on Dispatchers.Unconfined
 * before clicking search, so the single event is caught when it is sent.
 */
package com.alvoria.patient_search_presentation.search

import com.alvoria.alvoria_user_domain.model.user.AlvoriaUser
import com.alvoria.alvoria_user_domain.model.user.HealthcareRole
import com.alvoria.alvoria_user_domain.model.user.TwoFactorAuthCredentials
import com.alvoria.alvoria_user_domain.model.user.UserOrganisation
import com.alvoria.alvoria_user_domain.model.user.UserOrganisationStatus
import com.alvoria.alvoria_user_domain.model.workspace.WorkspaceClassification
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.model.DateOfBirth
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.patient_domain.model.Patient
import com.alvoria.patient_domain.repository.PatientRepository
import com.alvoria.patient_search_domain.use_case.PatientSearchUseCase
import com.alvoria.patient_search_domain.use_case.PatientSearchUseCases
import com.alvoria.patient_search_domain.use_case.TrackPatientMismatchErrorShownUseCase
import com.alvoria.patient_search_domain.use_case.TrackPatientSearchScreenViewedUseCase
import com.alvoria.patient_search_presentation.R
import java.lang.reflect.Proxy
import java.util.GregorianCalendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Searching for a patient by NHS number and date of birth, optionally to message a given GP. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PatientSearchViewModelTest {
    /**
     * Implements interface T with a dynamic proxy: every method returns answer(method name),
     * whatever its arguments, so the answer must suit that method's return type.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * The user's single organisation has id 101, and 101 is the organisation id the search is
     * expected to send.
     */
    private val user = AlvoriaUser(
        listOf(UserOrganisation(101, "Ward 5", "RX1", false, null, emptyList(), UserOrganisationStatus.ACTIVE, "Trust", WorkspaceClassification())),
        null, false, null, true, true, "u1", "a1", "sam@nhs.net", "Sam Seed", 101, TwoFactorAuthCredentials("", "", false), HealthcareRole(), null,
    )
    /**
     * Filled by the fake repository, one entry per search that actually reaches it.
     */
    private val searches = mutableListOf<String>()
    private val patients = object : PatientRepository {
        override suspend fun patientSearch(nhsNumber: String, dob: DateOfBirth, organisationId: Long): Result<Patient> {
            searches += "$nhsNumber $dob $organisationId"
            // Every search succeeds with the searched number and a fixed practice code, whatever
            // the date or organisation.
            return Result.success(Patient().copy(nhsNumber = nhsNumber, practiceCode = "a81 001"))
        }
    }

    /**
     * Builds a new view model, with its own tracker, on each call; a null gp gives a plain search,
     * and a GPContact gives a search that is checked against that GP.
     */
    private fun viewModel(gp: GPContact?): PatientSearchViewModel {
        val tracker = fake<EventTracker> { Unit }
        val useCases = PatientSearchUseCases(
            PatientSearchUseCase(patients, tracker), TrackPatientSearchScreenViewedUseCase(tracker), TrackPatientMismatchErrorShownUseCase(tracker),
        )
        // Only loggedInUser gets an answer; every other UserRepository method returns null.
        return PatientSearchViewModel(useCases, fake<UserRepository> { if (it == "loggedInUser") user else null }, gp)
    }

    private fun PatientSearchViewModel.fillIn(nhsNumber: String) {
        onEvent(PatientSearchEvent.OnNhsNumberChanged(nhsNumber))
        // GregorianCalendar counts months from 0, so month 2 is March and the search sends
        // DateOfBirth(day=5, month=3, year=1990).
        onEvent(PatientSearchEvent.OnDateOfBirthSelected(GregorianCalendar(1990, 2, 5).time))
    }

    /**
     * The swap happens before any view model exists, because each test builds its own.
     */
    @Before
    fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun reset() = Dispatchers.resetMain()

    @Test
    fun `a short NHS number or a missing date of birth is an error and nothing is searched`() {
        val viewModel = viewModel(gp = null)
        // Nine digits, too short for an NHS number, and no date is picked.
        viewModel.onEvent(PatientSearchEvent.OnNhsNumberChanged("943 476"))
        viewModel.onEvent(PatientSearchEvent.OnSearchClicked)

        assertEquals(listOf(UIText.StringResource(R.string.nhs_number_error)), viewModel.state.nhsNumberErrors)
        assertEquals(listOf(UIText.StringResource(R.string.empty_dob_error)), viewModel.state.dateOfBirthErrors)
        // A failed validation stops the search before it reaches the repository.
        assertTrue(searches.isEmpty())
    }

    @Test
    fun `a found patient is shown, or checked against the GP to message`() = runBlocking {
        val details = viewModel(gp = null)
        // Collection starts before the click so the one event isn't missed; first() then ends it.
        val shown = async(Dispatchers.Unconfined) { details.uiEvent.first() }
        details.fillIn("9434765919")
        details.onEvent(PatientSearchEvent.OnSearchClicked)
        assertTrue(shown.await() is PatientSearchUiEvent.OnDisplayPatientDetails)
        // The repository receives 5 March 1990 and the logged-in user's organisation 101.
        assertEquals("9434765919 DateOfBirth(day=5, month=3, year=1990) 101", searches.single())
        // After entry, the state holds the ten digits regrouped 3-3-4 with spaces.
        assertEquals("943 476 5919", details.state.nhsNumber)

        // B82002 doesn't match the patient's practice code, so the outcome shows as an error alert
        // in state.
        val otherPractice = viewModel(GPContact().copy(odsCode = "B82002"))
        otherPractice.fillIn("9434765919")
        otherPractice.onEvent(PatientSearchEvent.OnSearchClicked)
        assertEquals(UIText.StringResource(R.string.patient_search_gp_mismatch_title), otherPractice.state.errorAlert?.title)

        // The practice codes match whatever their case and spacing; this workspace can't message GPs.
        val samePractice = viewModel(GPContact().copy(odsCode = "A81001"))
        // This time the practice check passes, and the outcome arrives as a uiEvent, awaited like
        // the details event.
        val unavailable = async(Dispatchers.Unconfined) { samePractice.uiEvent.first() }
        samePractice.fillIn("9434765919")
        samePractice.onEvent(PatientSearchEvent.OnSearchClicked)
        assertEquals(PatientSearchUiEvent.OnMessageGpUnavailable, unavailable.await())
    }
}
