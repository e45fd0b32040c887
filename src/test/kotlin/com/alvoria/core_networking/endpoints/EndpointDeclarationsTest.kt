package com.alvoria.core_networking.endpoints

import com.alvoria.core_networking.endpoints.alvoria.AlvoriaApi
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaAuthApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.Rfc3339DateJsonAdapter
import java.util.Date
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Retrofit checks a method's annotations and finds its body and result converters only when the
 * method is first called; loading every method up front finds a declaration that would throw then.
 */
class EndpointDeclarationsTest {

    private val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()

    private fun loadAll(vararg apis: Class<*>) = apis.flatMap { api -> listOf(api) + api.interfaces }.distinct().forEach { api ->
        Retrofit.Builder().baseUrl("https://service.example/")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .validateEagerly(true)
            .build()
            .create(api)
    }

    @Test
    fun `every site, main and auth endpoint can be called`() {
        loadAll(SwitchApi::class.java, AuthApi::class.java, AlvoriaApi::class.java, AlvoriaAuthApi::class.java)
    }
}
