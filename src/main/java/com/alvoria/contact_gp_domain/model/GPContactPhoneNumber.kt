/*
 * Holds a GP contact's phone number with a flag marking it private.
 */
package com.alvoria.contact_gp_domain.model

data class GPContactPhoneNumber(val number: String, val isPrivate: Boolean)
