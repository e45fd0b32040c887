/*
 * Returns JavascriptRepository.patientMessageJavascript unchanged, the same script
 * PatientMessageJavascriptUseCase supplies.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.config_domain.repository.JavascriptRepository

class MessageGpJavascriptUseCase(private val javascriptRepository: JavascriptRepository) {
    operator fun invoke(): String = javascriptRepository.patientMessageJavascript()
}
