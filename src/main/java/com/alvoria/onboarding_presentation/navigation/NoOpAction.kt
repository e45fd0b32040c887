/*
 * A callback object that does nothing when invoked and returns Unit.
 */
package com.alvoria.onboarding_presentation.navigation

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
