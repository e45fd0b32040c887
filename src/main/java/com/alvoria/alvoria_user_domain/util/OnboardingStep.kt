/*
 * Onboarding steps; OnboardingProgressProvider groups them into sections, and its lists, not this
 * order, set their sequence.
 */
package com.alvoria.alvoria_user_domain.util

enum class OnboardingStep {
    EMAIL,
    NHS,
    NHS_TERMS,
    CREDENTIALS,
    TERMS,
    VERIFY_EMAIL,
    MFA_SETUP,
    MFA_VERIFY,
    MFA_COMPLETE,
    ROLE,
    ORGANISATION,
    WORKSPACE,
    NOTIFICATIONS,
    PIN_SETUP,
    PIN_SET,
    PIN_CONFIRM,
    PIN_CONFIRMED,
    BIOMETRICS;

    /**
     * Either NHS step selects the NHS section list.
     */
    fun isNhsStep(): Boolean =
        when (this) {
            NHS,
            NHS_TERMS -> true
            else -> false
        }
}
