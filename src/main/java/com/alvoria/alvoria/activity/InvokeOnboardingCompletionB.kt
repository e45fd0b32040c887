/*
 * Forwards each call straight to the stored onboarding-completion callback and adds no work of its
 * own.
 */
package com.alvoria.alvoria.activity

/**
 * Lambda from MainActivity.onCreate.
 */
internal class InvokeOnboardingCompletionB(
  private val onboardingCompletion: () -> Unit,
) : () -> Unit {
  public override fun invoke() {
    onboardingCompletion()
  }
}
