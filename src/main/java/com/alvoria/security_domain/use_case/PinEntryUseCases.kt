/*
 * Bundles the use cases for PIN entry into one value: checking the PIN, reading and incrementing
 * failed attempts, the sso reset check, and tracking events.
 */
package com.alvoria.security_domain.use_case

data class PinEntryUseCases(
    val checkPin: CheckPinUseCase,
    val failedAttempts: PinAttemptsUseCase,
    val incrementFailedAttempts: IncrementPinFailedAttemptsUseCase,
    val sso: DoesCurrentUserResetPinWithSsoUseCase,
    val trackSuccess: TrackPinEntrySuccessUseCase,
    val trackPinReset: TrackSecurityPinResetSelectedUseCase
)
