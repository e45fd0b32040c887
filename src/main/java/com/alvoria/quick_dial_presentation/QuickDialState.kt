/*
 * Holds an immutable screen snapshot; every field defaults, so `QuickDialState()` gives the empty
 * starting state.
 */
package com.alvoria.quick_dial_presentation

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.number_domain.model.HospitalNumber

data class QuickDialState(
    val hospitalName: String = "",
    val grid: List<Pair<String, String>> = emptyList(),
    val suggestions: List<HospitalNumber> = emptyList(),
    val exactMatch: HospitalNumber? = null,
    val prefix: String = "",
    val errorAlert: AlertData? = null,
)
