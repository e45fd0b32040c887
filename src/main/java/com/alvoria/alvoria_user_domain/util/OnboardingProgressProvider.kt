/*
 * Builds the header progress shown during onboarding: which sections apply, where the current step
 * sits among them and how much of its section is done. The email domain and the current step
 * choose the base section list, and then the notification and app security sections are appended.
 * The step's section is the first one in that list whose steps contain it, and progress counts
 * only within that section. The app security step count comes from BiometricService on each call,
 * so it can differ between devices.
 */
package com.alvoria.alvoria_user_domain.util

import com.alvoria.alvoria_user_domain.R
import com.alvoria.core_domain.domain.extensions.isNorthernIrishEmailDomain
import com.alvoria.core_domain.domain.extensions.isNhsEmailDomain
import com.alvoria.core_domain.domain.extensions.isScottishEmailDomain
import com.alvoria.core_domain.domain.model.header.HeaderProgress
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.service.BiometricService

class OnboardingProgressProvider(private val biometricService: BiometricService) {

    /**
     * Example: default email, notifications requested, step WORKSPACE not completed gives six
     * sections, section 3 (last index 5) and steps [ORGANISATION, WORKSPACE]. That is step 2 of 2
     * with progress 1/2 = 0.5, or 2/2 = 1 once completed.
     */
    fun steps(
        currentStep: OnboardingStep,
        email: String,
        stepCompleted: Boolean,
        requestNotificationPermission: Boolean
    ): HeaderProgress {
        val sections = onboardingSections(email, currentStep, requestNotificationPermission)
        // EMAIL belongs to both CREATE_ACCOUNT and NHS, and the first listed section wins, so in
        // the NHS list EMAIL resolves to NHS.
        val currentSection = section(currentStep, sections)
        val steps = steps(currentSection)
        // A step found in no section falls back to CREATE_ACCOUNT, which the NHS list lacks;
        // indexOf then gives -1, clamped here to 0.
        val sectionIndex = sections.indexOf(currentSection).coerceAtLeast(0)
        // In that fallback the step may be outside this section's list; clamping reports it as the
        // first step.
        val currentStepIndex = steps.indexOf(currentStep).coerceAtLeast(0)
        val completedStepsAble = if (stepCompleted) currentStepIndex + 1 else currentStepIndex
        val floatCompletedStepsAble = completedStepsAble.toFloat()
        // Every section has at least one step, so the division below never divides by zero.
        val floatTotal = steps.size.toFloat()

        // section is zero-based, so totalSections is the last section index. step is one-based to
        // match totalSteps. The account sections show their steps without the section overview.
        return HeaderProgress(
            section = sectionIndex,
            totalSections = sections.size - 1,
            step = currentStepIndex + 1,
            totalSteps = steps.size,
            progress = (floatCompletedStepsAble / floatTotal).coerceAtMost(1f),
            hideSections = currentSection == OnboardingSection.CREATE_ACCOUNT ||
                currentSection == OnboardingSection.NHS,
            title = title(currentSection, currentStep),
            displayBackButton = displayBackButton(currentStep)
        )
    }

    /**
     * Scottish and Northern Irish domains are tested first, so they win over the NHS check. An NHS
     * step alone also selects the NHS list, whatever the email.
     */
    private fun onboardingSections(
        email: String,
        currentStep: OnboardingStep,
        requestNotificationPermission: Boolean
    ): MutableList<OnboardingSection> =
        when {
            email.isScottishEmailDomain() || email.isNorthernIrishEmailDomain() -> {
                mutableListOf(
                    OnboardingSection.CREATE_ACCOUNT,
                    OnboardingSection.ACCOUNT_SECURITY,
                    OnboardingSection.ABOUT_YOU
                )
            }
            email.isNhsEmailDomain() || currentStep.isNhsStep() -> {
                mutableListOf(
                    OnboardingSection.NHS,
                    OnboardingSection.ORGANISATION,
                    OnboardingSection.ABOUT_YOU
                )
            }
            else -> {
                mutableListOf(
                    OnboardingSection.CREATE_ACCOUNT,
                    OnboardingSection.ACCOUNT_SECURITY,
                    OnboardingSection.ABOUT_YOU,
                    OnboardingSection.ORGANISATION
                )
            }
        }.also { sections ->
            if (requestNotificationPermission) {
                // When requested, NOTIFICATIONS sits just before APP_SECURITY, which is always
                // last; the default four sections become six.
                sections.add(OnboardingSection.NOTIFICATIONS)
            }
            sections.add(OnboardingSection.APP_SECURITY)
        }


