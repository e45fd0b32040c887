/*
 * Runs PinEntryViewModel on the use cases SecurityDomainModule provides, over the repositories and
 * event tracker of a UserTestGraph. Each test instance logs the seeded user in and stores PIN for
 * that user before any test body runs, so entries are checked against a known PIN. A collector on
 * the main dispatcher gathers the view model's events. Work that finishes on other threads is
 * waited for with short sleeps followed by draining the Robolectric main looper, retried up to 50
 * times.
 */
package com.alvoria.security_presentation

import android.app.Application
import android.os.Looper
import com.alvoria.alvoria_user_data.UserTestGraph
import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.security_domain.di.SecurityDomainModule
import com.alvoria.security_presentation.pin.enter.PinEntryEvent
import com.alvoria.security_presentation.pin.enter.PinEntryUiEvent
import com.alvoria.security_presentation.pin.enter.PinEntryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinEntryTest {
    private val graph = UserTestGraph()
    /**
     * Property initialisers and init blocks run in declaration order, so userId is set before init
     * stores the PIN under it; a failed login throws through getOrThrow.
     */
    private val userId = runBlocking {
        graph.userRepository.login(UserTestGraph.EMAIL, UserTestGraph.PASSWORD).getOrThrow().alvoriaUserId
    }

    init {
        runBlocking { graph.pinRepository.setSecurityPin(PIN, userId) }
    }

    @After
    fun close() = graph.close()

    /** A PIN entry screen's view model, as the security gate opens it, with the events it sends. */
    private fun openPinEntry(): Pair<PinEntryViewModel, List<PinEntryUiEvent>> {
        val viewModel = PinEntryViewModel(
            SecurityDomainModule.providesPinEntryUseCases(graph.pinRepository, graph.userRepository, graph.eventTracker)
        )
        val events = mutableListOf<PinEntryUiEvent>()
        // The collector runs on the main dispatcher, which is the test thread under Robolectric,
        // so events land in the list whenever the main looper is run.
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.uiEvent.collect { events += it } }
        return viewModel to events
    }

    /**
     * Sleeps to let background work finish, then runs main-looper tasks due within the next 600 ms
     * of virtual time, so posts delayed up to that long run too.
     */
    private fun idle(millis: Long = 0) {
        Thread.sleep(millis)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
    }

    @Test
    fun `the stored PIN unlocks and the attempts before it are counted`() {
        val (viewModel, events) = openPinEntry()
        // A wrong entry sets the PIN error at once, with no idling needed.
        viewModel.onEvent(PinEntryEvent.OnPinValueChanged("000000"))
        assertNotNull(viewModel.state.pinError)
        viewModel.onEvent(PinEntryEvent.OnPinValueChanged(PIN))
        idle()
        assertEquals(listOf(PinEntryUiEvent.Success), events)
        assertTrue(viewModel.state.isComplete)
        // attempts is 2: the wrong entry plus the right one.
        assertEquals(2, graph.events.filterIsInstance<Analytic.AppUnlocked>().single().attempts)
    }

    @Test
    fun `five wrong PINs force a reset, and the stored count forces it again on the next open`() {
        val (viewModel, events) = openPinEntry()
        repeat(5) { attempt ->
            viewModel.onEvent(PinEntryEvent.OnPinValueChanged("00000$attempt"))
            // Polls up to 50 times, 20 ms apart, until the stored failure count has passed this
            // attempt's index, then requires it to equal attempt + 1.
            repeat(50) { if (graph.pinRepository.pinFailedCount(userId) <= attempt) idle(20) }
            assertEquals(attempt + 1, graph.pinRepository.pinFailedCount(userId))
        }
        // The reset event may arrive after the fifth count is stored, so this waits for it
        // separately.
        repeat(50) { if (events.isEmpty()) idle(20) }
        // The seeded user's NHS address resets the PIN through NHS sign-on.
        assertEquals(listOf(PinEntryUiEvent.ResetPinWithSso(enforced = true)), events)

        // A fresh view model, with no PIN entered, must send the forced reset from the stored
        // count of 5 alone.
        val (_, reopened) = openPinEntry()
        repeat(50) { if (reopened.isEmpty()) idle(20) }
        assertEquals(listOf(PinEntryUiEvent.ResetPinWithSso(enforced = true)), reopened)
        // A completed check (a new PIN set after the reset) clears the count.
        runBlocking { graph.pinRepository.setSecurityPin("246813", userId) }
        assertEquals(0, graph.pinRepository.pinFailedCount(userId))
    }

    private companion object {
        const val PIN = "135790"
    }
}
