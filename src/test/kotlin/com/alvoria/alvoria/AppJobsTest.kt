/*
 * Drives MainActivity under Robolectric along the paths a user takes: link intents delivered to a
 * running activity, pushes handed to PushNotificationService, taps on posted notifications, tab
 * clicks and sheet buttons. Providers are started before each test and the host is finished after
 * it, while prepareHost runs once per class before any test. Results are read from the screen
 * through AppHost.hasText and selectedTab, or from the backend's recorded request lines and store.
 * Because the app's work finishes asynchronously, the tests poll for these with idleUntil. Tests
 * that change backend-wide settings or the default time zone put them back in finally blocks, so
 * later tests see the defaults.
 */
package com.alvoria.alvoria

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alvoria.alvoria.activity.MainActivity
import com.alvoria.alvoria.service.PushNotificationService
import com.alvoria.core_storage.entity.survey.SurveyEntity
import com.google.firebase.messaging.RemoteMessage
import com.rudderstack.android.sdk.core.RudderClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date
import java.util.TimeZone
import java.util.UUID

/**
 * The app's own jobs A6-A8 and A10-A16, each from MainActivity's start against the stand-in
 * backend, reached as a user reaches them (links, notifications, tabs and sheets).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class AppJobsTest {

    /**
     * Runs before every test, so each one begins with the providers started.
     */
    @Before
    fun setUp() = AppHost.startProviders()

    /**
     * Finishes the host after every test, including a failed one, so no activity carries over into
     * the next test.
     */
    @After
    fun tearDown() = AppHost.finish()

    /** A user of its own, so what one test changes on the backend no other test sees. */
    private fun freshUser(
        hospitals: List<Long> = listOf(1), acceptedTerms: Boolean = true, acceptedCookies: Boolean? = true, workspaces: List<Long> = listOf(101),
    ) = "user-${UUID.randomUUID()}@nhs.net".also { AppHost.backend.addUser(it, hospitals, acceptedTerms, acceptedCookies, workspaces) }

    /**
     * Builds a VIEW intent on the backend's base URL, so the link looks like one from the app's
     * own site. For example, link("/account/settings") gives baseUrl + "/account/settings".
     */
    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse(AppHost.backend.baseUrl + path))

    /**
     * Compares the selected tab's label with the text of a string resource, so tab must be a
     * string resource id such as R.string.tab_home.
     */
    private fun tabShown(activity: MainActivity, tab: Int) = AppHost.selectedTab(activity) == activity.getString(tab)

    /**
     * Reads every notification posted through the application's NotificationManager by way of its
     * Robolectric shadow.
     */
    private fun notifications() =
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun `A6 links handed to the open app - a GP conversation link opens the Inbox tab, another site link goes to the browser`() {
        val open = AppHost.signedIn(email = freshUser())
        AppHost.idleUntil(what = "home tab") { tabShown(open, R.string.tab_home) }
        // deliver returns the activity that handled the intent, and the later checks use that
        // activity in place of open.
        val activity = AppHost.deliver(open, link("/w/101/conversations/abc123"))
        AppHost.idleUntil(what = "inbox tab") { tabShown(activity, R.string.tab_inbox) }

        val other = AppHost.deliver(activity, link("/account/settings"))
        // A path the app does not keep in-app is passed on by starting another activity.
        // peekNextStartedActivity does not consume it, so nextStartedActivity on the next line
        // still returns it.
        AppHost.idleUntil(what = "browser") { shadowOf(other).peekNextStartedActivity() != null }
        assertEquals(AppHost.backend.baseUrl + "/account/settings", shadowOf(other).nextStartedActivity.data.toString())
    }

    @Test
    fun `A6 a confirm-email link handed to the open app confirms the new account and goes on to its 2FA setup`() {
        // An eight-character random suffix keeps the address unique, so registering it does not
        // clash with an account from an earlier run or test.
        val email = "new.${UUID.randomUUID().toString().take(8)}@example.org"
        val open = AppHost.landing()
        // Registration runs on the IO dispatcher and blocks until it is done; getOrThrow fails the
        // test if it did not succeed.
        runBlocking(Dispatchers.IO) { open.alvoriaUserRepository.registerUser(email, "Newpass12", "New User").getOrThrow() }
        // The confirm link is the last email the backend recorded for this address, opened as a
        // VIEW intent.
        val activity = AppHost.deliver(open, Intent(Intent.ACTION_VIEW, Uri.parse(AppHost.backend.lastEmail(email))))
        val sendCode = activity.getString(com.alvoria.alvoria_onboarding_presentation.R.string.send_code)
        AppHost.idleUntil(what = "2FA setup") { AppHost.hasText(activity, sendCode) }
        // Reads the account while holding the store's lock; the !! fails the test if the backend
        // has no account for the address.
        assertTrue(synchronized(AppHost.backend.store) { AppHost.backend.store.account(email)!!.confirmed })
    }

    @Test
    fun `A6 a scribe hand-off link switches to its workspace and opens the Scribe tab`() {
        // Here the link is the launching intent, not one delivered to an activity that is already
        // open.
        val activity = AppHost.signedIn(email = freshUser(), intent = link("/ambient-handoff/open?workspaceId=101"))
        AppHost.idleUntil(what = "scribe tab") { tabShown(activity, R.string.tab_scribe) }
        // The switch is seen through the backend log: workspace 101, taken from the link's query,
        // appears in the PUT path.
        assertTrue(AppHost.backend.requests.any { it.startsWith("PUT /api/portal/registerConnectedWebClientInWorkspace/101") })
    }

    @Test
    fun `A7 A13 a new token registers the installation, a feature push shows and its tap prompts the feature`() {
        val activity = AppHost.signedIn(email = freshUser())
        // setupService creates the service and runs its onCreate, so the calls below reach a
        // started service.
        val service = Robolectric.setupService(PushNotificationService::class.java)
        // Registration is asynchronous, so the backend log is polled until the installation PUT
        // appears.
        service.onNewToken("fcm-token")
        AppHost.idleUntil(what = "registration") { AppHost.backend.requests.any { it.startsWith("PUT /api/notification/push/installation") } }

        // The data map carries the notification type, the feature, the texts and an id. The posted
        // notification is then found by its title.
        service.onMessageReceived(
            RemoteMessage.Builder("app").addData("notificationType", "FeaturePrompt").addData("feature", "Scribe")
                .addData("title", "Try scribe").addData("body", "Scribe is here").addData("notificationId", "n1").build()
        )
        // single fails the test if no notification, or more than one, has this title.
        val posted = notifications().single { it.extras.getString("android.title") == "Try scribe" }
        assertEquals("Try scribe", posted.extras.getString("android.title"))
        // The tap's intent clears the task: the signed-in screen goes.
        AppHost.finish()

        // The intent saved in the notification's PendingIntent is launched as a new activity, as a
        // tap would launch it.
        val tapped = AppHost.launch(shadowOf(posted.contentIntent).savedIntent).get()
        AppHost.idleUntil(what = "feature prompt") { AppHost.hasText(tapped, tapped.getString(R.string.scribe_prompt_title)) }
        AppHost.click(tapped, tapped.getString(R.string.scribe_prompt_button))
        AppHost.idleUntil(what = "scribe tab") { tabShown(tapped, R.string.tab_scribe) }
    }

    @Test
    fun `A8 an unread inbox ticket badges the Inbox tab and the next poll notifies it`() {
        // Workspace 102: no seeded user works there, so the ticket is unread for this test's user alone.
        val email = freshUser(workspaces = listOf(102))
        // The ticket is created before sign-in, so the first unread count already includes it.
        AppHost.backend.newInboxTicket(102)
        // Shortens the backend's unread poll interval so that a later poll falls within the test.
        // The finally block sets it back to 1800.
        AppHost.backend.pollUnreadEvery(2)
        try {
            val activity = AppHost.signedIn(email = email)
            // The badge shows the unread count, so one ticket gives "1".
            AppHost.idleUntil(what = "inbox badge") { activity.viewModel.state.tabs.any { it.badgeText == "1" } }

            AppHost.idleUntil(what = "unread notification") { notifications().isNotEmpty() }
            assertEquals(activity.getString(R.string.unread_message_title), notifications().single().extras.getString("android.title"))
        } finally {
            // Restored even when the test fails, since the backend is shared with the tests that
            // follow.
            AppHost.backend.pollUnreadEvery(1800)
        }
    }

    @Test
    fun `A10 a user who has not answered the cookie question gets the sheet, and agreeing closes it`() {
        // acceptedCookies = null makes a user who has given no answer, which is neither true nor
        // false.
        val activity = AppHost.signedIn(email = freshUser(acceptedCookies = null))
        val agree = activity.getString(com.alvoria.privacy_presentation.R.string.pecr_agree)
        AppHost.idleUntil(what = "cookie sheet") { AppHost.hasText(activity, agree) }

        // Clicks the agree button by its text, the same text the sheet was found by.
        AppHost.click(activity, agree)
        AppHost.idleUntil(what = "sheet closed") { !AppHost.hasText(activity, agree) }
        // The answer is stored by queued work, which may end after the sheet closes.
        AppHost.idleUntil(what = "answer stored") { activity.privacyRepository.isAppPecrCompliantWithUser() }
    }

    @Test
    fun `A11 a user with terms to accept sees them first, and continuing reaches the tabs`() {
        // acceptedTerms = false puts the terms screen in front of the tabs.
        val activity = AppHost.signedIn(email = freshUser(acceptedTerms = false))
        val accept = activity.getString(com.alvoria.core_ui.R.string.continue_btn)
        AppHost.idleUntil(what = "terms") { AppHost.hasText(activity, accept) }

        AppHost.click(activity, accept)
        AppHost.idleUntil(what = "tabs") { !AppHost.hasText(activity, accept) && AppHost.hasText(activity, activity.getString(R.string.tab_home)) }
        // Acceptance is checked in the backend log as a POST to a users path that contains /terms.
        assertTrue(AppHost.backend.requests.any { it.startsWith("POST /induction-api/v3/users/") && "/terms" in it })
    }

    @Test
    fun `A12 an unsupported app version is blocked and sent to the store`() {
        // Only versions matching ">=99.0.0" are supported, so the app is blocked as long as its
        // own version is lower.
        AppHost.backend.supportVersions(listOf(">=99.0.0"))
        try {
            val activity = AppHost.launch().get()
            AppHost.idleUntil(what = "update screen") { AppHost.hasText(activity, activity.getString(R.string.update_required_text)) }
            AppHost.click(activity, activity.getString(R.string.update))
            // The store link is checked only by its ending, id= followed by the app's package
            // name.
            assertTrue(shadowOf(activity).nextStartedActivity.data.toString().endsWith("id=" + activity.packageName))
        } finally {
            // Puts the supported range back in a finally block, so the other tests are not
            // blocked.
            AppHost.backend.supportVersions(listOf(">=1.0.0"))
        }
    }

    @Test
    fun `A14 losing access to the current hospital switches to the next readable one`() {
        // The user belongs to hospitals 2 and 1, and the test expects 1 to be current at the end.
        val email = freshUser(hospitals = listOf(2, 1))
        val activity = AppHost.signedIn(email = email)
        AppHost.idleUntil(what = "tabs") { AppHost.hasText(activity, activity.getString(R.string.tab_directory)) }
        // Membership of hospital 2 is removed only once the tabs show, so the loss has to be found
        // after sign-in.
        AppHost.backend.removeMember(email, 2)

        AppHost.click(activity, activity.getString(R.string.tab_directory))
        AppHost.idleUntil(what = "hospital switch") { activity.userRepository.currentHospital()?.id == 1L }
        // The switch must also reach the backend as a PATCH to a users path that contains
        // switch_hospital.
        assertTrue(AppHost.backend.requests.any { it.startsWith("PATCH /induction-api/v2/users/") && "switch_hospital" in it })
    }

    @Test
    fun `A15 a survey due at launch is shown and counted, and a regular user is asked for a review`() {
        // The review is asked for in the afternoon only: run in a zone where it is afternoon now.
        val zone = TimeZone.getDefault()
        // Tries GMT offsets from -12 to +14 and takes the first one whose local hour is from 14 to
        // 22. For example, at 03:00 UTC, GMT+11 gives 14:00. The 27 consecutive offsets cover
        // every hour of the day, so first always finds one.
        TimeZone.setDefault((-12..14).map { TimeZone.getTimeZone("GMT%+d".format(it)) }
            .first { java.util.Calendar.getInstance(it)[java.util.Calendar.HOUR_OF_DAY] in 14..22 })
        try {
            // onScreen is called at each stage; at "landing", before sign-in, it seeds the
            // database and the preferences.
            val activity = AppHost.signedIn(email = freshUser(), onScreen = { screen, stage ->
                if (stage == "landing") runBlocking {
                    // The survey's date is one hour before now (3_600_000 ms), so it is already
                    // due when the app starts.
                    screen.db.surveyDao.insert(SurveyEntity("app_satisfaction", false, 0, 3, Date(System.currentTimeMillis() - 3_600_000)))
                    // 31 home-page views make the user a regular one for the review request.
                    repeat(31) { screen.userPreferences.homePageViewed() }
                }
            })
            // A shownCount of 1 shows that the survey was displayed exactly once.
            AppHost.idleUntil(what = "survey shown") { runBlocking { activity.db.surveyDao.survey("app_satisfaction")?.shownCount == 1 } }
            // A date of the last review request shows the review was asked for in this run.
            assertNotNull(activity.userPreferences.dateLastAskedForReview())
        } finally {
            // The default zone is global to the JVM, so it is put back even if the test fails.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun `A16 opening the app and choosing a tab are tracked under the signed-in user`() {
        val activity = AppHost.signedIn(email = freshUser())
        AppHost.idleUntil(what = "tabs") { AppHost.hasText(activity, activity.getString(R.string.tab_directory)) }
        AppHost.click(activity, activity.getString(R.string.tab_directory))

        // Waits for the tab-click event, then checks that the app-open event was also tracked.
        AppHost.idleUntil(what = "tab event") { "NavigationBottomMenu Button Click App" in AppHost.trackedEvents() }
        assertTrue("MobileApplication Open App" in AppHost.trackedEvents())
        // A null client gives isNullOrEmpty true, so this fails both with no client and with no
        // user id.
        assertFalse(RudderClient.instance?.userId.isNullOrEmpty())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun prepareHost() = AppHost.prepare()
    }
}
