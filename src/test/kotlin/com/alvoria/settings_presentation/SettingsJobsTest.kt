/*
 * Runs whole settings and PIN journeys through MainActivity under Robolectric with native graphics
 * on a 360 by 640 dp screen, driving the Compose UI through its semantics tree by way of AppHost.
 * Each journey starts from a signed-in activity with settings opened from Home. It then alternates
 * actions (click by text, type, press, setText) with AppHost.idleUntil waits on shown text, the
 * selected tab, a WebView's loaded URL or a request logged by AppHost.backend. prepareHost runs
 * once for the class, and startProviders and finish wrap each test, so each test works on its own
 * activity. Outcomes are checked through repositories the activity exposes and through the
 * backend's request log.
 */
package com.alvoria.settings_presentation

import android.webkit.CookieManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.alvoria.alvoria.AppHost
import com.alvoria.alvoria.activity.MainActivity
import com.alvoria.settings_domain.model.DeleteAccountReason
import com.alvoria.settings_domain.model.Setting
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import com.alvoria.alvoria.R as AppR
import com.alvoria.core_ui.R as CoreR
import com.alvoria.home_presentation.R as HomeR
import com.alvoria.onboarding_presentation.R as OnboardingR
import com.alvoria.security_presentation.R as SecurityR
import com.alvoria.support_presentation.R as SupportR

