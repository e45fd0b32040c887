/*
 * Round-trip tests of login and two-factor verification through the user repository wired by
 * `UserTestGraph` against a local backend. The first test logs in on an untrusted device, asks for
 * a code, and reads the real code back from the backend. It then checks that a wrong code fails
 * before the right one marks the device trusted. The second test checks that a wrong password
 * leaves nobody logged in.
 */
package com.alvoria.alvoria_user_data

import android.app.Application
import com.alvoria.alvoria_user_data.UserTestGraph.Companion.EMAIL
import com.alvoria.alvoria_user_data.UserTestGraph.Companion.PASSWORD
import com.alvoria.alvoria_user_data.di.AlvoriaUserDataDomain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TwoFactorRoundTripTest {
    /**
     * A new graph, database and backend per test instance; `close()` releases them after each
     * test.
     */
    private val graph = UserTestGraph()
    private val users = graph.userRepository

    @After
    fun close() = graph.close()

    @Test
    fun `a password login on an untrusted device is trusted once the sent code is verified`() = runBlocking {
        val user = users.login(EMAIL, PASSWORD).getOrThrow()
        assertFalse(user.isTrustedDevice)
        assertTrue(AlvoriaUserDataDomain.provideTwoFactorAuthRepository(graph.alvoriaApi).sendTwoFactorAuthCode().isSuccess)
        // Reads the code the backend generated for this email, so the test knows the correct
        // answer.
        val code = graph.backend.twoFactorCode(EMAIL)!!

        // Picks a wrong code that always differs from the real one: 000000, or 111111 when the
        // real code is 000000.
        assertTrue(users.verifyTwoFactorAuthCode("000000".takeIf { it != code } ?: "111111", true, false).isFailure)
        assertTrue(users.verifyTwoFactorAuthCode(code, true, false).isSuccess)

        // The successful verify call must have updated the stored user to a trusted device.
        assertTrue(users.loggedInUser()!!.isTrustedDevice)
        val status = users.twoFactorAuthStatus()
        assertTrue(status.twoFactorAuthSetup && status.hasUserAuthenticatedWith2FA)
    }

    @Test
    fun `a wrong password saves no cookie and leaves nobody logged in`() = runBlocking {
        assertTrue(users.login(EMAIL, "wrong").isFailure)
        assertEquals(null, users.loggedInUser())
    }
}
