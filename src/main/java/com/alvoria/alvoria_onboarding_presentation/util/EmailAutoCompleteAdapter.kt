package com.alvoria.alvoria_onboarding_presentation.util

import com.alvoria.core_domain.domain.model.WhitelistedDomain
import com.alvoria.core_domain.domain.util.EmailValidator
import com.alvoria.core_ui.components.form.AutoCompleteAdapter

/**
 * Default [AutoCompleteAdapter] for emails that runs off the domain name as a hint.
 *
 * For instance, typing "surgery@gmail" will prompt the suggestion
 * of "surgery@gmail.com"
 */
class EmailAutoCompleteAdapter(
  private val whitelistedDomains: List<WhitelistedDomain>
) : AutoCompleteAdapter {
  override fun autoCompleteList(value: String): List<String> {
    val returnList = mutableListOf<String>()
    // Matching runs on the lowercased input, so "Surgery@GMAIL" behaves like "surgery@gmail".
    val formattedValue = value.lowercase()
    if (formattedValue.contains("@")) {
      for (domain in whitelistedDomains) {
        val autoCompletedEmail: String? =
          EmailValidator.appendWhitelistedDomainIfMatches(formattedValue, domain)
        // Drops no-match results and completions equal to the input, so a finished address is not
        // suggested back.
        if (!autoCompletedEmail.isNullOrEmpty() && autoCompletedEmail != formattedValue) {
          returnList.add(autoCompletedEmail)
        }
      }
    }
    return returnList
  }
}
