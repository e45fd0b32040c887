/*
 * Pairs the display text for a GP contact's availability with its type.
 */
package com.alvoria.contact_gp_domain.model

import com.alvoria.core_domain.domain.navigation.UIText

data class GPContactAvailability(val displayText: UIText, val type: GPContactAvailabilityType)
