/*
 * Navigation requests from the home screen, each carrying the value its destination needs: a
 * chosen home page option, a hospital number or email to edit, or a GP contact.
 */
package com.alvoria.home_presentation

import com.alvoria.email_domain.model.Email
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.home_domain.model.HomePageOptionType
import com.alvoria.number_domain.model.HospitalNumber

sealed class HomeScreenNavEvent {
    data class OptionSelected(val option: HomePageOptionType) : HomeScreenNavEvent()

    data class EditNumberSelected(val number: HospitalNumber) : HomeScreenNavEvent()

    data class EditEmailSelected(val email: Email) : HomeScreenNavEvent()

    data class GPContactSelected(val gpContact: GPContact) : HomeScreenNavEvent()
}
