/*
 * Holds app-wide fixed values: links to policy, help and security pages, limits for the security
 * PIN, a server response code, and email domain suffixes for suggestions.
 */
package com.alvoria.core_domain.domain.constants

object Constants {
    const val PRIVACY_POLICY = "https://www.vendor.example/privacy-policy"
    const val HELP_CENTRE_URL = "https://support.vendor.example/en/"
    const val COOKIE_POLICY = "https://www.vendor.example/cookie-policy"
    const val SUPPORT_URL = "support@vendor.example"
    const val DEPRECATED_FEATURES_SUPPORT_URL =
        "https://support.vendor.example/en/articles/8765741-changes-to-the-switch-app"
    const val WHITE_LISTED_DOMAINS_URL =
        "https://support.vendor.example/en/articles/8531725-switch-accepted-email-domains"
    const val SECURITY_URL = "https://www.vendor.example/security-for-healthcare-professionals"
    /**
     * The PIN length and attempt limit are plain counts; the timeout below is in seconds, so 60 *
     * 15 gives 900.
     */
    const val SECURITY_PIN_LENGTH = 6
    const val SECURITY_PIN_MAX_ATTEMPTS = 5
    const val SECURITY_PIN_TIMEOUT_SECS = 60 * 15 // 15 minutes

    /**
     * Keeps a server response code apart from the links so that it is matched as an exact string.
     */
    object APIResponseCodes {
        const val NON_ACCREDITED_EMAIL = "non_accredited_email"
    }

    /**
     * The list is built by lazy on first read and reused afterwards; each entry is a domain suffix
     * that starts with "@".
     */
    val emailSuggestions by lazy {
        listOf(
            "@aol.com",
            "@btinternet.com",
            "@doctors.org.uk",
            "@gmail.com",
            "@googlemail.com",
            "@gov.mt",
            "@hotmail.com",
            "@hotmail.co.uk",
            "@icloud.com",
            "@live.co.uk",
            "@montefiore.org",
            "@me.com",
            "@outlook.com",
            "@qub.ac.uk",
            "@yahoo.com",
            "@yahoo.co.uk",
        )
    }
}
