/*
 * Tags where a selected organisation came from: the user's own, a suggestion, or a search result.
 */
package com.alvoria.alvoria_onboarding_domain.model

enum class OrganisationSelectType {
    USER, SUGGESTED, SEARCH_RESULT
}
