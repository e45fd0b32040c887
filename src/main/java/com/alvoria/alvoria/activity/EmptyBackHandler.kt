package com.alvoria.alvoria.activity

/**
 * Lambda from MainActivity.onCreate.
 */
internal object EmptyBackHandler : () -> Unit {
  /**
   * Passed as a BackHandler callback, so the empty body swallows back presses.
   */
  public override fun invoke() {
    // No action required
  }
}
