/*
 * Returns JavascriptRepository.patientMessageJavascript unchanged for patient messaging;
 * MessageGpJavascriptUseCase makes the same call.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.config_domain.repository.JavascriptRepository

data class PatientMessageJavascriptUseCase(
    private val javascriptRepository: JavascriptRepository,
) {
    operator fun invoke(): String = javascriptRepository.patientMessageJavascript()
}
