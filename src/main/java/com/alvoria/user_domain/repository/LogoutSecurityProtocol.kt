/*
 * Carries two logout storage options, and both default to false when omitted.
 */
package com.alvoria.user_domain.repository

data class LogoutSecurityProtocol(
    val keepUserValues: Boolean = false,
    val keepAllValues: Boolean = false
)
