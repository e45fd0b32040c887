/*
 * Launches MainActivity under Robolectric and checks four things: the first launch into site
 * choice and landing, the view model's lifetime across a destroy and relaunch, tab selection with
 * its tracked event, and hard logout. As in the other app tests, AppHost is prepared once per
 * class, the providers are started before each test and the host is finished after it. Results
 * come from screen text, the selected tab, recorded backend requests, tracked events and the user
 * repositories, polled with idleUntil.
 */
package com.alvoria.alvoria

import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.alvoria.onboarding_presentation.R as OnboardingR

/**
 * Jobs A1 (launch), A5 (bottom tabs) and A9 (logout), each from MainActivity's start against the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    @Before
    fun setUp() = AppHost.startProviders()

    @After
    fun tearDown() = AppHost.finish()

    @Test
    fun `A1 a new install launches into the site choice, then the landing page once a site is chosen`() {
        // A launch with no signed-in user, so the app starts on the site choice.
        val activity = AppHost.launch().get()
        val site = AppHost.SITE
        AppHost.idleUntil(what = "site list") { AppHost.hasText(activity, site) }
        // The site list must have come from the backend's sites request, not from anything held
        // locally.
        assertTrue(AppHost.backend.requests.any { it.startsWith("GET /directory/v2/sites") })

        // Choosing the site asks for a confirmation, which the next click answers with the yes
        // button.
        AppHost.click(activity, site)
        AppHost.click(activity, activity.getString(OnboardingR.string.yes))
        AppHost.idleUntil(what = "landing page") { AppHost.hasText(activity, activity.getString(OnboardingR.string.login)) }
    }

    @Test
    fun `A1 an activity destroyed and built anew, as on a rotation, ends the first one's view model`() {
        // The host's paused frames leave the controller's recreate() without a window to focus:
        // destroy and launch again, as recreating does.
        val launch = AppHost.launch()
        val first = launch.get().viewModel
        // Takes the first activity through pause, stop and destroy, which must cancel its view
        // model's scope. The second launch then builds its own view model.
        launch.pause().stop().destroy()
        val second = AppHost.launch().get()
        assertFalse(first.viewModelScope.isActive)
        assertTrue(second.viewModel.viewModelScope.isActive)
    }

    @Test
    fun `A5 a signed-in user gets the tabs, and choosing one shows it and tracks the choice`() {
        val activity = AppHost.signedIn()
        AppHost.idleUntil(what = "tabs") { AppHost.hasText(activity, activity.getString(R.string.tab_directory)) }

        AppHost.click(activity, activity.getString(R.string.tab_directory))
        // Waits for the tab state as well as the selected label, so the check does not pass on a
        // screen drawn before the tabs are loaded.
        AppHost.idleUntil(what = "directory tab") { activity.viewModel.state.tabs.isNotEmpty() && AppHost.selectedTab(activity) == activity.getString(R.string.tab_directory) }
        assertTrue("NavigationBottomMenu Button Click App" in AppHost.trackedEvents())
    }

    @Test
    fun `A9 a hard logout wipes the session and returns to the landing page`() {
        val activity = AppHost.signedIn()
        AppHost.idleUntil(what = "tabs") { AppHost.hasText(activity, activity.getString(R.string.tab_home)) }

        // Calls the handler directly with userInitiated true and the MANUAL reason, as a logout
        // chosen by the user would.
        activity.logoutHandler.handleHardLogout(userInitiated = true, reason = com.alvoria.core_domain.domain.model.LogoutReason.MANUAL)
        AppHost.idleUntil(what = "landing page") { AppHost.hasText(activity, activity.getString(OnboardingR.string.login)) }
        // Both user repositories must be empty; a change of screen alone does not pass the test.
        assertNull(activity.alvoriaUserRepository.loggedInUser())
        assertNull(activity.userRepository.loggedInUser())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun prepareHost() = AppHost.prepare()
    }
}
