/*
 * Builds the user data layer's repositories for tests by calling the production provider functions
 * directly, in dependency order. It runs over an in-memory Room database and a backend started at
 * construction. Every field is built when the graph is constructed except the hospital and
 * logged-in-user repositories, which are lazy. The build repository points each base URL at the
 * backend, and the saved site carries the same URL. Callers must call `close()` when done.
 */
package com.alvoria.alvoria_user_data

import android.app.Application
import androidx.room.Room
import com.alvoria.alvoria.util.HospitalPermissionsHandlerImpl
import com.alvoria.alvoria_user_data.di.AlvoriaUserDataDomain
import com.alvoria.analytics_domain.model.analytics.TrackableEvent
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.di.CoreDomainModule
import com.alvoria.core_domain.domain.model.InboxSettings
import com.alvoria.core_domain.domain.model.LogoutReason
import com.alvoria.core_domain.domain.model.Site
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.util.LogoutHandler
import com.alvoria.core_networking.di.AlvoriaNetworkingModule
import com.alvoria.core_networking.di.NetworkingDataModule
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.stubs.backend.StubBackend
import com.alvoria.user_data.di.UserDataModule
import org.robolectric.RuntimeEnvironment

/**
 * The user part's repositories built by their own Hilt module functions, over an in-memory
 * database and the stand-in backend. Logouts and tracked events are recorded for the tests.
 */
class UserTestGraph {
    val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Started at construction and stopped only in `close()`.
     */
    val backend = StubBackend().also { it.start() }
    /**
     * Allowing main-thread queries lets tests use the DAOs from `runBlocking` on the test thread.
     */
    val db: SwitchDatabase = Room.inMemoryDatabaseBuilder(app, SwitchDatabase::class.java).allowMainThreadQueries().build()
    val logouts = mutableListOf<LogoutReason>()
    val events = mutableListOf<TrackableEvent>()

    /**
     * Analytics keys and tokens are empty; only the URLs, ids and version values are given real
     * content here.
     */
    val build = object : BuildRepository {
        override fun applicationId() = "com.alvoria.test"
        override fun isReleaseVersion() = false
        override fun nhsLoginUrl(email: String) = backend.baseUrl
        override fun uhlExternalId() = ""
        // The base URLs end in '/', which Retrofit requires of a base URL.
        override fun alvoriaBaseUrl() = backend.baseUrl + "/"
        override fun directoryBaseUrl() = backend.baseUrl + "/directory/"
        override fun rudderstackKey() = ""
        override fun rudderstackUrl() = ""
        override fun mixpanelToken() = ""
        override fun versionCode() = 1
        override fun versionName() = "1.0"
        override fun mainActivityClass(): Class<*> = Application::class.java
        override fun deviceId() = "test-device"
        override fun iOSAppBundleId() = ""
        override fun iOSDynamicLinkDomain() = ""
    }
    /**
     * Hard logouts are recorded with their reason in `logouts`; the other logout hooks do nothing.
     */
    val logoutHandler = object : LogoutHandler {
        override fun handleHardLogout(userInitiated: Boolean, reason: LogoutReason) { logouts += reason }
        override fun handleSoftLogout() = Unit
        override fun setUiHandler(handler: () -> Unit) = Unit
        override fun setLoggedInDataWipedHandler(handler: () -> Unit) = Unit
        override fun clearLoggedInData(notify: Boolean, resetAnalytics: Boolean, handler: () -> Unit) = Unit
    }
    /**
     * Records every tracked event in `events`.
     */
    val eventTracker = object : EventTracker {
        override fun track(analytic: TrackableEvent) { events += analytic }
        override fun identify() = Unit
        override fun reset() = Unit
        override fun trackExperiment(experiment: String, variant: String) = Unit
        override fun mixpanelId(): String? = null
    }

    val userPreferences = CoreDomainModule.providesUserPreferences(app)
    /**
     * Saved at construction, so anything built later that reads the selected site sees the
     * backend's URL.
     */
    val systemPreferences = CoreDomainModule.providesSystemPreferences(app).also {
        it.saveSelectedSite(Site("1", "Test", backend.baseUrl, false, "GB", false, InboxSettings(), false))
    }
    val debugPreferences = CoreDomainModule.provideDebugPreferences(app)
    val logger = CoreDomainModule.provideLogger(build)

    /**
     * Order follows dependencies: the API clients need the database, build and logger, and the
     * OkHttp client below also needs the token repository and auth API.
     */
    val alvoriaApi = AlvoriaNetworkingModule.providesAlvoriaApi(db, build, logoutHandler, logger, debugPreferences)
    val tokenRepository = NetworkingDataModule.provideAuthTokenRepository(db)
    val authApi = NetworkingDataModule.provideAuthApi(systemPreferences, build, logger)
    val switchApi = NetworkingDataModule.provideSwitchApi(
        NetworkingDataModule.provideOkHttpClient(
            systemPreferences, tokenRepository, authApi, build, logoutHandler, HospitalPermissionsHandlerImpl(), logger
        )
    )
    /**
     * Passes its own in-memory cache and workspace agreement repository, so state is not shared
     * with other graphs.
     */
    val userRepository = AlvoriaUserDataDomain.providesUserRepository(
        AlvoriaNetworkingModule.providesAlvoriaAuthApi(build, logger),
        alvoriaApi,
        switchApi,
        db,
        AlvoriaUserDataDomain.providesInMemoryCache(),
        logger,
        AlvoriaUserDataDomain.providesWorkspaceAgreementRepository(alvoriaApi, userPreferences),
    )
    val pinRepository = AlvoriaUserDataDomain.providesSecurityPinRepository(
        db, userPreferences, CoreDomainModule.providesBiometricService(app), build, debugPreferences
    )

    /**
     * Lazy, so only tests that touch these repositories build them.
     */
    val hospitalRepository by lazy { UserDataModule.provideHospitalRepository(switchApi, db, userPreferences) }
    val loggedInUserRepository by lazy {
        UserDataModule.provideLoggedInUserRepository(
            db, tokenRepository, hospitalRepository, switchApi, authApi, userPreferences, logoutHandler,
            UserDataModule.provideInMemoryCache(), UserDataModule.provideUserFeaturesRepository(switchApi, userPreferences), logger
        )
    }

    /**
     * Closes the database first, then stops the backend.
     */
    fun close() {
        db.close()
        backend.stop()
    }

    /**
     * The account the round-trip tests log in with.
     */
    companion object {
        const val EMAIL = "sam.seed@nhs.net"
        const val PASSWORD = "Seedpass1"
    }
}
