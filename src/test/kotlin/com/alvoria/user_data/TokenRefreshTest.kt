package com.alvoria.user_data

import android.app.Application
import com.alvoria.alvoria_user_data.UserTestGraph
import com.alvoria.core_domain.domain.model.LogoutReason
import com.alvoria.core_networking.auth.AuthTokenType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenRefreshTest {
    private val graph = UserTestGraph()
    private val tokens = graph.tokenRepository

    @After
    fun close() = graph.close()

    @Test
    fun `a 401 for an expired token is retried with refreshed tokens, and a refused refresh logs out`() = runBlocking {
        val user = graph.loggedInUserRepository.authenticate(UserTestGraph.EMAIL, UserTestGraph.PASSWORD).getOrThrow()
        val expired = tokens.token(AuthTokenType.ACCESS_TOKEN)
        graph.backend.expireAccessTokens()

        assertTrue(graph.hospitalRepository.fetchHospitalUserStatuses(user.id).isSuccess)
        assertNotEquals(expired, tokens.token(AuthTokenType.ACCESS_TOKEN))
        assertTrue(graph.logouts.isEmpty())

        graph.backend.expireAccessTokens()
        tokens.saveToken("spent", AuthTokenType.REFRESH)
        assertTrue(graph.hospitalRepository.fetchHospitalUserStatuses(user.id).isFailure)
        assertEquals(listOf(LogoutReason.SWITCH_AUTH_FAILED), graph.logouts)
    }
}
