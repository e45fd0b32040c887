/*
 * Contract for submitting a support form, reporting the outcome as a Result.
 */
package com.alvoria.support_domain.repository

import com.alvoria.support_domain.model.SupportForm

interface SupportRepository {
    suspend fun sendSupportForm(form: SupportForm): Result<Any>
}
