/*
 * Reads an OkHttp response body as UTF-8 text without consuming it, and either returns the text or
 * passes it with the status code to ErrorsUtil to parse API errors.
 */
package com.alvoria.core_networking.extensions

import com.alvoria.core_networking.dto.response.errors.APIResponseError
import com.alvoria.core_networking.util.ErrorsUtil
import okhttp3.Response
import okio.Buffer
import java.nio.charset.Charset

fun Response.parseBody(): String? {
    val source = this.body?.source()
    // The source buffers the whole body, and reading a clone of that buffer leaves it intact so
    // the body can still be read later.
    source?.request(Long.MAX_VALUE)
    val buffer: Buffer? = source?.buffer?.clone()
    return buffer?.readString(Charset.forName("UTF-8"))
}

fun Response.parseErrors(): List<APIResponseError>? {
    val source = this.body?.source()
    source?.request(Long.MAX_VALUE)
    val buffer: Buffer? = source?.buffer?.clone()
    val responseBody = buffer?.readString(Charset.forName("UTF-8"))

    return ErrorsUtil.parseApiErrors(responseBody, this.code)
}
