/*
 * Builds the Retrofit APIs and file downloader for the Alvoria backend as Hilt singletons. The
 * main API's OkHttp client adds headers, attaches tokens stored through the database's security
 * DAO, logs traffic, and passes authentication challenges to an authenticator that holds the
 * logout handler. The auth API gets a lighter client that only logs. The downloader gets its own
 * header provider over the same DAO. Each Retrofit instance parses RFC 3339 dates and takes its
 * base URL from the build repository.
 */
package com.alvoria.core_networking.di

import com.alvoria.core_domain.domain.preferences.DebugPreferences
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.repository.Logger
import com.alvoria.core_domain.domain.util.LogoutHandler
import com.alvoria.core_networking.auth.AuthTokenRepositoryImpl
import com.alvoria.core_networking.auth.alvoria.AlvoriaAuthHeaderProvider
import com.alvoria.core_networking.auth.alvoria.AlvoriaAuthTokenKeyProvider
import com.alvoria.core_networking.auth.alvoria.AlvoriaAuthenticator
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaApi
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaAuthApi
import com.alvoria.core_networking.interceptors.AlvoriaAuthInterceptor
import com.alvoria.core_networking.interceptors.AlvoriaHeaderInterceptor
import com.alvoria.core_networking.interceptors.LoggingInterceptor
import com.alvoria.core_networking.util.AlvoriaFileDownloader
import com.alvoria.core_networking.util.AlvoriaFileDownloaderImpl
import com.alvoria.core_storage.database.SwitchDatabase
import com.squareup.moshi.Moshi
import com.squareup.moshi.Rfc3339DateJsonAdapter
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
internal object AlvoriaNetworkingModule {

    /**
     * Because of the singleton scope, this runs once per application component, so every caller
     * shares the client and token repository built here.
     */
    @Provides
    @Singleton
    fun providesAlvoriaApi(
        db: SwitchDatabase,
        buildRepository: BuildRepository,
        logoutHandler: LogoutHandler,
        logger: Logger,
        debugPreferences: DebugPreferences
    ): AlvoriaApi {
        val authTokenRepository =
            AuthTokenRepositoryImpl(
                authTokenKeyProvider = AlvoriaAuthTokenKeyProvider(),
                securityDao = db.securityDao
            )
        // OkHttp consults the authenticator only after a response asks for credentials, such as a
        // 401.
        val authenticator = AlvoriaAuthenticator(logoutHandler)

        // Application interceptors run in the order they are added: headers first, then the token
        // interceptor, then both loggers. The loggers therefore see the request as the earlier
        // stages left it. The auth interceptor gets its own AuthTokenRepositoryImpl over the same
        // DAO and key provider. Connect and read timeouts are 30 seconds each.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(
                AlvoriaHeaderInterceptor(
                    authHeaderProvider = AlvoriaAuthHeaderProvider(authTokenRepository),
                    buildRepository = buildRepository,
                    debugPreferences = debugPreferences
                )
            )
            .addInterceptor(
                AlvoriaAuthInterceptor(
                    tokenRepository = AuthTokenRepositoryImpl(
                        authTokenKeyProvider = AlvoriaAuthTokenKeyProvider(),
                        securityDao = db.securityDao
                    )
                )
            )
            .addInterceptor(
                interceptor = HttpLoggingInterceptor()
                    .apply {
                        level = HttpLoggingInterceptor.Level.BODY
                        // At BODY level every header is printed, so these two values are replaced
                        // in the log output.
                        redactHeader("Authorization")
                        redactHeader("Cookie")
                    }
            )
            .authenticator(authenticator)
            .readTimeout(30.toLong(), TimeUnit.SECONDS)
            .connectTimeout(30.toLong(), TimeUnit.SECONDS)
            .addInterceptor(LoggingInterceptor(logger))
            .build()

        // nullSafe lets a JSON null decode to a null Date instead of failing; non-null values must
        // be RFC 3339 timestamps.
        val moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .build()

        val retrofit = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(buildRepository.alvoriaBaseUrl())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        return retrofit.create(AlvoriaApi::class.java)
    }

    @Provides
    @Singleton
    fun providesAlvoriaAuthApi(
        buildRepository: BuildRepository,
        logger: Logger
    ): AlvoriaAuthApi {
        // This client has no header, token or authenticator stages, only the two loggers. It uses
        // the same 30-second timeouts.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(
                interceptor = HttpLoggingInterceptor()
                    .apply { level = HttpLoggingInterceptor.Level.BODY }
            )
            .readTimeout(30.toLong(), TimeUnit.SECONDS)
            .connectTimeout(30.toLong(), TimeUnit.SECONDS)
            .addInterceptor(LoggingInterceptor(logger))
            .build()

        val moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .build()

        val retrofit = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(buildRepository.alvoriaBaseUrl())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        return retrofit.create(AlvoriaAuthApi::class.java)
    }

    @Provides
    @Singleton
    fun providesAlvoriaFileDownloader(
        db: SwitchDatabase,
        buildRepository: BuildRepository
    ): AlvoriaFileDownloader {
        // The downloader builds a fresh header provider and token repository over the same DAO, so
        // it shares no instance with the API client.
        return AlvoriaFileDownloaderImpl(
            headerProvider = AlvoriaAuthHeaderProvider(
                tokenRepository = AuthTokenRepositoryImpl(
                    authTokenKeyProvider = AlvoriaAuthTokenKeyProvider(),
                    securityDao = db.securityDao
                )
            ),
            buildRepository = buildRepository
        )
    }
}
