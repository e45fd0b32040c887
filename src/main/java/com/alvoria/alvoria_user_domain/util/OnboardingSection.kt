/*
 * Onboarding sections; OnboardingProgressProvider's lists, not this declaration, set their display
 * order.
 */
package com.alvoria.alvoria_user_domain.util

enum class OnboardingSection {
    CREATE_ACCOUNT,
    NHS,
    ACCOUNT_SECURITY,
    ABOUT_YOU,
    ORGANISATION,
    NOTIFICATIONS,
    APP_SECURITY
}
