/*
 * Builds the networking stack through NetworkingDataModule's providers, wired to a MockWebServer
 * and an in-memory token store, and exercises how the OkHttp client handles 401 responses. A 401
 * whose error code is session_token_expired makes the client post the refresh token, store the new
 * token pair and retry with the new bearer. A refused refresh logs out hard, a network failure
 * during the refresh fails the call and keeps the old tokens, and any other 401 is passed back as
 * it came. Responses are queued in the exact order the client is expected to make its requests.
 */
package com.alvoria.core_networking.auth

import android.content.Context
import androidx.room.Room
import com.alvoria.core_domain.data.preferences.SystemPreferencesImpl
import com.alvoria.core_domain.domain.model.InboxSettings
import com.alvoria.core_domain.domain.model.LogoutReason
import com.alvoria.core_domain.domain.model.Site
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.repository.LoggerImpl
import com.alvoria.core_domain.domain.util.HospitalPermissionCheckerProvider
import com.alvoria.core_domain.domain.util.HospitalPermissionsHandler
import com.alvoria.core_domain.domain.util.LogoutHandler
import com.alvoria.core_networking.di.NetworkingDataModule
import com.alvoria.core_storage.database.SwitchDatabase
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/**
 * The site API client as NetworkingDataModule builds it, against a local server standing in for the site.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionRefreshTest {

    /**
     * Started at construction because build and the saved site below need the server's URL before
     * any test runs.
     */
    private val server = MockWebServer().apply { start() }
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, SwitchDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Collects every hard-logout reason the client reports, so tests can check both that a logout
     * happened and why.
     */
    private val logouts = mutableListOf<LogoutReason>()

    /**
     * Only the two base URLs matter, and both point at the local server; the other members return
     * empty or fixed values.
     */
    private val build = object : BuildRepository {
        override fun applicationId() = "com.alvoria.alvoria"
        override fun isReleaseVersion() = false
        override fun nhsLoginUrl(email: String) = ""
        override fun uhlExternalId() = ""
        override fun alvoriaBaseUrl() = server.url("/").toString()
        override fun directoryBaseUrl() = server.url("/directory/").toString()
        override fun rudderstackKey() = ""
        override fun rudderstackUrl() = ""
        override fun mixpanelToken() = ""
        override fun versionCode() = 1
        override fun versionName() = "1.0"
        override fun mainActivityClass(): Class<*> = Any::class.java
        override fun deviceId() = "device"
        override fun iOSAppBundleId() = ""
        override fun iOSDynamicLinkDomain() = ""
    }

    /**
     * Records hard logouts, while the soft-logout and data-wipe hooks do nothing.
     */
    private val logoutHandler = object : LogoutHandler {
        override fun handleHardLogout(userInitiated: Boolean, reason: LogoutReason) { logouts += reason }
        override fun handleSoftLogout() = Unit
        override fun setUiHandler(handler: () -> Unit) = Unit
        override fun setLoggedInDataWipedHandler(handler: () -> Unit) = Unit
        override fun clearLoggedInData(notify: Boolean, resetAnalytics: Boolean, handler: () -> Unit) = Unit
    }

    private val permissions = object : HospitalPermissionsHandler {
        override fun setPermissionChecker(checker: HospitalPermissionCheckerProvider) = Unit
        override suspend fun checkHospitalAccess() = Unit
    }

    /**
     * The same token repository the client reads, so tests can seed tokens and read back what a
     * refresh stored.
     */
    private val tokens = NetworkingDataModule.provideAuthTokenRepository(db)

    private val client = run {
        val prefs = SystemPreferencesImpl(app.getSharedPreferences("system", Context.MODE_PRIVATE))
        // The selected site's URL also points at the local server, so calls built from the saved
        // site reach it too.
        prefs.saveSelectedSite(Site("uk", "UK", server.url("/").toString(), false, "GB", false, InboxSettings(), false))
        val logger = LoggerImpl(build)
        val authApi = NetworkingDataModule.provideAuthApi(prefs, build, logger)
        // Built once per test instance from the real providers. provideSwitchApi wraps this same
        // client, so API calls and raw newCall go through it alike.
        NetworkingDataModule.provideOkHttpClient(prefs, tokens, authApi, build, logoutHandler, permissions, logger)
    }

    private val api = NetworkingDataModule.provideSwitchApi(client)

    /**
     * A 401 whose error code marks an expired session. A 401 with any other code is not refreshed,
     * as the last test checks.
     */
    private val expired = MockResponse().setResponseCode(401)
        .setBody("""{"errors":[{"code":"session_token_expired","description":"expired"}]}""")

    /**
     * A minimal successful body for the retried config call.
     */
    private fun config() = MockResponse().setBody("""{"country_id":1}""")

    @After
    fun tearDown() {
        server.shutdown()
        db.close()
    }

    @Test
    fun `an expired session is refreshed with the refresh token and the call retried with the new token`() = runBlocking {
        tokens.saveTokenSync("old", AuthTokenType.ACCESS_TOKEN)
        tokens.saveTokenSync("refresh-1", AuthTokenType.REFRESH)
        server.enqueue(expired)
        server.enqueue(MockResponse().setBody("""{"token":"new","refresh":"refresh-2"}"""))
        // One response for each expected request: the original call, the refresh, then the retry.
        server.enqueue(config())

        assertTrue(api.config().isSuccessful)

        assertEquals("Bearer old", server.takeRequest().getHeader("Authorization"))
        val refresh = server.takeRequest()
        assertEquals("/user-tokens", refresh.path)
        // The refresh request carries the stored refresh token in its JSON body.
        assertTrue(refresh.body.readUtf8().contains("\"refresh\":\"refresh-1\""))
        assertEquals("Bearer new", server.takeRequest().getHeader("Authorization"))
        // Both tokens are replaced, so a later refresh would send refresh-2.
        assertEquals("new" to "refresh-2", tokens.token(AuthTokenType.ACCESS_TOKEN) to tokens.token(AuthTokenType.REFRESH))
        assertTrue(logouts.isEmpty())
    }

    @Test
    fun `a refresh the server refuses logs out hard and the call is not retried`() = runBlocking {
        // No refresh token is stored here, and the queued refresh answer is a bare 401.
        tokens.saveTokenSync("old", AuthTokenType.ACCESS_TOKEN)
        server.enqueue(expired)
        server.enqueue(MockResponse().setResponseCode(401))

        assertEquals(401, api.config().code())

        // Exactly two requests: the original and the refused refresh, with no retry.
        assertEquals(2, server.requestCount)
        assertEquals(listOf(LogoutReason.SWITCH_AUTH_FAILED), logouts)
    }

    @Test
    fun `a refresh cut off by the network keeps the user signed in and fails the call with an IOException`() = runBlocking {
        tokens.saveTokenSync("old", AuthTokenType.ACCESS_TOKEN)
        tokens.saveTokenSync("refresh-1", AuthTokenType.REFRESH)
        server.enqueue(expired)
        // Three responses that each drop the connection at once, in case the client attempts the
        // refresh more than once.
        repeat(3) { server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)) }

        assertThrows(IOException::class.java) { runBlocking { api.config() } }
        // No logout is reported and both tokens keep their old values, so the user stays signed in
        // for a later attempt.
        assertTrue(logouts.isEmpty())
        assertEquals("old" to "refresh-1", tokens.token(AuthTokenType.ACCESS_TOKEN) to tokens.token(AuthTokenType.REFRESH))
    }

    @Test
    fun `a binary body such as an image reaches the caller byte for byte`() {
        // Contains bytes above 0x7F and a zero byte, which would change if the body were decoded
        // and re-encoded as text.
        val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0xFF.toByte(), 0x00, 0xD8.toByte())
        server.enqueue(MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png)))

        // Goes through the raw client with no converter, so the bytes come back exactly as the
        // client delivered them.
        val body = client.newCall(Request.Builder().url(server.url("/logo.png")).build()).execute().body!!.bytes()

        assertArrayEquals(png, body)
    }

    @Test
    fun `a 401 that is not an expired session is handed back unchanged`() = runBlocking {
        tokens.saveTokenSync("old", AuthTokenType.ACCESS_TOKEN)
        // A 401 with an error code other than session_token_expired.
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"errors":[{"code":"invalid_credentials","description":"no"}]}"""))

        assertEquals(401, api.config().code())
        // Only one request reached the server, so no refresh was attempted.
        assertEquals(1, server.requestCount)
        assertTrue(logouts.isEmpty())
    }
}
