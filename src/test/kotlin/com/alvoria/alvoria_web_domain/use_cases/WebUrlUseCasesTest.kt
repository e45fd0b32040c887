/*
 * Tests the inbox and Scribe URL use cases with a real in-memory inbox cache and reflection fakes
 * that answer by method name. The fakes return null for any method they don't name. `release` and
 * the local `seen` flag are read at call time, so a test can flip them between calls.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.alvoria_user_domain.model.user.AlvoriaUser
import com.alvoria.alvoria_user_domain.model.user.HealthcareRole
import com.alvoria.alvoria_user_domain.model.user.TwoFactorAuthCredentials
import com.alvoria.alvoria_user_domain.model.user.UserOrganisation
import com.alvoria.alvoria_user_domain.model.user.UserOrganisationStatus
import com.alvoria.alvoria_user_domain.model.workspace.WorkspaceClassification
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_web_data.repository.InboxInMemoryCacheImpl
import com.alvoria.core_domain.domain.preferences.DebugPreferences
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_domain.domain.repository.BuildRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The inbox and Scribe tabs load these URLs into their web views. */
class WebUrlUseCasesTest {

    /**
     * The proxy passes only the method name to `answer`; arguments are ignored.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * Workspace 42 is also the user's last active workspace id, and the expected URLs carry
     * `/w/42`.
     */
    private val workspace = UserOrganisation(
        42, "Ward 5", "RX1", false, null, emptyList(), UserOrganisationStatus.ACTIVE, "Trust", WorkspaceClassification(),
    )
    private val user = AlvoriaUser(
        listOf(workspace), null, false, null, true, true, "u1", "a1", "sam@nhs.net", "Sam Seed", 42,
        TwoFactorAuthCredentials("", "", false), HealthcareRole(), null,
    )
    /**
     * Every method other than `loggedInUser` returns null.
     */
    private val users = fake<UserRepository> { if (it == "loggedInUser") user else null }
    /**
     * Read each time `isReleaseVersion` is called.
     */
    private var release = true
    private val build = fake<BuildRepository> {
        when (it) {
            "alvoriaBaseUrl" -> "https://app.test/"
            "isReleaseVersion" -> release
            else -> null
        }
    }
    /**
     * The pull request number shows up in URLs only while `release` is false.
     */
    private val debug = fake<DebugPreferences> { if (it == "pullRequestNumber") "123" else null }
    /**
     * Shared by the use cases in a test, so a value cached in the test is what they read.
     */
    private val cache = InboxInMemoryCacheImpl()

    @Test
    fun `the inbox opens a conversation cached from a notification once, else the workspace's assigned list`() {
        val inboxUrl = ConversationInboxUrlUseCase(users, build, cache, debug)
        cache.cacheInboxUrl("https://app.test/w/42/conversations/7")

        // The cached notification URL is used once and then gone; the next call falls back to the
        // assigned-list URL.
        assertEquals("https://app.test/w/42/conversations/7", inboxUrl())
        assertEquals("https://app.test/w/42/conversations/me/assigned", inboxUrl())
        release = false
        // A non-release build appends the pull request number as a query parameter.
        assertEquals("https://app.test/w/42/conversations/me/assigned?AlvoriaPrNumber=123", inboxUrl())
    }

    @Test
    fun `the scribe page asks for the tutorial until it has loaded once`() {
        var seen = false
        // Flips `seen` when the tutorial-seen setter is called; every other preference returns
        // null.
        val prefs = fake<UserPreferences> { if (it == "setHasSeenScribeWebTutorial") { seen = true; Unit } else null }
        val scribeUrl = ScribeUrlUseCase(build, users, cache, debug)
        // With this flag set, the Scribe URL asks for onboarding until the loaded use case clears
        // it.
        cache.cacheShowScribeTutorial(true)

        assertEquals("https://app.test/w/42/scribe?onboarding=true", scribeUrl(false))
        // Marking the tutorial loaded drops the onboarding parameter from later URLs and calls the
        // preference setter.
        ScribeTutorialLoadedUseCase(cache, prefs)()
        assertEquals("https://app.test/w/42/scribe", scribeUrl(false))
        assertTrue(seen)
    }
}
