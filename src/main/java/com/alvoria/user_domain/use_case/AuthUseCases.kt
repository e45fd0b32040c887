package com.alvoria.user_domain.use_case

/**
 * Use cases for authentication.
 */
data class AuthUseCases(
    val auth: Authenticate
)
