/*
 * Drives MainActivity under Robolectric through onboarding and site-account jobs by clicking
 * visible texts and setting Compose text fields through their semantics actions. Each test then
 * checks screens, the requests recorded by AppHost.backend, its account store, or recorded
 * analytics events. The private helpers chain together: landing, then enterEmail through the email
 * router, then signIn, signUp, nhsSignOn or siteAccountDetails, with setPin ending a sign-in.
 * Every step first waits, through await or AppHost.idleUntil, for a text of the next screen. The
 * backend store is shared by the tests, so reads and edits of it are wrapped in
 * synchronized(store), and seeded changes are undone in finally.
 */
package com.alvoria.alvoria_onboarding_presentation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.alvoria.alvoria.AppHost
import com.alvoria.alvoria.activity.MainActivity
import com.rudderstack.android.sdk.core.RudderClient
import org.junit.Assert.assertFalse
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
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import android.content.Intent
import android.net.Uri
import java.time.Duration
import java.util.UUID
import com.alvoria.onboarding_presentation.R as OnboardingR
import com.alvoria.security_presentation.R as SecurityR
import com.alvoria.settings_presentation.R as SettingsR

/**
 * Onboarding jobs (O1-O15), and the site account's change of password and email (D19, D20) that
 * start at its login, each from MainActivity's start against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingJobsTest {

    /**
     * Providers start before each test and AppHost.finish runs after it, so each test opens its
     * own activity.
     */
    @Before
    fun setUp() = AppHost.startProviders()

    @After
    fun tearDown() = AppHost.finish()

    @Test
    fun `O3 email login with an SMS code and a new PIN reaches the tabs`() {
        // signIn has already reached the tabs; this test then checks that the 2FA verify request
        // was sent and that the repository holds a logged-in user.
        val activity = signIn(passwordUser())
        assertTrue(AppHost.backend.requests.any { it.startsWith("POST /api/account/TwoFactor/verify") })
        assertTrue(activity.alvoriaUserRepository.loggedInUser() != null)
    }

    @Test
    fun `O3 a wrong password is tracked as a failed login`() {
        val activity = AppHost.landing()
        AppHost.click(activity, activity.getString(OnboardingR.string.login))
        enterEmail(activity, passwordUser())
        // In this flow the cookie question comes after the router, and it is accepted before the
        // password is typed.
        await(activity, com.alvoria.privacy_presentation.R.string.pecr_agree)
        AppHost.click(activity, activity.getString(com.alvoria.privacy_presentation.R.string.pecr_agree))
        // Targets the second of the two login fields, the password, with a value that differs from
        // the account's PASSWORD.
        type(activity, 1, 2, "Wrongpass1!")
        AppHost.click(activity, activity.getString(R.string.login))
        // Passes once RudderClient has recorded the login-confirm event with hasError set to true;
        // idleUntil does the waiting and is the only check.
        AppHost.idleUntil(what = "failed login event") {
            RudderClient.instance!!.events.any { it.name == "AccountLogInConfirm Button Click App" && it.properties["hasError"] == true }
        }
    }

    @Test
    fun `O10 forgot password sends a reset to the address`() {
        val email = passwordUser()
        val activity = AppHost.landing()
        AppHost.click(activity, activity.getString(OnboardingR.string.login))
        enterEmail(activity, email)
        // Unqualified R is this package's resource class, separate from the imported OnboardingR
        // used by the site-account tests.
        await(activity, R.string.forgot_password)
        AppHost.click(activity, activity.getString(R.string.forgot_password))
        await(activity, R.string.password_reset)
        // The reset screen has a single text field, so index 0 of 1 is used.
        type(activity, 0, 1, email)
        AppHost.click(activity, activity.getString(R.string.reset))
        await(activity, R.string.password_reset_sent)
        // The backend records each address a reset was sent to.
        assertTrue(email in AppHost.backend.passwordResets())
    }

    @Test
    fun `O10 a malformed address at the site account's password reset is marked invalid`() {
        // The SITE_ACCOUNTS site's Login opens the site-account login directly, with no email
        // router, so forgot_password is awaited at once.
        val activity = AppHost.landing(SITE_ACCOUNTS)
        AppHost.click(activity, activity.getString(OnboardingR.string.login))
        await(activity, OnboardingR.string.forgot_password)
        AppHost.click(activity, activity.getString(OnboardingR.string.forgot_password))
        await(activity, OnboardingR.string.password_reset)
        type(activity, 0, 1, "not-an-address")
        AppHost.click(activity, activity.getString(OnboardingR.string.reset))
        // The test passes when the invalid-address error text appears.
        await(activity, OnboardingR.string.enter_your_email_error_invalid)
    }

    @Test
    fun `O5 sign up with email and password, confirm the email, set up 2FA by email address (O7), then the steps after sign-in`() {
        // An eight-character random suffix gives each run an address that is new to the shared
        // store.
        val email = "new.${UUID.randomUUID().toString().take(8)}@example.org"
        val activity = signUp(email)
        AppHost.backend.confirmEmail(email)
        AppHost.click(activity, activity.getString(R.string.i_have_verified))
        await(activity, R.string.send_code)
        // The mobile phone control is pressed so that the email address option appears; the wait
        // below checks for that option.
        AppHost.click(activity, activity.getString(R.string.mobile_phone))
        AppHost.idleUntil(what = "2FA methods") { AppHost.hasText(activity, activity.getString(R.string.email_address)) }
        AppHost.click(activity, activity.getString(R.string.email_address))
        await(activity, R.string.two_fa_setup_email_placeholder)
        type(activity, 0, 1, "second.$email")
        AppHost.click(activity, activity.getString(R.string.send_code))
        // Waits until the backend has issued a code and the confirm screen shows.
        AppHost.idleUntil(what = "code") { AppHost.backend.twoFactorCode(email) != null && AppHost.hasText(activity, activity.getString(R.string.confirm)) }
        assertTrue(AppHost.hasText(activity, activity.getString(R.string.confirm_verification_info_email) + " second.$email."))
        // The code is stored under the sign-up address, not under the second address it was sent
        // to.
        type(activity, 0, 1, AppHost.backend.twoFactorCode(email)!!)
        AppHost.click(activity, activity.getString(R.string.confirm))
        await(activity, R.string.two_fa_setup_success_title)
        AppHost.click(activity, activity.getString(R.string.continue_txt))
        await(activity, R.string.role_select_info_title)
        AppHost.click(activity, "Consultant")
        AppHost.click(activity, activity.getString(R.string.submit))
        await(activity, R.string.organisation_select_info)
        // Choosing a role must have sent the selected-healthcare-role PATCH before the
        // organisation step.
        assertTrue(AppHost.backend.requests.any { it.startsWith("PATCH /api/account/user/selected-healthcare-role") })
        type(activity, 0, 1, "Riverside")
        AppHost.idleUntil(what = "organisation found") { AppHost.hasText(activity, activity.getString(R.string.search_results)) }
        AppHost.click(activity, "Riverside University Hospitals Nhs Trust")
        await(activity, R.string.confirm_organisation)
        AppHost.click(activity, activity.getString(R.string.confirm))
        AppHost.idleUntil(what = "workspaces") { AppHost.hasText(activity, "Riverside Emergency Department") }
        AppHost.click(activity, "Riverside Emergency Department")
        await(activity, R.string.confirm_your_workspace)
        AppHost.click(activity, activity.getString(R.string.confirm))
        setPin(activity)
        AppHost.idleUntil(what = "tabs") { AppHost.hasText(activity, activity.getString(com.alvoria.alvoria.R.string.tab_home)) }
        // Workspace 102 is Riverside Emergency Department, the one chosen above; the account is
        // read under the store's lock.
        assertTrue(synchronized(AppHost.backend.store) { 102L in AppHost.backend.store.account(email)!!.workspaces })
    }

    @Test
    fun `O5 the mailed confirm link opens the app at the confirmation, which signs the new user in`() {
        val email = "new.${UUID.randomUUID().toString().take(8)}@example.org"
        var activity = signUp(email)
        // The user follows the mailed link on the phone: Android opens the app with it.
        AppHost.finish()
        // Choreographer is paused with 16 ms frames, and its private mFrameScheduled flag is
        // cleared by reflection, so the new activity can schedule frames of its own.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        android.view.Choreographer::class.java.getDeclaredField("mFrameScheduled")
            .apply { isAccessible = true }.setBoolean(android.view.Choreographer.getInstance(), false)
        // lastEmail returns the confirm link mailed to the address, and it is opened as an
        // ACTION_VIEW intent.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(AppHost.backend.lastEmail(email)))
        val controller = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        try {
            activity = controller.get()
            await(activity, R.string.send_code)
            // The send-code screen, along with a passwordless login request, shows that the
            // confirmation signed the user in.
            assertTrue(AppHost.backend.requests.any { it.startsWith("POST /api/account/MobileLoginWithPasswordless") })
        } finally {
            // The activity built here is paused, stopped and destroyed even when the wait fails.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun `O1 a site of a country without a flag is listed with the others`() {
        @Suppress("UNCHECKED_CAST")
        val sites = AppHost.backend.store.seed["sites"] as MutableList<Any?>
        // Ireland has country code IE and no features; the test name calls it a country without a
        // flag.
        val ireland = mapOf("id" to "3", "name" to "Ireland", "countryCode" to "IE", "features" to emptyList<String>())
        // The site is added under the store lock and removed again in finally, so later tests see
        // the seed unchanged.
        synchronized(AppHost.backend.store) { sites += ireland }
        try {
            // launch() rather than landing() is used so that the site list is shown.
            val activity = AppHost.launch().get()
            AppHost.idleUntil(what = "site list") { AppHost.hasText(activity, "Ireland") }
            // The usual site must still be listed next to the added one.
            assertTrue(AppHost.hasText(activity, AppHost.SITE))
        } finally {
            synchronized(AppHost.backend.store) { sites -= ireland }
        }
    }

    @Test
    fun `O5 an NHS address typed at the credentials goes on to NHS sign-up, and Back leaves sign-up`() {
        val email = "new.${UUID.randomUUID().toString().take(8)}@example.org"
        val activity = AppHost.landing()
        AppHost.click(activity, activity.getString(OnboardingR.string.sign_up))
        enterEmail(activity, email)
        AppHost.click(activity, activity.getString(com.alvoria.core_ui.R.string.continue_btn))
        await(activity, R.string.full_name)
        type(activity, 0, 3, "New User")
        // The second of three fields gets an nhs.net address, so Continue leads to the NHS splash
        // screen instead of the password sign-up.
        type(activity, 1, 3, "nhs.${UUID.randomUUID().toString().take(8)}@nhs.net")
        type(activity, 2, 3, PASSWORD)
        AppHost.click(activity, activity.getString(R.string.continue_txt))
        await(activity, R.string.nhs_email_entered_splash_title)
        // The header repeats the button's text: press the button.
        val nhsMail = activity.getString(R.string.continue_with_nhs_mail)
        // Picks the first node that has both a click action and exactly the button's text, then
        // invokes its action directly.
        AppHost.nodes(activity).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == nhsMail }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.idleUntil(what = "NHS web view") { AppHost.webViews(activity).firstOrNull() != null }
        // Back must close the web view and return to the email router, with the splash screen
        // gone.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.idleUntil(what = "email router") { AppHost.webViews(activity).isEmpty() && AppHost.hasText(activity, activity.getString(R.string.continue_txt)) }
        assertFalse(AppHost.hasText(activity, activity.getString(R.string.nhs_email_entered_splash_title)))
    }

    @Test
    fun `O4 NHS sign-on hands the session cookie on and signs the user in`() {
        val activity = AppHost.landing()
        AppHost.click(activity, activity.getString(OnboardingR.string.login))
        // SEED_EMAIL is an existing account, so after sign-on the flow asks for a PIN.
        nhsSignOn(activity, AppHost.SEED_EMAIL)
        setPin(activity)
        AppHost.idleUntil(what = "tabs") { AppHost.hasText(activity, activity.getString(com.alvoria.alvoria.R.string.tab_home)) }
        // The IsLoggedIn request shows that the app checked the handed-on cookie with the backend.
        assertTrue(AppHost.backend.requests.any { it.startsWith("GET /api/Account/IsLoggedIn") })
    }

    @Test
    fun `O6 NHS sign-up of a new address leads on to the terms`() {
        // A fresh nhs.net address has no account, so NHS sign-on leads to the terms.
        val email = "nhs.${UUID.randomUUID().toString().take(8)}@nhs.net"
        val activity = AppHost.landing()
        AppHost.click(activity, activity.getString(OnboardingR.string.sign_up))
        nhsSignOn(activity, email)
        await(activity, R.string.terms_info)
        assertTrue(AppHost.backend.requests.any { it.startsWith("GET /api/Account/IsLoggedIn") })
    }

    @Test
    fun `O9 A13 switching workspace in the switcher sheet makes the chosen one active`() {
        // The account is a member of 101 and 102, with 101 as its last workspace.
        val email = passwordUser(102)
        val activity = signIn(email)
        // The active workspace in the home header opens the workspace switcher.
        AppHost.idleUntil(what = "home header") { AppHost.hasText(activity, "Riverside Cardiology") }
        AppHost.click(activity, "Riverside Cardiology")
        AppHost.idleUntil(what = "workspaces") { AppHost.hasText(activity, "Riverside Emergency Department") }
        AppHost.click(activity, "Riverside Emergency Department")
        // The switch is done when the repository's active workspace id becomes 102.
        AppHost.idleUntil(what = "switch") { activity.alvoriaUserRepository.loggedInUser()?.activeWorkspace?.id == 102L }
        assertTrue(AppHost.backend.requests.any { it.startsWith("PUT /api/portal/registerConnectedWebClientInWorkspace/102") })
        // The sheet counts as closed once Riverside Cardiology is no longer shown anywhere.
        AppHost.idleUntil(what = "sheet closed") { !AppHost.hasText(activity, "Riverside Cardiology") }
    }

    @Test
    fun `O11 a UHL address logs in with its site account and reaches the tabs`() {
        // An account on the UHL domain, which the router sends to the site login while
        // uhlSsoEnabled is off.
        val email = passwordUser(domain = "uhl-tr.nhs.uk")
        val activity = AppHost.landing()
        AppHost.click(activity, activity.getString(OnboardingR.string.login))
        // UHL sign-on is off for the site: the router hands the address to the site login.
        enterEmail(activity, email)
        await(activity, OnboardingR.string.forgot_password)
        // This login form takes both fields: the address at index 0 and the password at index 1.
        type(activity, 0, 2, email)
        type(activity, 1, 2, PASSWORD)
        AppHost.click(activity, activity.getString(OnboardingR.string.login))
        AppHost.idleUntil(what = "tabs") { AppHost.hasText(activity, activity.getString(com.alvoria.alvoria.R.string.tab_home)) }
        // POST /user-tokens is the site-account login request this path must send.
        assertTrue(AppHost.backend.requests.any { it.startsWith("POST /user-tokens") })
    }

    @Test
    fun `O11 the site sign-up of a midwife, band 6, takes the mailed code after a wrong one and reaches the tabs`() {
        val email = "new.${UUID.randomUUID().toString().take(8)}@example.org"
        // On SITE_ACCOUNTS, Sign up opens the four-field form (first name, last name, email,
        // password) directly.
        val activity = AppHost.landing(SITE_ACCOUNTS)
        AppHost.click(activity, activity.getString(OnboardingR.string.sign_up))
        await(activity, OnboardingR.string.first_name)
        type(activity, 0, 4, "New")
        type(activity, 1, 4, "User")
        type(activity, 2, 4, email)
        type(activity, 3, 4, PASSWORD)
        AppHost.click(activity, activity.getString(com.alvoria.core_ui.R.string.continue_btn))
        await(activity, OnboardingR.string.profession)
        AppHost.click(activity, activity.getString(OnboardingR.string.profession))
        AppHost.idleUntil(what = "professions") { AppHost.hasText(activity, "Midwife") }
        AppHost.click(activity, "Midwife")
        // The choice counts as made once the profession list has closed.
        AppHost.idleUntil(what = "profession chosen") { !AppHost.hasText(activity, "Midwife") }
        AppHost.click(activity, activity.getString(OnboardingR.string.grade))
        AppHost.idleUntil(what = "grades") { AppHost.hasText(activity, "Band 6") }
        AppHost.click(activity, "Band 6")
        AppHost.idleUntil(what = "grade chosen") { !AppHost.hasText(activity, "Band 6") }
        AppHost.click(activity, activity.getString(com.alvoria.core_ui.R.string.continue_btn))
        await(activity, OnboardingR.string.terms_info)
        AppHost.click(activity, activity.getString(com.alvoria.core_ui.R.string.continue_btn))
        await(activity, OnboardingR.string.enter_verification)
        // On this path the last mail to the address holds the confirmation code.
        val code = AppHost.backend.lastEmail(email)!!
        // Types whichever of 000000 and 111111 differs from the real code, so the first entry is
        // always wrong.
        type(activity, 0, 1, if (code == "000000") "111111" else "000000")
        // The error text is matched as a substring of any text on screen.
        AppHost.idleUntil(what = "wrong code") { AppHost.texts(activity).any { "The confirmation code is incorrect" in it } }
        // The error dialog is dismissed with OK before the right code is typed.
        AppHost.click(activity, activity.getString(com.alvoria.core_ui.R.string.ok))
        type(activity, 0, 1, code)
        AppHost.idleUntil(what = "tabs") { AppHost.hasText(activity, activity.getString(com.alvoria.alvoria.R.string.tab_home)) }
        val account = synchronized(AppHost.backend.store) { AppHost.backend.store.account(email)!! }
        // The store must hold the account as confirmed, with the role key midwife and the grade
        // key band_6.
        assertTrue(account.confirmed && account.role == "midwife" && account.grade == "band_6")
    }

    @Test
    fun `D19 a site account changes its password in the native account details, and the saved confirmation stays after the screen goes back`() {
        val email = passwordUser()
        // Starts on the account details screen after a site-account login.
        val activity = siteAccountDetails(email)
        AppHost.click(activity, activity.getString(SettingsR.string.password))
        await(activity, SettingsR.string.current_password)
        // Three fields in order: the current password, the new password, and its repeat.
        type(activity, 0, 3, PASSWORD)
        type(activity, 1, 3, "Newpass12!")
        type(activity, 2, 3, "Newpass12!")
        AppHost.click(activity, activity.getString(SettingsR.string.save))
        // Waits until the store holds the new password, read under its lock.
        AppHost.idleUntil(what = "new password") { synchronized(AppHost.backend.store) { AppHost.backend.store.account(email)!!.password } == "Newpass12!" }
        await(activity, SettingsR.string.changes_saved)
        // After 2000 ms the saved confirmation must still be shown.
        AppHost.idle(2000)
        assertTrue(AppHost.hasText(activity, activity.getString(SettingsR.string.changes_saved)))
    }

    @Test
    fun `D20 a site account changes its email after its password and the mailed code`() {
        val email = passwordUser()
        // The new address is the old one with "moved." in front.
        val newEmail = "moved.$email"
        val activity = siteAccountDetails(email)
        AppHost.click(activity, activity.getString(SettingsR.string.email))
        // Yes answers the prompt that follows the Email entry.
        AppHost.click(activity, activity.getString(SettingsR.string.yes))
        await(activity, SettingsR.string.confirm_password_description_email)
        type(activity, 0, 1, PASSWORD)
        AppHost.click(activity, activity.getString(com.alvoria.core_ui.R.string.continue_btn))
        await(activity, SettingsR.string.change_email_title)
        type(activity, 0, 1, newEmail)
        AppHost.click(activity, activity.getString(com.alvoria.core_ui.R.string.continue_btn))
        await(activity, OnboardingR.string.enter_verification)
        // The code screen mails a fresh code as it opens; that second mail holds the code that counts.
        AppHost.idleUntil(what = "fresh code") { synchronized(AppHost.backend.store) { AppHost.backend.store.sentEmails.count { it.first == newEmail } } == 2 }
        type(activity, 0, 1, AppHost.backend.lastEmail(newEmail)!!)
        AppHost.idleUntil(what = "settings") { AppHost.hasText(activity, activity.getString(SettingsR.string.sign_out)) }
        // The account must now be found under the new address.
        assertTrue(synchronized(AppHost.backend.store) { AppHost.backend.store.account(newEmail) != null })
    }

    @Test
    fun `O13 the site sign-up holds a password that fails the checklist and takes one that passes`() {
        val activity = AppHost.landing()
        AppHost.click(activity, activity.getString(OnboardingR.string.sign_up))
        // A UHL address signs up with a site account while UHL sign-on is off for the site.
        val email = "new.${UUID.randomUUID().toString().take(8)}@uhl-tr.nhs.uk"
        enterEmail(activity, email)
        await(activity, OnboardingR.string.first_name)
        type(activity, 0, 4, "New")
        type(activity, 1, 4, "User")
        type(activity, 2, 4, email)
        // No upper-case letter: the form stays.
        type(activity, 3, 4, "password1")
        AppHost.click(activity, activity.getString(com.alvoria.core_ui.R.string.continue_btn))
        // After 1000 ms the profession step must not have appeared.
        AppHost.idle(1000)
        assertFalse(AppHost.hasText(activity, activity.getString(OnboardingR.string.profession)))
        // This value has upper and lower case, digits and a symbol, and the form moves on to the
        // profession step.
        type(activity, 3, 4, "Abcdefgh12!x")
        AppHost.click(activity, activity.getString(com.alvoria.core_ui.R.string.continue_btn))
        await(activity, OnboardingR.string.profession)
        // The password checklist is checked through the validate endpoint.
        assertTrue(AppHost.backend.requests.any { it.startsWith("GET /induction-api/v3/password/validate") })
    }

    @Test
    fun `O15 a user who has not seen the walkthrough gets it at the next start, and skipping it leads to the landing page`() {
        // A first start reaches landing and is finished, and the test expects the walkthrough at
        // the second launch.
        AppHost.landing()
        AppHost.finish()
        val activity = AppHost.launch().get()
        await(activity, OnboardingR.string.walkthrough_0_title)
        AppHost.click(activity, activity.getString(com.alvoria.core_ui.R.string.skip))
        await(activity, OnboardingR.string.login)
        // After Skip, the view model's initial route must be LandingRoute.
        assertTrue(activity.viewModel.initialRoute() == com.alvoria.onboarding_presentation.navigation.LandingRoute)
    }

    /** Enters an NHS address in the email router and signs on in the NHS web view. */
    private fun nhsSignOn(activity: MainActivity, email: String) {
        enterEmail(activity, email)
        AppHost.idleUntil(what = "NHS web view") { AppHost.webViews(activity).firstOrNull() != null }
        // The NHS sign-on runs in the first web view found.
        val web = AppHost.webViews(activity).firstOrNull()!!
        // The NHS site is not rebuilt: it leaves its session cookie and returns to the post-login page.
        val base = AppHost.backend.baseUrl + "/"
        // Sets the cookie returned by backend.nhsSignOn for the backend's base URL.
        android.webkit.CookieManager.getInstance().setCookie(base, AppHost.backend.nhsSignOn(email))
        // Calls onPageFinished on the client the app set, with the post-login URL, as the real
        // page load would.
        shadowOf(web).webViewClient.onPageFinished(web, base + "postlogin")
    }

    /** Sets up the security PIN a new device asks for: entered, then confirmed. */
    private fun setPin(activity: MainActivity) {
        await(activity, SecurityR.string.set_pin_title)
        // The same PIN is typed on the set screen and again on the confirm screen.
        type(activity, 0, 1, PIN)
        AppHost.click(activity, activity.getString(SecurityR.string.submit))
        await(activity, SecurityR.string.confirm_pin_title)
        type(activity, 0, 1, PIN)
        AppHost.click(activity, activity.getString(SecurityR.string.confirm))
        await(activity, SecurityR.string.enable_biometrics_btn)
        // Biometrics are declined with Not now, and the flow goes on to the tabs.
        AppHost.click(activity, activity.getString(SecurityR.string.not_now))
    }

    /** Logs [email] in with its password and the SMS code, from a fresh install, up to the tabs. */
    private fun signIn(email: String): MainActivity {
        val activity = AppHost.landing()
        AppHost.click(activity, activity.getString(OnboardingR.string.login))
        enterEmail(activity, email)
        await(activity, R.string.forgot_password)
        // Only the password is typed; the test relies on the first field already holding the
        // routed address.
        type(activity, 1, 2, PASSWORD)
        AppHost.click(activity, activity.getString(R.string.login))
        await(activity, R.string.send_code)
        AppHost.click(activity, activity.getString(R.string.send_code))
        // Waits until the backend holds a code for the address and the confirm screen shows.
        AppHost.idleUntil(what = "2FA code screen") { AppHost.backend.twoFactorCode(email) != null && AppHost.hasText(activity, activity.getString(R.string.confirm)) }
        type(activity, 0, 1, AppHost.backend.twoFactorCode(email)!!)
        AppHost.click(activity, activity.getString(R.string.confirm))
        setPin(activity)
        AppHost.idleUntil(what = "tabs") { AppHost.hasText(activity, activity.getString(com.alvoria.alvoria.R.string.tab_home)) }
        return activity
    }


    /**
     * [email]'s native account details on the site without merged_auth, where Landing > "Log in"
     * is the site-account login and Settings offers the native "Account details".
     */
    private fun siteAccountDetails(email: String): MainActivity {
        // SITE_ACCOUNTS is the seeded site without merged_auth.
        val activity = AppHost.landing(SITE_ACCOUNTS)
        AppHost.click(activity, activity.getString(OnboardingR.string.login))
        await(activity, OnboardingR.string.forgot_password)
        type(activity, 0, 2, email)
        type(activity, 1, 2, PASSWORD)
        AppHost.click(activity, activity.getString(OnboardingR.string.login))
        // Home opens under the analytics cookie question; once it is answered and the login screen
        // has left, the Home header's cog is the only control at the top.
        val accept = activity.getString(com.alvoria.privacy_presentation.R.string.pecr_agree)
        AppHost.idleUntil(what = "cookie sheet") { AppHost.hasText(activity, accept) }
        AppHost.click(activity, accept)
        // Waits until neither the cookie accept text nor forgot password is on screen, so that
        // openSettings finds the cog.
        AppHost.idleUntil(what = "Home alone") {
            listOf(accept, activity.getString(OnboardingR.string.forgot_password)).none { AppHost.hasText(activity, it) }
        }
        AppHost.openSettings(activity)
        // Setting.ACCOUNT_DETAILS.title is a string resource id, resolved here to the visible
        // entry.
        AppHost.click(activity, activity.getString(com.alvoria.settings_domain.model.Setting.ACCOUNT_DETAILS.title))
        // delete_now shows that the account details screen has loaded.
        await(activity, SettingsR.string.delete_now)
        return activity
    }

    /** Signs [email] up with a password from the landing page, up to the wait for the confirmed email. */
    private fun signUp(email: String): MainActivity = AppHost.landing().also { activity ->
        AppHost.click(activity, activity.getString(OnboardingR.string.sign_up))
        enterEmail(activity, email)
        AppHost.click(activity, activity.getString(com.alvoria.core_ui.R.string.continue_btn))
        await(activity, R.string.full_name)
        type(activity, 0, 3, "New User")
        // The email field at index 1 is skipped; it already holds the address from the router.
        type(activity, 2, 3, PASSWORD)
        AppHost.click(activity, activity.getString(R.string.continue_txt))
        await(activity, R.string.i_have_verified)
    }

    /** Types the address into the email router and continues. */
    private fun enterEmail(activity: MainActivity, email: String) {
        await(activity, R.string.continue_txt)
        type(activity, 0, 1, email)
        AppHost.click(activity, activity.getString(R.string.continue_txt))
    }

    /** A confirmed account with a password and SMS 2FA, member of workspace 101, as one signed up earlier. */
    private fun passwordUser(vararg more: Long, domain: String = "example.org"): String = synchronized(AppHost.backend.store) {
        // A random alex. address on the given domain, created under the store lock.
        AppHost.backend.store.newAccount("alex.${UUID.randomUUID().toString().take(8)}@$domain", PASSWORD, "Alex", "Pass").apply {
            confirmed = true; phone = "+447700900789"; acceptedTerms = true; acceptedCookies = true; pecr = true
            // Membership is 101 plus any ids passed in more, and lastWorkspaceId stays 101, so 101
            // is active after sign-in.
            healthcareRole = "Consultant"; workspaces += 101; workspaces += more.toList(); lastWorkspaceId = 101; hospitalId = 1
        }.email
    }

    /**
     * Waits until the resolved string shows on screen; the string also names the wait.
     */
    private fun await(activity: MainActivity, text: Int) =
        activity.getString(text).let { AppHost.idleUntil(what = it) { AppHost.hasText(activity, it) } }

    /** Types [text] into the [index]th of the [of] text fields of the top screen (screens below may still be composed). */
    private fun type(activity: MainActivity, index: Int, of: Int, text: String) {
        // Every node with a SetText action counts, including fields of screens still composed
        // underneath the top one.
        val fields = AppHost.nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        // The top screen's fields are the last of in the list: with 5 fields and of = 3, index 0
        // maps to 5 - 3 + 0 = 2.
        fields[fields.size - of + index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Idles after typing so that the screen has taken the new text before the next step.
        AppHost.idle()
    }

    companion object {
        /**
         * The password given to every test account and typed in each password field.
         */
        const val PASSWORD = "Testpass1!"
        /**
         * The six-digit PIN typed on both the set and confirm screens.
         */
        const val PIN = "258014"
        /** The seeded site without merged_auth: its Landing leads to the site-account login and sign-up. */
        const val SITE_ACCOUNTS = "Scotland"

        /**
         * AppHost.prepare runs once for the class, before setUp starts the providers for each
         * test.
         */
        @JvmStatic
        @BeforeClass
        fun prepareHost() = AppHost.prepare()
    }
}
