/*
 * Holds the scribe screen's state as read-only values, so any change means building a new
 * instance.
 */
package com.alvoria.alvoria_web_presentation.scribe

/**
 * Seven properties have no default and must be passed; every boolean except
 * workspaceSwitcherEnabled defaults to false.
 */
internal data class ScribeState(
  val hasLoadedCookie: Boolean = false,
  val isLoadingCookie: Boolean = false,
  val url: String,
  val domain: String,
  val javascript: String,
  val workspaceName: String,
  val organisationName: String,
  val workspaceSwitcherEnabled: Boolean,
  val isMicrophoneDisabled: Boolean = false,
  val failedToLoad: Boolean = false,
  val termsUrl: String,
  val showAgreement: Boolean = false,
)
