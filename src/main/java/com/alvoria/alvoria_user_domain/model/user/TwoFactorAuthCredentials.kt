/*
 * Holds a user's phone and secondary-email strings and whether TOTP is enabled.
 */
package com.alvoria.alvoria_user_domain.model.user

data class TwoFactorAuthCredentials(
    val obfuscatedPhoneNumber: String,
    val obfuscatedSecondaryEmail: String,
    val hasTotpEnabled: Boolean
)
