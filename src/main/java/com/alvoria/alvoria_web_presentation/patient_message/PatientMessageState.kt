/*
 * Immutable state in which isLoading starts true and errorAlert starts null, so callers must
 * supply only url, domain, javascript and walkthrough.
 */
package com.alvoria.alvoria_web_presentation.patient_message

import com.alvoria.core_domain.domain.model.error.AlertData

data class PatientMessageState(
    val isLoading: Boolean = true,
    val url: String,
    val domain: String,
    val javascript: String,
    val walkthrough: MessagePatientWalkthroughData?,
    val errorAlert: AlertData? = null
)
