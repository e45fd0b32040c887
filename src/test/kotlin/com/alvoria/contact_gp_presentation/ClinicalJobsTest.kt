/*
 * Robolectric journey tests that open MainActivity through AppHost, click visible text, and poll
 * with AppHost.idleUntil until a screen condition holds. They then check the requests AppHost's
 * backend recorded, the text on screen, or the URL a web view was last asked to load.
 * AppHost.prepare runs once per class, startProviders before each test and finish after it. The
 * one test that edits the backend's practice list locks the store and undoes its change in a
 * finally block.
 */
package com.alvoria.contact_gp_presentation

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import com.alvoria.alvoria.AppHost
import com.alvoria.alvoria.R as AppR
import com.alvoria.home_presentation.R as HomeR
import com.alvoria.alvoria_web_presentation.R as WebR
import com.alvoria.alvoria.activity.MainActivity
import com.alvoria.core_storage.entity.alvoria.messaging.ClinicianConversationEntity
import com.alvoria.core_storage.entity.alvoria.messaging.ClinicianMessageMessageEntity
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Jobs G1-G13 (GP directory, the web screens, failed messages, unavailable screens), each from
 * MainActivity's start as the backend's seeded user (G9: a user the backend adds), against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClinicalJobsTest {

    @Before
    fun setUp() = AppHost.startProviders()

    @After
    fun tearDown() = AppHost.finish()

    @Test
    fun `G1 G2 the GP directory lists the backend's practices and opens a practice's details`() {
        val activity = AppHost.home()
        AppHost.click(activity, activity.getString(HomeR.string.gp_directory))
        // The list shows each practice as its name and ODS code joined by " - ", and the wait ends
        // once this seeded practice appears.
        AppHost.idleUntil(what = "GP list") { AppHost.hasText(activity, "Hillside Medical Group - YYY02") }
        // The backend records each request as method plus path, so a prefix match accepts any
        // query string on the search.
        assertTrue(AppHost.backend.requests.any { it.startsWith("GET /induction-api/v3/gp_services") })

        AppHost.click(activity, "Hillside Medical Group - YYY02")
        // A substring match, so the street line still counts when it is shown inside a longer
        // text.
        AppHost.idleUntil(what = "GP details") { AppHost.texts(activity).any { "1 Hill Street" in it } }
    }

    @Test
    fun `G2 a practice's number with a plus sign shows unchanged in its details`() {
        // The store holds practices as maps of JSON field names to values, and the cast lets the
        // test append one.
        @Suppress("UNCHECKED_CAST")
        val practices = AppHost.backend.store.gpPractices as MutableList<Map<*, *>>
        // Copies the first seeded practice and overrides only id, name, ODS code and public
        // number, so every other field keeps its seeded value.
        val practice = practices.first().toMutableMap()
            .apply { put("id", 3L); put("name", "Plus Practice"); put("ods_code", "YYY04"); put("public_number", "+44 161 496 0300") }
        // Adding and removing both lock the store object, so the list is never changed while
        // another holder of that lock is using it.
        synchronized(AppHost.backend.store) { practices += practice }
        try {
            val activity = AppHost.home()
            AppHost.click(activity, activity.getString(HomeR.string.gp_directory))
            AppHost.idleUntil(what = "GP list") { AppHost.hasText(activity, "Plus Practice - YYY04") }
            AppHost.click(activity, "Plus Practice - YYY04")
            // The number must appear exactly as stored, with the plus sign and spaces kept.
            AppHost.idleUntil(what = "GP details") { AppHost.hasText(activity, "+44 161 496 0300") }
        } finally {
            // Removing the added practice even when the test fails keeps later tests on the seeded
            // list.
            synchronized(AppHost.backend.store) { practices -= practice }
        }
    }

    @Test
    fun `G13 messaging a practice that takes no replies shows the practice unavailable screen`() {
        val activity = AppHost.home()
        AppHost.click(activity, activity.getString(HomeR.string.gp_directory))
        // Per the test name, this seeded practice takes no replies, so Message GP is expected to
        // lead to the unavailable screen instead of a composer.
        AppHost.idleUntil(what = "GP list") { AppHost.hasText(activity, "Canal Street Surgery - YYY03") }
        AppHost.click(activity, "Canal Street Surgery - YYY03")
        // The message button is only clickable once the details have loaded, so the wait comes
        // before the click.
        AppHost.idleUntil(what = "message button") { AppHost.hasText(activity, activity.getString(R.string.message_gp)) }
        AppHost.click(activity, activity.getString(R.string.message_gp))
        AppHost.idleUntil(what = "unavailable screen") { AppHost.hasText(activity, activity.getString(R.string.practice_unavailable_title)) }
    }

    @Test
    fun `G3 message GP opens the web composer signed in with the user's cookie`() {
        val activity = AppHost.home()
        AppHost.click(activity, activity.getString(HomeR.string.message_gp))
        // Workspace 101 is the seeded user's workspace, which the G4 and G5 URLs also expect.
        AppHost.idleUntil(what = "message GP page") { webUrl(activity)?.contains("/w/101/compose/search?composeVariant=Clinician") == true }
        // The sign-in cookie is read back for the backend's base URL, and any non-empty value
        // passes.
        assertTrue(CookieManager.getInstance().getCookie(AppHost.backend.baseUrl).orEmpty().isNotEmpty())
    }

    @Test
    fun `G4 message patient opens the web patient composer of the active workspace`() {
        val activity = AppHost.home()
        AppHost.click(activity, activity.getString(HomeR.string.message_patient))
        AppHost.idleUntil(what = "message patient page") { webUrl(activity)?.endsWith("/w/101/compose/search") == true }
    }

    @Test
    fun `G5 the inbox tab opens the workspace's conversations page`() {
        val activity = AppHost.home()
        AppHost.click(activity, activity.getString(AppR.string.tab_inbox))
        AppHost.idleUntil(what = "inbox page") { webUrl(activity)?.contains("/w/101/conversations/me/assigned") == true }
    }

    @Test
    fun `G5 the inbox keeps its own pages in the web view and opens other sites in the browser`() {
        val activity = AppHost.home()
        AppHost.click(activity, activity.getString(AppR.string.tab_inbox))
        AppHost.idleUntil(what = "inbox page") { webUrl(activity) != null }
        // The first web view on screen, the same one webUrl reads.
        val inbox = AppHost.webViews(activity).first()
        // Asks the inbox's WebViewClient whether it overrides loading a main-frame GET made with a
        // gesture. True means the web view does not load the URL itself.
        fun opensOutside(url: String) = shadowOf(inbox).webViewClient.shouldOverrideUrlLoading(inbox, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertFalse(opensOutside(AppHost.backend.baseUrl + "/w/101/conversations/me/assigned"))
        // The outside address holds the base URL only in its query, so a check that looked for the
        // base URL anywhere in the string would wrongly keep it in the web view.
        assertTrue(opensOutside("https://www.nhs.uk/?from=" + AppHost.backend.baseUrl + "/"))
    }

    @Test
    fun `G6 an attachment the inbox page opens in a new window is shown in the attachment viewer`() {
        val activity = AppHost.home()
        AppHost.click(activity, activity.getString(AppR.string.tab_inbox))
        AppHost.idleUntil(what = "inbox page") { webUrl(activity) != null }
        val inbox = AppHost.webViews(activity).first()
        // Mimics the page opening a new window. onCreateWindow gets a message whose obj is this
        // transport, and the client is expected to place its new WebView in it.
        val transport = inbox.WebViewTransport()
        shadowOf(inbox).webChromeClient.onCreateWindow(inbox, false, true, Message.obtain(Handler(Looper.getMainLooper())).apply { obj = transport })
        val file = AppHost.backend.baseUrl + "/api/clinicianmessaging/conversation/c1/attachment/1/scan.pdf"
        // Feeding the attachment URL to the new window's client should bring up the attachment
        // viewer, which the wait finds as a web view whose last loaded URL is that file.
        shadowOf(transport.webView).webViewClient.onLoadResource(transport.webView, file)
        AppHost.idleUntil(what = "attachment viewer") { AppHost.webViews(activity).any { shadowOf(it).lastLoadedUrl == file } }
    }

    @Test
    fun `G7 the account setting opens the web account page`() {
        val activity = AppHost.home()
        // The header's settings cog: the clickable node furthest right at the top.
        AppHost.nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.top < 200f }
            .maxBy { it.boundsInWindow.right }.config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.idleUntil(what = "settings") { AppHost.hasText(activity, activity.getString(AppR.string.setting_account_details)) }
        AppHost.click(activity, activity.getString(AppR.string.setting_account_details))
        AppHost.idleUntil(what = "account page") { webUrl(activity)?.endsWith("/account/user/name-and-email") == true }
    }

    @Test
    fun `G8 the scribe tab opens the scribe page`() {
        val activity = AppHost.home()
        AppHost.click(activity, activity.getString(AppR.string.tab_scribe))
        val accept = activity.getString(WebR.string.scribe_dpa_accept)
        // Either the scribe_dpa_accept prompt or the page may come first, so the wait accepts
        // both, and the prompt is accepted only when it is shown.
        AppHost.idleUntil(what = "scribe agreement") { AppHost.hasText(activity, accept) || webUrl(activity) != null }
        if (AppHost.hasText(activity, accept)) AppHost.click(activity, accept)
        AppHost.idleUntil(what = "scribe page") { webUrl(activity) != null }
    }

    @Test
    fun `G9 a user whose workspace has Scribe coming soon registers interest in the web form from Home`() {
        // A random address gives each run a fresh user in workspace 201, which the test name ties
        // to Scribe coming soon.
        val email = "scribe-${java.util.UUID.randomUUID()}@nhs.net".also { AppHost.backend.addUser(it, workspaces = listOf(201)) }
        val activity = AppHost.home(email)
        val banner = activity.getString(HomeR.string.scribe_interest_title)
        AppHost.idleUntil(what = "scribe interest banner") { AppHost.hasText(activity, banner) }
        AppHost.click(activity, banner)
        AppHost.idleUntil(what = "scribe form") { webUrl(activity)?.startsWith("https://form.jotform.com/") == true }
        // The form URL is prefilled with the user's name and their email, passed through
        // Uri.encode so characters such as @ stay inside the query value.
        assertTrue(webUrl(activity)!!.endsWith("?name[first]=Test&name[last]=User&email=" + Uri.encode(email)))
        val form = AppHost.webViews(activity).first()
        // Tells the form's client that a page on the submission host finished loading, and the
        // next wait expects the app to track the submit event in response.
        shadowOf(form).webViewClient.onPageFinished(form, "https://eu-submit.jotform.com/ExampleOrg/mobile-scribefom")
        AppHost.idleUntil(what = "form submitted event") { "ScribeFormSubmit Button Click App" in AppHost.trackedEvents() }
        // Back should close the form and return to the Home tab with no web view left.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.idleUntil(what = "Home") { AppHost.webViews(activity).isEmpty() && AppHost.selectedTab(activity) == activity.getString(AppR.string.tab_home) }
        // After a submission the banner is expected to be hidden.
        AppHost.idleUntil(what = "banner gone after the form was sent") { !AppHost.hasText(activity, banner) }
    }

    @Test
    fun `G12 the failed-message notification opens the failed messages list`() {
        // Signs in and waits for Home so a session exists, then closes that activity so the next
        // launch starts cold from the notification intent.
        AppHost.signedIn().also { AppHost.idleUntil(what = "home") { AppHost.hasText(it, it.getString(AppR.string.tab_home)) } }
        AppHost.finish()
        // Mimics a tapped notification: the payload sits in a notificationData bundle whose
        // event_name is failed_messages.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtras(bundleOf("notificationData" to bundleOf("event_name" to "failed_messages")))
        val activity = AppHost.launch(intent).get()
        AppHost.idleUntil(what = "failed messages") { AppHost.hasText(activity, activity.getString(R.string.failed_messages_title)) }
    }

    @Test
    fun `G12 retrying a failed message whose conversation is gone shows why it failed`() {
        val home = AppHost.signedIn().also { AppHost.idleUntil(what = "home") { AppHost.hasText(it, it.getString(AppR.string.tab_home)) } }
        runBlocking(Dispatchers.IO) {
            // The inserts run on Dispatchers.IO rather than the test thread. The message points at
            // conversation 77, which the test name says is gone, so the retry is expected to fail.
            home.db.clinicianConversationDao.insert(ClinicianConversationEntity("local", 77, "gone"))
            home.db.clinicianMessageDao.insert(ClinicianMessageMessageEntity("f1", "m1", 77, 101, "Sam", "sam@nhs.net", "Hello", "",
                Date(), null, true, "9434765919", "SMITH, Jo", 5, 3, 1990))
        }
        AppHost.finish()
        val activity = AppHost.launch(Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtras(bundleOf("notificationData" to bundleOf("event_name" to "failed_messages")))).get()
        AppHost.idleUntil(what = "failed message") { AppHost.hasText(activity, "Hello") }
        AppHost.click(activity, "Hello")
        // Selecting the message reveals the retry button, and the wait then expects the
        // retry-failed title.
        AppHost.click(activity, activity.getString(R.string.retry))
        AppHost.idleUntil(what = "failure shown") { AppHost.hasText(activity, activity.getString(R.string.retry_failed_message_failed_title)) }
    }

    /** The Home tab of the signed-in user, past the first-visit walkthrough. */
    /** The URL the web view on screen was last asked to load. */
    private fun webUrl(activity: MainActivity): String? =
        AppHost.webViews(activity).firstOrNull()?.let { shadowOf(it).lastLoadedUrl }


    companion object {
        @JvmStatic
        @BeforeClass
        fun prepareHost() = AppHost.prepare()
    }
}
