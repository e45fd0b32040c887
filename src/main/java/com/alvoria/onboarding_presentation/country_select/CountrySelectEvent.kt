/*
 * Defines the two actions the country screen sends to its view model's onEvent.
 */
package com.alvoria.onboarding_presentation.country_select

import com.alvoria.core_domain.domain.model.Site

sealed class CountrySelectEvent {

    data class OnCountrySelected(val site: Site) : CountrySelectEvent()

    data object OnDismissErrorAlert : CountrySelectEvent()
}
