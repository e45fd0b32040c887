/*
 * Tests the password-reset view model against a repository fake built inline. Each test sends one
 * reset event and then reads the view model's state or its UI event flow. The fake records every
 * address it is asked to reset and returns whatever `result` holds at call time. The view model is
 * created lazily, on first use inside a test, so it is built after `main()` has swapped the main
 * dispatcher.
 */
package com.alvoria.alvoria_onboarding_presentation

import com.alvoria.alvoria_onboarding_domain.use_case.password_reset.ResetPasswordUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.password_reset.ResetPasswordUseCases
import com.alvoria.alvoria_onboarding_presentation.password_reset.ResetPasswordEvent
import com.alvoria.alvoria_onboarding_presentation.password_reset.ResetPasswordViewModel
import com.alvoria.alvoria_user_domain.repository.PasswordResetRepository
import com.alvoria.core_domain.domain.navigation.UIEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Resetting the password (O10): only a valid address is sent, and the outcome reaches the screen. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResetPasswordViewModelTest {

    /**
     * Every address that reached the repository, in call order; staying empty means validation
     * stopped the request before the repository.
     */
    private val sent = mutableListOf<String>()
    /**
     * Read at call time, so a test may change it any time before sending the event; defaults to
     * success.
     */
    private var result: Result<Unit> = Result.success(Unit)
    /**
     * Lazy so construction happens inside the test body, after `main()` has set the unconfined
     * test dispatcher as `Dispatchers.Main`.
     */
    private val viewModel by lazy {
        ResetPasswordViewModel(ResetPasswordUseCases(ResetPasswordUseCase(object : PasswordResetRepository {
            // Records the address, then hands back the preset result unchanged, since `also`
            // returns its receiver.
            override suspend fun resetPassword(email: String) = result.also { sent += email }
        })))
    }

    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())
    @After fun reset() = Dispatchers.resetMain()

    @Test
    fun `an invalid address shows an error and sends nothing`() {
        // A malformed address must yield exactly one email error and no repository call.
        viewModel.onEvent(ResetPasswordEvent.OnResetPassword("not-an-email"))
        assertTrue(sent.isEmpty())
        assertEquals(1, viewModel.state.emailErrors?.size)
    }

    @Test
    fun `a valid address is sent and success is reported`() = runTest {
        viewModel.onEvent(ResetPasswordEvent.OnResetPassword("a.doctor@example.org"))
        // `first()` suspends until the view model emits, so the test waits for the request to
        // finish before checking what was sent.
        assertEquals(UIEvent.Success, viewModel.uiEvent.first())
        assertEquals(listOf("a.doctor@example.org"), sent)
        assertNull(viewModel.state.emailErrors)
    }

    @Test
    fun `a failed request shows an alert and stops loading`() {
        // Only the failing `Result` matters; the exception message is never asserted.
        result = Result.failure(IllegalStateException("down"))
        viewModel.onEvent(ResetPasswordEvent.OnResetPassword("a.doctor@example.org"))
        assertNotNull(viewModel.state.errorAlert)
        assertEquals(false, viewModel.state.isLoading)
    }
}
