package com.alvoria.core_networking.util

import com.alvoria.core_domain.domain.model.error.SwitchException
import com.alvoria.core_domain.domain.util.JsonParser
import com.alvoria.core_networking.dto.response.errors.APIResponse
import com.alvoria.core_networking.dto.response.errors.APIResponseErrors
import com.alvoria.core_networking.dto.response.errors.RspError
import com.google.gson.reflect.TypeToken
import retrofit2.Response
import java.nio.charset.Charset

object NetworkResponseHelper {

    fun <T> apiResponse(response: Response<T>): APIResponse<T> {
        val source = response.errorBody()?.source()?.also {
            // Buffer the entire body
            it.request(Long.MAX_VALUE)
        }
        // Reads from a clone of the buffer, so the error body's bytes are not consumed; null when
        // there is no error body.
        var string = source?.buffer?.clone()?.readString(Charset.forName("UTF-8"))

        var errorObject: RspError? = null
        // Stays empty, not null, when the body parses as an RspError object.
        var errorMessage: String? = ""

        // A null string makes Gson return null without throwing, leaving errorObject null and
        // errorMessage empty.
        try {
            // try and parse the returned string as a json object
            errorObject = JsonParser.gson.fromJson<RspError?>(
                string,
                object : TypeToken<RspError?>() {}.type
            )
        } catch (ignored: Exception) {
            // if parsing as a json object has failed, try a direct string conversion
            try {
                // Reached only when parsing as RspError throws, for example on a bare JSON string.
                errorMessage = JsonParser.gson.fromJson<String?>(
                    string,
                    object : TypeToken<String>() {}.type
                )
            } catch (ignored: Exception) {
                // use the raw string as a last resort if it cannot be converted via the above means
                errorMessage = string
            }
        }
        return APIResponse(
            response,
            APIResponseErrors(
                rspError = errorObject,
                errorString = errorMessage,
                rawContent = string
            )
        )
    }

    /**
     * When parseErrors gives null, the exception carries an empty list, still with the HTTP status
     * code.
     */
    fun <T> exception(response: Response<T>): SwitchException {
        val errors = apiResponse(response).parseErrors()?.map { it.toError() }
        return SwitchException(errors ?: listOf(), response.code())
    }
}
