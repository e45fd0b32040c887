/*
 * Behaves like NoOpAction: invoking it does nothing and returns Unit.
 */
package com.alvoria.onboarding_presentation.navigation

internal object PlaceholderAction : () -> Unit {
    override fun invoke() = Unit
}
