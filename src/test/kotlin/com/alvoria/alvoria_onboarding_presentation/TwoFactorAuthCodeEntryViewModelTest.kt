/*
 * Tests the two-factor code entry view model wired to real use cases over small fakes. The fakes
 * are a `UserRepository` that answers `loggedInUser` and records each verify call, a pin
 * repository reporting a pin already set, a biometric service that says no, and an experiment
 * repository with a fixed answer. The user is rebuilt from the mutable `credentials` on every
 * `loggedInUser` call, so a test changes credentials before calling `viewModel()` to alter what
 * the screen reads. Sent codes and tracked analytics are collected in lists for the assertions.
 */
package com.alvoria.alvoria_onboarding_presentation

import android.app.Application
import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingProgressUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingSectionResultUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.shared.ShowNotificationPromptDuringOnboardingUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.two_fa.TwoFactorAuthCodeEntryUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.two_fa.UsersTwoFactorAuthSettings
import com.alvoria.alvoria_onboarding_domain.use_case.two_fa.VerifyTwoFactorAuthCodeUseCase
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.TwoFactorAuthCodeEntryEvent
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.TwoFactorAuthCodeEntryUiEvent
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.TwoFactorAuthCodeEntryViewModel
import com.alvoria.alvoria_user_domain.model.user.AlvoriaUser
import com.alvoria.alvoria_user_domain.model.user.HealthcareRole
import com.alvoria.alvoria_user_domain.model.user.HealthcareRoleType
import com.alvoria.alvoria_user_domain.model.user.TwoFactorAuthCredentials
import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_user_domain.util.OnboardingProgressProvider
import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.model.analytics.TrackableEvent
import com.alvoria.analytics_domain.model.experiment.FeatureExperimentRequest
import com.alvoria.analytics_domain.model.experiment.FeatureExperimentResult
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.analytics_domain.repository.FeatureExperimentRepository
import com.alvoria.core_domain.domain.service.BiometricService
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Entering the two-factor code (O2): only a six-character code is sent, with the remember-me
 * choice and the TOTP flag; a failure shows an alert, a success reports the next onboarding steps.
 * Without a contact passed in, the masked phone number (or else the secondary email) is shown.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TwoFactorAuthCodeEntryViewModelTest {

    /**
     * Robolectric's application, handed to the notification-prompt use case.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Each entry is `[code, rememberUser, isTotp]` exactly as the repository received them.
     */
    private val sentCodes = mutableListOf<List<Any?>>()
    private val events = mutableListOf<TrackableEvent>()
    /**
     * Read on each verify call, so a test sets it before confirming a code.
     */
    private var verifyResult: Result<Unit> = Result.success(Unit)
    /**
     * Masked phone and secondary email plus the TOTP flag; tests `copy` this before building a
     * view model.
     */
    private var credentials = TwoFactorAuthCredentials("*******123", "a***@example.org", hasTotpEnabled = false)

    /**
     * Lazy and shared by all use cases of one test, so every use case sees the same recording
     * fake.
     */
    private val userRepository: UserRepository by lazy {
        // A reflection fake for all other methods: `loggedInUser` gets a fresh `user()` built from
        // the current credentials, and anything else gets null, so a method with a primitive
        // return type would throw if reached.
        val others = fake(UserRepository::class.java) { name, _ -> if (name == "loggedInUser") user() else null }
        // Interface delegation forwards every call to the proxy except the overridden verify
        // method.
        object : UserRepository by others {
            override suspend fun verifyTwoFactorAuthCode(code: String, rememberUser: Boolean, isTotp: Boolean) =
                verifyResult.also { sentCodes += listOf(code, rememberUser, isTotp) }
        }
    }

    /**
     * An empty `contact` makes the view model take the contact from stored credentials, as the
     * contact tests show.
     */
    private fun viewModel(contact: String = "", isMobile: Boolean = false): TwoFactorAuthCodeEntryViewModel {
        // The experiment answer never changes, and the success test expects it to yield no
        // notification-permission step.
        val prompt = ShowNotificationPromptDuringOnboardingUseCase(app, object : FeatureExperimentRepository {
            override fun experimentResult(request: FeatureExperimentRequest) =
                FeatureExperimentResult(false, "push", "control", false)
        })
        // Collects tracked analytics; the remaining tracker calls do nothing.
        val tracker = object : EventTracker {
            override fun track(analytic: TrackableEvent) { events += analytic }
            override fun identify() = Unit
            override fun reset() = Unit
            override fun trackExperiment(experiment: String, variant: String) = Unit
            override fun mixpanelId(): String? = null
        }
        // `isSignUp` is fixed at false. The pin repository answers `hasUserSetSecurityPin` with
        // true, which the success test relies on when it expects no security-pin step.
        return TwoFactorAuthCodeEntryViewModel(
            useCases = TwoFactorAuthCodeEntryUseCases(
                currentCredentials = UsersTwoFactorAuthSettings(userRepository),
                verifyCode = VerifyTwoFactorAuthCodeUseCase(userRepository, tracker),
                sectionResult = OnboardingSectionResultUseCase(
                    userRepository,
                    fake(SecurityPinRepository::class.java) { name, _ ->
                        if (name == "hasUserSetSecurityPin") true else null
                    },
                    prompt,
                ),
                onboardingProgress = OnboardingProgressUseCase(
                    OnboardingProgressProvider(object : BiometricService {
                        // No biometrics on this device, fed into the progress provider.
                        override fun canDeviceAuthWithBiometrics() = false
                    }),
                    userRepository,
                    prompt,
                ),
            ),
            isMobile = isMobile,
            contact = contact,
            isSignUp = false,
        )
    }

    /**
     * Setting and resetting `Dispatchers.Main` around each test keeps the unconfined test
     * dispatcher from leaking into other test classes.
     */
    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())
    @After fun reset() = Dispatchers.resetMain()

    @Test
    fun `codes that are not six characters are not sent`() {
        val viewModel = viewModel()

        // Five and seven characters cover both sides of the six-character rule.
        viewModel.onEvent(TwoFactorAuthCodeEntryEvent.OnCodeConfirmed("12345"))
        viewModel.onEvent(TwoFactorAuthCodeEntryEvent.OnCodeConfirmed("1234567"))

        assertTrue(sentCodes.isEmpty())
        assertFalse(viewModel.state.isLoading)
    }

    @Test
    fun `a six-digit code is sent with remember-me and the result names the next steps`() = runTest {
        // Turns on TOTP, so the third recorded argument must be true.
        credentials = credentials.copy(hasTotpEnabled = true)
        val viewModel = viewModel()

        // Remember-me is set by its own event before confirming and must be carried into the
        // verify call.
        viewModel.onEvent(TwoFactorAuthCodeEntryEvent.OnRememberUser(true))
        viewModel.onEvent(TwoFactorAuthCodeEntryEvent.OnCodeConfirmed("123456"))

        assertEquals(listOf(listOf<Any?>("123456", true, true)), sentCodes)
        // The cast fails the test if the first UI event is of any other type.
        val success = viewModel.verifyUiEvent.first() as TwoFactorAuthCodeEntryUiEvent.VerifySuccess
        assertFalse(success.result.requiresSecurityPin)
        assertFalse(success.result.requiresNotificationPermission)
        assertFalse(viewModel.state.isLoading)
        // Exactly one analytic is tracked, and it carries no error.
        assertFalse((events.single() as Analytic.TwoFactorAuthResult).hasError)
    }

    @Test
    fun `a rejected code shows an alert and stops loading`() {
        verifyResult = Result.failure(IllegalStateException("wrong code"))
        val viewModel = viewModel()

        viewModel.onEvent(TwoFactorAuthCodeEntryEvent.OnCodeConfirmed("654321"))

        assertNotNull(viewModel.state.errorAlert)
        assertFalse(viewModel.state.isLoading)
        viewModel.onEvent(TwoFactorAuthCodeEntryEvent.OnDismissAlert)
        assertEquals(null, viewModel.state.errorAlert)
    }

    @Test
    fun `without a contact the stored phone number is shown, else the secondary email`() {
        // Each `viewModel()` call builds a new instance. With an empty contact the stored phone
        // number is shown, and the mobile flag is true even though `isMobile` defaults to false.
        assertEquals("*******123", viewModel().state.obfuscatedValue)
        assertTrue(viewModel().state.isMobile)

        // Once the phone number is blank, the email fallback wins and the mobile flag is cleared,
        // even though `isMobile = true` is passed.
        credentials = credentials.copy(obfuscatedPhoneNumber = "")
        val byEmail = viewModel(isMobile = true)
        assertEquals("a***@example.org", byEmail.state.obfuscatedValue)
        assertFalse(byEmail.state.isMobile)
    }

    @Test
    fun `a contact passed in is shown as given`() {
        // A contact passed in overrides stored credentials, and the given `isMobile` is kept.
        val viewModel = viewModel(contact = "+44 ****99", isMobile = true)

        assertEquals("+44 ****99", viewModel.state.obfuscatedValue)
        assertTrue(viewModel.state.isMobile)
    }

    /**
     * Reads `credentials` when called, so the user always reflects the test's latest change.
     */
    private fun user() = AlvoriaUser(
        userOrganisations = emptyList(),
        intercom = null,
        isSecureEmail = true,
        onboarding = null,
        isLoggedIn = true,
        isTrustedDevice = false,
        alvoriaUserId = "u1",
        analyticsUserIdentifier = "a1",
        email = "a.doctor@example.org",
        fullName = "A Doctor",
        lastActiveWorkspaceId = null,
        twoFactorAuthCredentials = credentials,
        role = HealthcareRole(HealthcareRoleType.UNKNOWN, null),
        createdAt = null,
    )

    /**
     * Creates a JDK dynamic proxy for the interface `type` that sends each call's method name and
     * arguments to `answer`; a null argument array becomes empty. The unchecked cast holds because
     * the proxy implements `type`.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T
}
