package com.alvoria.number_data

import com.alvoria.core_networking.di.NetworkingDataModule
import com.alvoria.core_networking.endpoints.SwitchApi
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockWebServer

/**
 * The site API as NetworkingDataModule builds it, with every call sent to [server] in place of the
 * selected site's host (the job the app's DomainInterceptor does).
 */
fun siteApi(server: MockWebServer): SwitchApi =
    NetworkingDataModule.provideSwitchApi(
        OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder()
                .scheme("http").host(server.hostName).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build(),
    )
