/*
 * Serializable navigation destination carrying a url string as its only argument.
 */
package com.alvoria.alvoria.navigation

import kotlinx.serialization.Serializable

@Serializable
data class TermsAndConditionsRoute(
  val url: String,
)
