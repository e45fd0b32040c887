/*
 * Sets the shared directory-switcher flag to true, so Compose code that reads this state
 * recomposes with the new value.
 */
package com.alvoria.alvoria.activity

import androidx.compose.runtime.MutableState

/**
 * Lambda from MainActivity.onCreate.
 */
internal class OpenDirectorySwitcher(
  private val isDirectorySwitcherOpen: MutableState<Boolean>,
) : () -> Unit {
  public override fun invoke() {
    isDirectorySwitcherOpen.value = true
  }
}
