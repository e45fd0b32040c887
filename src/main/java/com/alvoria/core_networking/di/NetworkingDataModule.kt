/*
 * Wires the Switch networking stack into Hilt as singletons: a token repository over the security
 * DAO, one shared OkHttp client, and Retrofit APIs built on or beside that client. The shared
 * client passes each request through domain, header, logging and hospital-permission interceptors.
 * It answers authentication challenges through a handler that is given the auth API, the token
 * repository and the logout handler. The auth and directory APIs build their own clients, so they
 * bypass those interceptors and the authenticator.
 */
package com.alvoria.core_networking.di

import android.app.Application
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.repository.Logger
import com.alvoria.core_domain.domain.util.HospitalPermissionsHandler
import com.alvoria.core_domain.domain.util.LogoutHandler
import com.alvoria.core_networking.auth.APIAuthHeaderProvider
import com.alvoria.core_networking.auth.AuthChallengeHandlerImpl
import com.alvoria.core_networking.auth.AuthTokenKeyProviderImpl
import com.alvoria.core_networking.auth.AuthTokenRepository
import com.alvoria.core_networking.auth.AuthTokenRepositoryImpl
import com.alvoria.core_networking.auth.SwitchAuthenticator
import com.alvoria.core_networking.endpoints.AuthApi
import com.alvoria.core_networking.endpoints.SitesApi
import com.alvoria.core_networking.endpoints.SwitchApi
import com.alvoria.core_networking.interceptors.DomainInterceptor
import com.alvoria.core_networking.interceptors.HeaderInterceptor
import com.alvoria.core_networking.interceptors.HospitalUnauthorizedInterceptor
import com.alvoria.core_networking.interceptors.LoggingInterceptor
import com.alvoria.core_networking.util.NetworkReachabilityUtil
import com.alvoria.core_storage.database.SwitchDatabase
import com.squareup.moshi.Moshi
import com.squareup.moshi.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import java.util.Date
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
internal object NetworkingDataModule {

    /**
     * One instance serves both the header provider and the challenge handler, so they work on a
     * single token store. Its keys come from AuthTokenKeyProviderImpl, not the Alvoria key
     * provider.
     */
    @Singleton
    @Provides
    fun provideAuthTokenRepository(
        db: SwitchDatabase
    ): AuthTokenRepository = AuthTokenRepositoryImpl(
        authTokenKeyProvider = AuthTokenKeyProviderImpl(),
        securityDao = db.securityDao
    )

    @Singleton
    @Provides
    fun provideOkHttpClient(
        systemPreferences: SystemPreferences,
        tokenRepository: AuthTokenRepository,
        api: AuthApi,
        buildRepository: BuildRepository,
        logoutHandler: LogoutHandler,
        hospitalPermissionsHandler: HospitalPermissionsHandler,
        logger: Logger
    ): OkHttpClient {
        // The same provider writes the Authorization header in HeaderInterceptor and is handed to
        // the challenge handler.
        val provider = APIAuthHeaderProvider(tokenRepository, "Authorization")
        // Order matters: the hospital check is added after logging, so responses reach it before
        // the logger. No timeouts are set, so OkHttp's defaults apply.
        return OkHttpClient.Builder()
            .addInterceptor(DomainInterceptor(systemPreferences))
            .addInterceptor(HeaderInterceptor(provider, buildRepository))
            .addInterceptor(LoggingInterceptor(logger))
            .addInterceptor(HospitalUnauthorizedInterceptor(hospitalPermissionsHandler))
            .authenticator(SwitchAuthenticator(AuthChallengeHandlerImpl(api, tokenRepository, provider, logoutHandler)))
            .build()
    }

    /**
     * HeaderInterceptor receives null in place of an auth header provider here.
     */
    @Singleton
    @Provides
    fun provideAuthApi(systemPreferences: SystemPreferences, buildRepository: BuildRepository, logger: Logger): AuthApi {
        // Uses its own client: the shared OkHttpClient depends on AuthApi, so reusing it would be circular.

        val client = OkHttpClient.Builder()
            .addInterceptor(DomainInterceptor(systemPreferences))
            .addInterceptor(HeaderInterceptor(null, buildRepository))
            .addInterceptor(LoggingInterceptor(logger))
            .build()
        // MoshiConverterFactory.create() uses a default Moshi, so this API has no RFC 3339 Date
        // adapter, unlike the others.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://service.example/")
            .addConverterFactory(MoshiConverterFactory.create())
            .client(client)
            .build()

        return retrofit.create(AuthApi::class.java)
    }

    @Singleton
    @Provides
    fun provideSwitchApi(client: OkHttpClient): SwitchApi {
        val moshi = Moshi.Builder()
            .add(java.util.Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl("https://service.example")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client)
            .build()

        return retrofit.create(SwitchApi::class.java)
    }

    @Singleton
    @Provides
    fun provideDirectoryApi(
        buildRepository: BuildRepository,
        logger: Logger
    ): SitesApi {

        // Only logging is attached: no domain, header or token stages and no authenticator.
        val client = OkHttpClient.Builder()
            .addInterceptor(
                LoggingInterceptor(logger)
            )
            .build()

        // addLast places the reflective Kotlin factory after the Date adapter and Moshi's built-in
        // adapters, so those are tried first.
        val moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .addLast(KotlinJsonAdapterFactory())
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(buildRepository.directoryBaseUrl())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client)
            .build()

        return retrofit.create(SitesApi::class.java)
    }

    @Singleton
    @Provides
    fun provideNetworkReachabilityUtil(
        app: Application
    ): NetworkReachabilityUtil = NetworkReachabilityUtil(app)
}
