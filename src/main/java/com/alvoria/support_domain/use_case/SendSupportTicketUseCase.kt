/*
 * Forwards a support form to the repository and returns its Result unchanged, adding no logic.
 */
package com.alvoria.support_domain.use_case

import com.alvoria.support_domain.model.SupportForm
import com.alvoria.support_domain.repository.SupportRepository

class SendSupportTicketUseCase(private val repository: SupportRepository) {
    suspend operator fun invoke(form: SupportForm): Result<Any> = repository.sendSupportForm(form)
}