    private fun section(
        step: OnboardingStep,
        sections: List<OnboardingSection>
    ): OnboardingSection =
        sections.firstOrNull { steps(it).contains(step) } ?: OnboardingSection.CREATE_ACCOUNT

    /**
     * The lookup calls this for each section and again for the found one, so the biometric check
     * can run several times per header.
     */
    private fun steps(section: OnboardingSection): List<OnboardingStep> =
        when (section) {
            OnboardingSection.CREATE_ACCOUNT ->
                listOf(
                    OnboardingStep.EMAIL,
                    OnboardingStep.TERMS,
                    OnboardingStep.CREDENTIALS
                )
            OnboardingSection.NHS ->
                listOf(
                    OnboardingStep.EMAIL,
                    OnboardingStep.NHS,
                    OnboardingStep.NHS_TERMS
                )
            OnboardingSection.ACCOUNT_SECURITY ->
                listOf(
                    OnboardingStep.VERIFY_EMAIL,
                    OnboardingStep.MFA_SETUP,
                    OnboardingStep.MFA_VERIFY,
                    OnboardingStep.MFA_COMPLETE
                )
            OnboardingSection.ABOUT_YOU ->
                listOf(
                    OnboardingStep.ROLE
                )
            OnboardingSection.ORGANISATION ->
                listOf(
                    OnboardingStep.ORGANISATION,
                    OnboardingStep.WORKSPACE
                )
            OnboardingSection.NOTIFICATIONS ->
                listOf(
                    OnboardingStep.NOTIFICATIONS
                )
            OnboardingSection.APP_SECURITY ->
                if (biometricService.canDeviceAuthWithBiometrics()) {
                    listOf(
                        OnboardingStep.PIN_SETUP,
                        OnboardingStep.PIN_SET,
                        OnboardingStep.PIN_CONFIRM,
                        OnboardingStep.PIN_CONFIRMED,
                        OnboardingStep.BIOMETRICS
                    )
                } else {
                    listOf(
                        OnboardingStep.PIN_SETUP,
                        OnboardingStep.PIN_SET,
                        OnboardingStep.PIN_CONFIRM,
                        OnboardingStep.PIN_CONFIRMED
                    )
                }
        }

    /**
     * NHS shares the create-account title, and ORGANISATION is the only section whose title
     * depends on the step.
     */
    private fun title(section: OnboardingSection, currentStep: OnboardingStep): UIText =
        when (section) {
            OnboardingSection.CREATE_ACCOUNT,
            OnboardingSection.NHS ->
                UIText.StringResource(R.string.onboarding_section_title_create_account)
            OnboardingSection.ACCOUNT_SECURITY ->
                UIText.StringResource(R.string.onboarding_section_title_account_security)
            OnboardingSection.ABOUT_YOU ->
                UIText.StringResource(R.string.onboarding_section_title_about)
            OnboardingSection.ORGANISATION -> {
                if (currentStep == OnboardingStep.WORKSPACE) {
                    UIText.StringResource(R.string.onboarding_section_title_workspace)
                } else {
                    UIText.StringResource(R.string.onboarding_section_title_organisation)
                }
            }
            OnboardingSection.NOTIFICATIONS ->
                UIText.StringResource(R.string.onboarding_section_title_notifications)
            OnboardingSection.APP_SECURITY ->
                UIText.StringResource(R.string.onboarding_section_title_app_security)
        }

    /**
     * The listed steps hide the back button; every step not listed here shows it.
     */
    private fun displayBackButton(step: OnboardingStep): Boolean =
        when (step) {
            OnboardingStep.MFA_SETUP,
            OnboardingStep.MFA_COMPLETE,
            OnboardingStep.ROLE,
            OnboardingStep.NOTIFICATIONS,
            OnboardingStep.PIN_SETUP,
            OnboardingStep.PIN_SET -> false
            else -> true
        }

}
