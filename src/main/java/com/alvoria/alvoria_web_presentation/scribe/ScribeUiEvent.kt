/*
 * Sealed with two singleton events, so a when over them needs no else branch.
 */
package com.alvoria.alvoria_web_presentation.scribe

sealed class ScribeUiEvent {
  data object OnAgreementRejected : ScribeUiEvent()

  data object OnScribeDisabled : ScribeUiEvent()
}
