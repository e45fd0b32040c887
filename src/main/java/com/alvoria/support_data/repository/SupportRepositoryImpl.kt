/*
 * Sends a SupportForm to the support API and reports the outcome as a Result. The form is turned
 * into a request body by toRequest, and the response is checked for success. Failures become
 * Result.failure rather than exceptions.
 */
package com.alvoria.support_data.repository

import com.alvoria.core_networking.endpoints.SupportApi
import com.alvoria.core_networking.util.NetworkResponseHelper
import com.alvoria.support_data.mapper.toRequest
import com.alvoria.support_domain.model.SupportForm
import com.alvoria.support_domain.repository.SupportRepository
import kotlin.coroutines.cancellation.CancellationException

class SupportRepositoryImpl(
    private val api: SupportApi
) : SupportRepository {

    /**
     * Throws only on cancellation: call or mapping errors and non-successful responses both come
     * back as Result.failure.
     */
    override suspend fun sendSupportForm(form: SupportForm): Result<Any> {
        return try {
            val response = api.sendSupportTicket(form.toRequest())

            if (response.isSuccessful) {
                // The success value is an empty string, so callers get no data from the response
                // body.
                Result.success("")
            } else {
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of being caught by
            // the general Exception handler below.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
