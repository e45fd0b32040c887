/*
 * Pairs a Retrofit Response with any errors read from it; parseErrors hands the raw error content
 * and the HTTP status code to ErrorsUtil.
 */
package com.alvoria.core_networking.dto.response.errors

import com.alvoria.core_networking.util.ErrorsUtil
import retrofit2.Response

/**
 * the dto for the API response
 */
data class APIResponse<T>(
    val response: Response<T>,
    val errors: APIResponseErrors?
) {
    fun parseErrors(): List<APIResponseError>? {
        return ErrorsUtil.parseApiErrors(errors?.rawContent, response.code())
    }
}