/**
 * Jobs D17-D26 (settings) and A2-A4 (the PIN), each from MainActivity's start against the
 * stand-in backend, reaching settings through the Home page's cog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsJobsTest {

    @Before
    fun setUp() = AppHost.startProviders()

    @After
    fun tearDown() = AppHost.finish()

    @Test
    fun `D17 settings opens from Home and signing out there returns to the landing page`() {
        val activity = settings()
        AppHost.click(activity, activity.getString(R.string.sign_out))
        // Sign-out takes effect only after the confirmation's yes.
        AppHost.click(activity, activity.getString(R.string.yes))
        AppHost.idleUntil(what = "landing page") { AppHost.hasText(activity, activity.getString(OnboardingR.string.login)) }
        assertEquals(null, activity.alvoriaUserRepository.loggedInUser())
    }

    @Test
    fun `D22 A3 security settings without a PIN has one set up first, then offers biometrics and PIN reset`() {
        val activity = settings()
        AppHost.click(activity, activity.getString(Setting.SECURITY.title))
        // With no stored PIN, opening security goes to PIN setup first; the biometrics toggle
        // appears only after the new PIN is confirmed.
        enterNewPin(activity, "246810")
        AppHost.idleUntil(what = "security settings") { AppHost.hasText(activity, activity.getString(R.string.security_settings_biometrics_toggle)) }
        assertEquals("246810", activity.settingsSecurityPinRepository.securityPin())
    }

    @Test
    fun `A4 a PIN is reset from security settings after the PIN and the NHS password`() {
        val activity = settings()
        // Once a PIN is stored, opening security asks for that PIN before showing the settings.
        runBlocking { activity.settingsSecurityPinRepository.setSecurityPin("135790") }
        AppHost.click(activity, activity.getString(Setting.SECURITY.title))
        AppHost.idleUntil(what = "PIN entry") { AppHost.hasText(activity, activity.getString(SecurityR.string.enter_security_pin_settings)) }
        type(activity, "135790")
        AppHost.idleUntil(what = "security settings") { AppHost.hasText(activity, activity.getString(R.string.reset_pin_title)) }
        AppHost.click(activity, activity.getString(R.string.reset_pin_title))
        // The reset passes through the NHS sign-on page before the new PIN is asked for.
        signOnWithNhs(activity)
        enterNewPin(activity, "975310")
        // Waits on the stored PIN rather than on any screen, since saving may finish after the UI
        // moves on.
        AppHost.idleUntil(what = "new PIN saved") { activity.settingsSecurityPinRepository.securityPin() == "975310" }
    }

    @Test
    fun `A4 a wrong password at the PIN reset shows an error, and the right one then goes on to the new PIN`() {
        val activity = settings()
        runBlocking { activity.settingsSecurityPinRepository.setSecurityPin("135790") }
        AppHost.click(activity, activity.getString(Setting.SECURITY.title))
        AppHost.idleUntil(what = "PIN entry") { AppHost.hasText(activity, activity.getString(SecurityR.string.forgotten_pin)) }
        AppHost.click(activity, activity.getString(SecurityR.string.forgotten_pin))
        AppHost.idleUntil(what = "password check") { AppHost.hasText(activity, activity.getString(CoreR.string.continue_btn)) }
        // The error alert is matched by its literal text, not by a string resource.
        type(activity, "Wrongpass1")
        AppHost.click(activity, activity.getString(CoreR.string.continue_btn))
        AppHost.idleUntil(what = "error alert") { AppHost.hasText(activity, "Invalid email or password") }
        AppHost.click(activity, activity.getString(CoreR.string.ok))
        // The field keeps what was typed earlier, but type sets the whole text at each step, so
        // the seeded password replaces the wrong one.
        type(activity, AppHost.SEED_PASSWORD)
        AppHost.click(activity, activity.getString(CoreR.string.continue_btn))
        AppHost.idleUntil(what = "PIN setup") { AppHost.hasText(activity, activity.getString(SecurityR.string.submit)) }
    }

    @Test
    fun `A2 a due security check asks for the PIN, and used-up attempts force a new PIN after the NHS password`() {
        val first = settings()
        runBlocking { first.settingsSecurityPinRepository.setSecurityPin("112233") }
        // The check time is changed before the activity is finished, so the relaunched activity
        // opens on the PIN gate.
        first.userPreferences.setNextSecurityPinCheck(-1L)
        AppHost.finish()
        val activity = AppHost.launch().get()
        AppHost.idleUntil(what = "PIN gate") { AppHost.hasText(activity, activity.getString(SecurityR.string.forgotten_pin)) }
        // Five wrong entries use up the attempts and lead straight to NHS sign-on, with no
        // Forgotten PIN click.
        repeat(5) { type(activity, "000000") }
        signOnWithNhs(activity)
        enterNewPin(activity, "445566")
        AppHost.idleUntil(what = "biometrics offer") { AppHost.hasText(activity, activity.getString(SecurityR.string.not_now)) }
        AppHost.click(activity, activity.getString(SecurityR.string.not_now))
        AppHost.idleUntil(what = "Home") { AppHost.selectedTab(activity) == activity.getString(AppR.string.tab_home) }
        assertEquals("445566", activity.settingsSecurityPinRepository.securityPin())
    }

    @Test
    fun `D24 about shows the app information`() {
        val activity = settings()
        AppHost.click(activity, activity.getString(Setting.ABOUT.title))
        // Only the first 20 characters of the about body are compared, as a prefix of any shown
        // text.
        AppHost.idleUntil(what = "about page") { AppHost.texts(activity).any { it.startsWith(activity.getString(R.string.about_body).take(20)) } }
    }

    @Test
    fun `D26 contact support sends the message to the backend`() {
        val activity = settings()
        AppHost.click(activity, activity.getString(Setting.SUPPORT.title))
        AppHost.idleUntil(what = "support form") { AppHost.hasText(activity, activity.getString(SupportR.string.send)) }
        // The subject and message fields are found by their label text, not by their position.
        setText(activity, activity.getString(SupportR.string.subject), "PIN question")
        setText(activity, activity.getString(SupportR.string.message), "How do I change my PIN?")
        AppHost.click(activity, activity.getString(SupportR.string.send))
        // The check reads the backend's request log, so it passes as soon as the POST arrives.
        AppHost.idleUntil(what = "support ticket") { AppHost.backend.requests.any { it.startsWith("POST /induction-api/v2/support_tickets") } }
    }

    @Test
    fun `D25 privacy settings change the analytics consent through the cookie sheet`() {
        val activity = settings()
        AppHost.click(activity, activity.getString(Setting.PRIVACY.title))
        val toggle = activity.getString(com.alvoria.privacy_presentation.R.string.privacy_settings_analytics)
        AppHost.idleUntil(what = "privacy settings") { AppHost.hasText(activity, toggle) }
        // The analytics control is the switch on the same row as its label, found by press.
        press(activity, toggle)
        AppHost.idleUntil(what = "cookie sheet") { AppHost.hasText(activity, activity.getString(com.alvoria.privacy_presentation.R.string.pecr_agree)) }
        AppHost.click(activity, activity.getString(com.alvoria.privacy_presentation.R.string.pecr_agree))
        // Consent is saved only after agreeing on the sheet, shown by a PUT to UserCookies.
        AppHost.idleUntil(what = "consent saved") { AppHost.backend.requests.any { it.startsWith("PUT /api/account/UserCookies") } }
    }

    @Test
    fun `D23 tutorials replays the introduction on the Home page to a user who finished its walkthrough`() {
        // Starts from AppHost.home() in place of the default signedIn().
        val activity = settings(AppHost.home())
        AppHost.click(activity, activity.getString(Setting.TUTORIALS.title))
        AppHost.idleUntil(what = "tutorial list") { AppHost.hasText(activity, activity.getString(R.string.tutorials)) }
        AppHost.click(activity, activity.getString(R.string.app_introduction))
        AppHost.idleUntil(what = "home tab") { AppHost.selectedTab(activity) == activity.getString(AppR.string.tab_home) }
        AppHost.idleUntil(what = "introduction") { AppHost.hasText(activity, activity.getString(HomeR.string.walkthrough_title_new_user)) }
        AppHost.click(activity, activity.getString(HomeR.string.walkthrough_button_title))
        // The first walkthrough step is recognised by its "1 of " counter.
        AppHost.idleUntil(what = "first step") { AppHost.texts(activity).any { it.startsWith("1 of ") } }
    }

    @Test
    fun `D18 account details open the account page`() {
        val activity = settings()
        AppHost.click(activity, activity.getString(Setting.ALVORIA.title))
        AppHost.idleUntil(what = "account page") { AppHost.webViews(activity).firstOrNull()?.let { shadowOf(it).lastLoadedUrl } != null }
        // The account page loads from the backend's base URL.
        assertTrue(shadowOf(AppHost.webViews(activity).first()).lastLoadedUrl!!.startsWith(AppHost.backend.baseUrl))
    }

    @Test
    fun `D21 deleting the account takes a reason and the password, then schedules the deletion`() {
        val activity = settings()
        AppHost.click(activity, activity.getString(R.string.delete_my_account))
        // The reasons are listed under their DeleteAccountReason titles.
        AppHost.idleUntil(what = "reasons") { AppHost.hasText(activity, activity.getString(DeleteAccountReason.PRIVACY.title)) }
        press(activity, activity.getString(DeleteAccountReason.PRIVACY.title))
        AppHost.click(activity, activity.getString(CoreR.string.continue_btn))
        AppHost.idleUntil(what = "password") { AppHost.hasText(activity, activity.getString(R.string.delete)) }
        type(activity, AppHost.SEED_PASSWORD)
        AppHost.click(activity, activity.getString(R.string.delete))
        // The deletion is a POST under users/ whose path contains /forget; the user id between
        // them isn't checked.
        AppHost.idleUntil(what = "deletion scheduled") { AppHost.backend.requests.any { it.startsWith("POST /induction-api/v2/users/") && it.contains("/forget") } }
    }

    /** A signed-in user's settings, opened with the cog at the right of the Home page header. */
    private fun settings(activity: MainActivity = AppHost.signedIn()): MainActivity = AppHost.openSettings(activity)

    /** Types [pin] twice on the PIN setup screen, as a new PIN and its confirmation. */
    private fun enterNewPin(activity: MainActivity, pin: String) {
        // Waits for the setup screen, then enters the PIN, submits it, and enters it again as the
        // confirmation.
        AppHost.idleUntil(what = "PIN setup") { AppHost.hasText(activity, activity.getString(SecurityR.string.submit)) }
        type(activity, pin)
        AppHost.click(activity, activity.getString(SecurityR.string.submit))
        // A fixed second lets the confirmation step take the place of the first before typing
        // again, since type writes into the last text field shown.
        AppHost.idle(1000)
        type(activity, pin)
        AppHost.click(activity, activity.getString(SecurityR.string.confirm))
    }

    /** Types [text] key by key into the last text field shown, as the keyboard does into the focused one. */
    private fun type(activity: MainActivity, text: String) = (1..text.length).forEach { end ->
        AppHost.nodes(activity).last { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text.take(end)))
        // Each step sets the field to the first end characters, so "135790" goes in as "1", "13"
        // and so on up to "135790", with 50 ms of idling after each, so every intermediate length
        // is seen.
        AppHost.idle(50)
    }

    /** Presses the control shown beside [text] in the same row (a switch or a check box). */
    private fun press(activity: MainActivity, text: String) {
        val nodes = AppHost.nodes(activity)
        // The label is the last node whose text includes an exact match; its bounds give the row's
        // vertical centre.
        val label = nodes.last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInRoot
        // Of all toggleable nodes, the one whose vertical centre lies closest to the label's gets
        // the click, so the wanted control must be nearer that row than any other toggle.
        nodes.filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .minBy { kotlin.math.abs(it.boundsInRoot.center.y - label.center.y) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.idle()
    }

    /**
     * Signs on at the NHS page the app opens (its site isn't rebuilt): the page finishes with the
     * account's session cookie set, which the app reads.
     */
    private fun signOnWithNhs(activity: MainActivity) {
        // Waits until the first WebView has loaded the sign-on URL.
        AppHost.idleUntil(what = "NHS sign-on page") { AppHost.webViews(activity).firstOrNull()?.let { shadowOf(it).lastLoadedUrl } != null }
        val view = AppHost.webViews(activity).firstOrNull()!!
        val url = shadowOf(view).lastLoadedUrl
        // The auth cookie is set for that URL before onPageFinished is called, since the existing
        // note says the app reads it at that point.
        CookieManager.getInstance().setCookie(url, activity.alvoriaUserRepository.authCookie())
        // The shadow WebView loads nothing, so the client's onPageFinished is called by hand with
        // the same view and URL.
        shadowOf(view).webViewClient.onPageFinished(view, url)
        AppHost.idle()
    }

    /** Types into the text field whose placeholder or label reads [label]. */
    private fun setText(activity: MainActivity, label: String, text: String) {
        val nodes = AppHost.nodes(activity)
        // Walks parent links up from the first node showing label and picks the first editable
        // node on that path, so a placeholder nested inside a text field leads to the field
        // itself.
        val field = nodes.filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            .first { f -> generateSequence(nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }) { it.parent }.any { it.id == f.id } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppHost.idle()
    }


    companion object {
        /**
         * BeforeClass needs a static method, which JvmStatic makes of this companion function;
         * prepare runs once before every test in the class.
         */
        @JvmStatic
        @BeforeClass
        fun prepareHost() = AppHost.prepare()
    }
}
