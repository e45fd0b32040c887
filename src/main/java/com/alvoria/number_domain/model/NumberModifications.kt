/*
 * Pairs a number's most recent state, possibly absent, with its modification list.
 */
package com.alvoria.number_domain.model

data class NumberModifications(
    val latestUpdatedNumber: HospitalNumber?,
    val modifications: List<ModifiedNumber>
)
