/*
 * Checks OnboardingSectionResultUseCase and OnboardingProgressUseCase against hand-built
 * collaborators. A reflective proxy answers UserRepository and SecurityPinRepository from the
 * mutable fields user and usersWithPin. An inline FeatureExperimentRepository returns a variant
 * chosen by inOnboardingVariant and counts each read. Each test sets these fields and then calls
 * the use cases, which read them at call time, so changing a field between calls changes the next
 * result. Both use cases share one notification-prompt use case, and POST_NOTIFICATIONS is granted
 * or denied through the application's Robolectric shadow.
 */
package com.alvoria.alvoria_onboarding_domain

import android.Manifest
import android.app.Application
import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingProgressUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingSectionResultUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.shared.ShowNotificationPromptDuringOnboardingUseCase
import com.alvoria.alvoria_user_domain.model.onboarding.UserOnboarding
import com.alvoria.alvoria_user_domain.model.user.AlvoriaUser
import com.alvoria.alvoria_user_domain.model.user.HealthcareRole
import com.alvoria.alvoria_user_domain.model.user.HealthcareRoleType
import com.alvoria.alvoria_user_domain.model.user.TwoFactorAuthCredentials
import com.alvoria.alvoria_user_domain.model.user.UserOrganisation
import com.alvoria.alvoria_user_domain.model.user.UserOrganisationStatus
import com.alvoria.alvoria_user_domain.model.workspace.WorkspaceClassification
import com.alvoria.alvoria_user_domain.model.workspace.WorkspaceClassificationMarket
import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_user_domain.util.OnboardingProgressProvider
import com.alvoria.alvoria_user_domain.util.OnboardingStep
import com.alvoria.core_domain.domain.service.BiometricService
import com.alvoria.analytics_domain.model.experiment.FeatureExperimentRequest
import com.alvoria.analytics_domain.model.experiment.FeatureExperimentResult
import com.alvoria.analytics_domain.repository.FeatureExperimentRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The post-sign-in steps (O6) come from OnboardingSectionResult: organisation select without an
 * active workspace, PIN until one is set, terms until accepted, and the notification prompt only
 * for a sign-up whose permission is missing and whose experiment variant is ONBOARDING. The header
 * orders the sections: account, security, about you, organisation, notifications (sign-ups only),
 * app security last; an NHS address skips the account-security section.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingStepsTest {

    /**
     * Robolectric's application, whose shadow grants or denies the notification permission before
     * the use cases check it.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Read by the fake repository on every loggedInUser call; null means no one is signed in.
     */
    private var user: AlvoriaUser? = null
    /**
     * User ids that the fake PIN repository reports as having a PIN set.
     */
    private val usersWithPin = mutableSetOf<String>()
    /**
     * Counts experiment reads, so a test can show the experiment was never consulted.
     */
    private var experimentQueries = 0
    private var inOnboardingVariant = true

    /**
     * The proxy answers loggedInUser with the current user field and every other method with null.
     */
    private val userRepository by lazy {
        fake(UserRepository::class.java) { name, _ -> if (name == "loggedInUser") user else null }
    }
    private val notificationPrompt by lazy {
        ShowNotificationPromptDuringOnboardingUseCase(
            app,
            object : FeatureExperimentRepository {
                // Reports the onboarding variant as current when inOnboardingVariant is true, and
                // the control variant otherwise.
                override fun experimentResult(request: FeatureExperimentRequest) =
                    FeatureExperimentResult(
                        canActivateExperiment = true,
                        experimentName = "push",
                        variantName = if (inOnboardingVariant) "onboarding" else "control",
                        isCurrentVariant = inOnboardingVariant,
                    ).also { experimentQueries++ }
            },
        )
    }
    private val progress by lazy {
        OnboardingProgressUseCase(
            OnboardingProgressProvider(object : BiometricService {
                override fun canDeviceAuthWithBiometrics() = false
            }),
            userRepository,
            notificationPrompt,
        )
    }

    private val useCase by lazy {
        OnboardingSectionResultUseCase(
            userRepository = userRepository,
            securityPinRepository = fake(SecurityPinRepository::class.java) { name, args ->
                if (name == "hasUserSetSecurityPin") args[0] in usersWithPin else null
            },
            showNotificationPrompt = notificationPrompt,
        )
    }

    @Test
    fun `a complete account needs no further steps`() {
        // With workspace 7, terms accepted and a PIN for u1, every flag is expected to be false.
        user = user(workspaces = listOf(workspace(7)), acceptedTerms = true)
        // u1 is the alvoriaUserId that user() gives every test user.
        usersWithPin += "u1"

        val result = useCase(isSignUp = false)

        assertFalse(result.requiresOrganisationSelect)
        assertFalse(result.requiresSecurityPin)
        assertFalse(result.requiresTermsOfServiceAgreement)
        assertFalse(result.requiresNotificationPermission)
    }

    @Test
    fun `no workspace, no PIN and terms not accepted each ask for their step`() {
        user = user(workspaces = emptyList(), acceptedTerms = false)

        val result = useCase(isSignUp = false)

        assertTrue(result.requiresOrganisationSelect)
        assertTrue(result.requiresSecurityPin)
        assertTrue(result.requiresTermsOfServiceAgreement)
    }

    @Test
    fun `without a logged-in user every account step is asked for`() {
        // user is still null here, so the fake repository reports no logged-in user.
        val result = useCase(isSignUp = false)

        assertTrue(result.requiresOrganisationSelect)
        assertTrue(result.requiresSecurityPin)
        assertTrue(result.requiresTermsOfServiceAgreement)
    }

    @Test
    fun `a login never asks for the notification prompt`() {
        // Even with the permission denied, a login must not read the experiment, so the count
        // stays 0.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        user = user(workspaces = listOf(workspace(7)), acceptedTerms = true)

        assertFalse(useCase(isSignUp = false).requiresNotificationPermission)
        assertEquals(0, experimentQueries)
    }

    @Test
    fun `a sign-up without permission asks only in the onboarding variant`() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        user = user(workspaces = listOf(workspace(7)), acceptedTerms = true)

        assertTrue(useCase(isSignUp = true).requiresNotificationPermission)
        // Turning off the variant changes the next call, because the fake reads the field on each
        // query.
        inOnboardingVariant = false
        assertFalse(useCase(isSignUp = true).requiresNotificationPermission)
    }

    @Test
    fun `a sign-up that already has permission is not asked and the experiment is not read`() {
        // With the permission already granted, the check stops before the experiment is read.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        user = user(workspaces = listOf(workspace(7)), acceptedTerms = true)

        assertFalse(useCase(isSignUp = true).requiresNotificationPermission)
        assertEquals(0, experimentQueries)
    }

    @Test
    fun `a sign-up with the prompt orders the sections with notifications before app security`() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        user = user(workspaces = emptyList(), acceptedTerms = false)

        // Maps each step of a sign-up to its section index: 0 to 5 in order, with NOTIFICATIONS at
        // 4 ahead of PIN_SETUP at 5.
        val order = listOf(
            OnboardingStep.CREDENTIALS, OnboardingStep.MFA_VERIFY, OnboardingStep.ROLE,
            OnboardingStep.WORKSPACE, OnboardingStep.NOTIFICATIONS, OnboardingStep.PIN_SETUP,
        ).map { progress(current = it, isSignUp = true).section }

        assertEquals(listOf(0, 1, 2, 3, 4, 5), order)
        // The last section's index equals totalSections, which is 5 here; for a login, in the next
        // test, both are 4.
        assertEquals(5, progress(current = OnboardingStep.PIN_SETUP, isSignUp = true).totalSections)
    }

    @Test
    fun `a login has no notifications section and app security stays last`() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        user = user(workspaces = emptyList(), acceptedTerms = true)

        // A login has no notifications section, so PIN_SETUP moves from section 5 to section 4.
        val pin = progress(current = OnboardingStep.PIN_SETUP, isSignUp = false)

        assertEquals(4, pin.totalSections)
        assertEquals(4, pin.section)
    }

    @Test
    fun `an NHS address goes NHS, organisation, about you, app security`() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // An nhs.net address starts with the NHS and ORGANISATION steps, and the account-security
        // section is left out.
        user = user(workspaces = emptyList(), acceptedTerms = true, email = "a.doctor@nhs.net")

        val order = listOf(
            OnboardingStep.NHS, OnboardingStep.ORGANISATION, OnboardingStep.ROLE, OnboardingStep.PIN_SETUP,
        ).map { progress(current = it, isSignUp = true).section }

        assertEquals(listOf(0, 1, 2, 3), order)
    }

    @Test
    fun `progress counts the steps done within the current section`() {
        user = user(workspaces = emptyList(), acceptedTerms = true)

        // Traced: MFA_VERIFY is step 3 of 4 in its section. Progress is (3 - 1) / 4 = 0.5 while
        // verifying, and 3 / 4 = 0.75 once completed is true.
        val verifying = progress(current = OnboardingStep.MFA_VERIFY, isSignUp = false)
        val verified = progress(current = OnboardingStep.MFA_VERIFY, completed = true, isSignUp = false)

        assertEquals(3, verifying.step)
        assertEquals(4, verifying.totalSteps)
        assertEquals(0.5f, verifying.progress)
        assertEquals(0.75f, verified.progress)
    }

    /**
     * Builds user u1, signed in with a secure email and a trusted device; only the workspaces, the
     * terms and the email vary between tests.
     */
    private fun user(
        workspaces: List<UserOrganisation>,
        acceptedTerms: Boolean,
        email: String = "a.doctor@example.org",
    ) = AlvoriaUser(
        userOrganisations = workspaces,
        intercom = null,
        isSecureEmail = true,
        onboarding = UserOnboarding(
            tours = emptyList(),
            isFirstTimeUser = false,
            hasAcceptedTermsService = acceptedTerms,
            hasAcceptedCookies = true,
        ),
        isLoggedIn = true,
        isTrustedDevice = true,
        alvoriaUserId = "u1",
        analyticsUserIdentifier = "a1",
        email = email,
        fullName = "A Doctor",
        lastActiveWorkspaceId = null,
        twoFactorAuthCredentials = TwoFactorAuthCredentials("", "", false),
        role = HealthcareRole(HealthcareRoleType.UNKNOWN, null),
        createdAt = null,
    )

    /**
     * An active workspace named after its id; its classification takes the first entry of the
     * market enum.
     */
    private fun workspace(id: Long) = UserOrganisation(
        id = id,
        name = "Ward $id",
        odsCode = "ODS$id",
        userSpecialityRequired = false,
        settings = null,
        specialities = emptyList(),
        status = UserOrganisationStatus.ACTIVE,
        organisationName = "Trust",
        classification = WorkspaceClassification(WorkspaceClassificationMarket.entries.first()),
    )

    /**
     * Builds a java.lang.reflect.Proxy for the interface. Each call hands the method name and its
     * arguments to answer, and args is null for a call with no arguments, hence the empty array.
     * answer's value is returned through an unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T
}
