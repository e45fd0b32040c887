package com.alvoria.contact_gp_presentation

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.alvoria.alvoria.AppHost
import com.alvoria.alvoria.R as AppR
import com.alvoria.home_presentation.R as HomeR
import com.alvoria.alvoria.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Jobs G1-G13 (GP directory, the web screens, failed messages, unavailable screens), each from
 * MainActivity's start as the backend's seeded user, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClinicalJobsTest {

    @Before
    fun setUp() = AppHost.startProviders()

    @Test
    fun `G1 G2 the GP directory lists the backend's practices and opens a practice's details`() {
        val activity = home()
        AppHost.click(activity, activity.getString(HomeR.string.gp_directory))
        AppHost.idleUntil(what = "GP list") { AppHost.hasText(activity, "Hillside Medical Group") }
        assertTrue(AppHost.backend.requests.any { it.startsWith("GET /induction-api/v3/gp_services") })

        AppHost.click(activity, "Hillside Medical Group")
        AppHost.idleUntil(what = "GP details") { AppHost.texts(activity).any { "1 Hill Street" in it } }
    }

    @Test
    fun `G13 messaging a practice that takes no replies shows the practice unavailable screen`() {
        val activity = home()
        AppHost.click(activity, activity.getString(HomeR.string.gp_directory))
        AppHost.idleUntil(what = "GP list") { AppHost.hasText(activity, "Canal Street Surgery") }
        AppHost.click(activity, "Canal Street Surgery")
        AppHost.idleUntil(what = "message button") { AppHost.hasText(activity, activity.getString(R.string.message_gp)) }
        AppHost.click(activity, activity.getString(R.string.message_gp))
        AppHost.idleUntil(what = "unavailable screen") { AppHost.hasText(activity, activity.getString(R.string.practice_unavailable_title)) }
    }

    @Test
    fun `G3 message GP opens the web composer signed in with the user's cookie`() {
        val activity = home()
        AppHost.click(activity, activity.getString(HomeR.string.message_gp))
        AppHost.idleUntil(what = "message GP page") { webUrl(activity)?.contains("/w/101/compose/search?composeVariant=Clinician") == true }
        assertTrue(CookieManager.getInstance().getCookie(AppHost.backend.baseUrl).orEmpty().isNotEmpty())
    }

    @Test
    fun `G5 the inbox tab opens the workspace's conversations page`() {
        val activity = home()
        AppHost.click(activity, activity.getString(AppR.string.tab_inbox))
        AppHost.idleUntil(what = "inbox page") { webUrl(activity)?.contains("/w/101/conversations/me/assigned") == true }
    }

    @Test
    fun `G8 the scribe tab opens the scribe page`() {
        val activity = home()
        AppHost.click(activity, activity.getString(AppR.string.tab_scribe))
        AppHost.idleUntil(what = "scribe page") { webUrl(activity) != null }
    }

    @Test
    fun `G12 the failed-message notification opens the failed messages list`() {
        AppHost.signedIn().also { AppHost.idleUntil(what = "home") { AppHost.hasText(it, it.getString(AppR.string.tab_home)) } }
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtras(bundleOf("notificationData" to bundleOf("event_name" to "failed_messages")))
        val activity = launch(intent)
        AppHost.idleUntil(what = "failed messages") { AppHost.hasText(activity, activity.getString(R.string.failed_messages_title)) }
    }

    private fun home(): MainActivity = AppHost.signedIn().also { activity ->
        AppHost.idleUntil(what = "home options") { AppHost.hasText(activity, activity.getString(HomeR.string.gp_directory)) }
    }

    /** Opens MainActivity with [intent], as tapping a notification does. */
    private fun launch(intent: Intent): MainActivity {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { AppHost.idle() }
    }

    /** The URL the web view on screen was last asked to load. */
    private fun webUrl(activity: MainActivity): String? =
        findWebView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun prepareHost() = AppHost.prepare()
    }
}
