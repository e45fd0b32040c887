/*
 * Logs each request and its response through the dev logger: URL, connection, headers, the body
 * for POST, PATCH and PUT, elapsed time, status and response body. The response body is read from
 * a peeked copy, so the caller receives the response with its body still unread.
 */
package com.alvoria.core_networking.interceptors

import com.alvoria.core_domain.domain.repository.Logger
import com.alvoria.core_networking.extensions.parseBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class LoggingInterceptor(private val log: Logger) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response? = null
        var modifiedResponseBody: String? = ""
        log.dev("LoggingInterceptor", "inside intercept callback")
        val request = chain.request()
        // The nanoTime difference divided by 1e6 gives milliseconds; 12,500,000 ns is logged as
        // 12.5ms.
        var t1 = System.nanoTime() //start request time

        var sendingrequest = String.format(
            "Sending request %s on %s%n%s",
            request.url, chain.connection(), request.headers
        )

        // The match ignores case, and only these three methods have their body logged.
        if (request.method.equals("post", true) || request.method.equals(
                "patch",
                true
            ) || request.method.equals("put", true)
        ) {
            sendingrequest = "\n$sendingrequest\n${bodyToString(request)}"
        }

        log.dev("LoggingInterceptor", "request\n$sendingrequest")

        response = chain.proceed(request)

        var t2 = System.nanoTime() //end request time
        val receivedResponse = String.format(
            "Received response for %s in %.1fms%n%s",
            response.request.url, (t2 - t1) / 1e6, response.headers
        )

        // On OutOfMemoryError the logged value stays "", and the original body is still returned
        // untouched.
        try {
            // peekBody buffers up to the given byte count without consuming the original body, and
            // parseBody reads that copy as UTF-8.
            modifiedResponseBody = response.newBuilder()
                .body(response.peekBody(Long.MAX_VALUE))
                .build()
                .parseBody()
        } catch (error: OutOfMemoryError) {
            // body too large to buffer; logged as empty
        }
        log.dev("LoggingInterceptor", "response only\n${modifiedResponseBody}")

        val responseStatus = String.format(
            "status code: ${response.code}"
        )
        log.dev("LoggingInterceptor", responseStatus)

        log.dev("LoggingInterceptor", "response\n$receivedResponse\n$modifiedResponseBody")

        // The caller gets the original response; only a peeked copy of the body was read for
        // logging.
        return response
    }

    /**
     * Writes the request body into a fresh buffer and reads it as UTF-8. A request without a body
     * gives an empty string, and any exception while writing gives "did not work".
     */
    private fun bodyToString(request: Request): String {
        return try {
            val copy: Request = request.newBuilder().build()
            val buffer = Buffer()
            copy.body?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: Exception) {
            "did not work"
        }
    }
}
