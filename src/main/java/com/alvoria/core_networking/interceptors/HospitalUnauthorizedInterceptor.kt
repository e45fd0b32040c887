/*
 * When a response has status 403, runs a hospital access check on the calling thread and blocks
 * until it finishes before returning the response; other codes pass straight through.
 */
package com.alvoria.core_networking.interceptors

import com.alvoria.core_domain.domain.util.HospitalPermissionsHandler
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class HospitalUnauthorizedInterceptor(
    private val handler: HospitalPermissionsHandler,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        if (response.code == 403) {
            runBlocking {
                handler.checkHospitalAccess()
            }
        }
        return response
    }
}
