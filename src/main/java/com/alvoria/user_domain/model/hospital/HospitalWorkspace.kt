/*
 * Pairs a hospital with an organisation that may be absent.
 */
package com.alvoria.user_domain.model.hospital

data class HospitalWorkspace(
    val hospital: Hospital,
    val organisation: Organisation?,
)
