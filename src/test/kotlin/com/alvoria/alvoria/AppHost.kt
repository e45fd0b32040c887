package com.alvoria.alvoria

import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ViewRootForTest
import android.view.View
import android.view.ViewGroup
import androidx.startup.InitializationProvider
import com.alvoria.alvoria.activity.MainActivity
import com.alvoria.stubs.backend.StubBackend
import com.alvoria.stubs.keystore.AndroidKeyStoreStandIn
import com.google.firebase.provider.FirebaseInitProvider
import com.rudderstack.android.sdk.core.RudderClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * The host's part of a run under Robolectric: the stand-in backend the app is pointed at, the
 * content providers Android would start before the app (Robolectric starts none), MainActivity,
 * and reading or clicking what it shows.
 */
object AppHost {
    const val SITE = "United Kingdom"
    const val SEED_EMAIL = "sam.seed@nhs.net"
    const val SEED_PASSWORD = "Seedpass1"

    val backend: StubBackend by lazy {
        StubBackend().also { System.setProperty("alvoria.server", it.start()) }
    }

    /**
     * What must stand before Robolectric creates the app (call it from @BeforeClass): the backend
     * the app is pointed at and the key store its encrypted preferences use.
     */
    fun prepare() {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.out.println("UNCAUGHT in ${t.name}"); e.printStackTrace(System.out) }
        backend
        AndroidKeyStoreStandIn.install()
    }

    /** Starts the providers the manifest declares, as Android does when the process starts. */
    fun startProviders() {
        // WorkManager keeps its instance in statics that outlive the test's application (its
        // workers would get the previous app's objects): let this app start its own.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.alvoria.alvoria.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.alvoria.alvoria.androidx-startup")
    }

    fun launch(intent: android.content.Intent? = null): ActivityController<MainActivity> {
        // Frames come at a device's pace of the clock that idle() moves, so an endless animation
        // (a spinner) can't hold the looper in one idle.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // A frame the previous test left waiting was dropped with its looper's queue: let the
        // choreographer schedule frames again.
        android.view.Choreographer::class.java.getDeclaredField("mFrameScheduled")
            .apply { isAccessible = true }.setBoolean(android.view.Choreographer.getInstance(), false)
        // Compose's main dispatcher outlives the test too: a dispatch or frame it had scheduled was
        // dropped with that queue and would stay "scheduled" for good (a blank screen). Schedule both again.
        val ui = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor] as androidx.compose.ui.platform.AndroidUiDispatcher
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
            ui.javaClass.getDeclaredField(it).apply { isAccessible = true }.setBoolean(ui, false)
        }
        android.view.Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }.setBoolean(ui.choreographer, false)
        ui.dispatch(kotlin.coroutines.EmptyCoroutineContext, Runnable {})
        ui.javaClass.getMethod("postFrameCallback\$ui_release", android.view.Choreographer.FrameCallback::class.java)
            .invoke(ui, android.view.Choreographer.FrameCallback {})
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { launched += it; idle() }
    }

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Closes what the test left open (call it from @After), as the process would: with no content
     * left asking for frames, the next test's activity gets its frames.
     */
    fun finish() {
        launched.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        launched.clear()
        idle(200)
    }

    /** Runs the main looper for the given time, letting background work (HTTP) land in between. */
    fun idle(millis: Long = 100) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            layoutWindows()
            Thread.sleep(10)
            left -= 50
        }
    }

    /** Measures and lays out the Compose content that asked for it, as a frame on a device does. */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layoutWindows() = rootViews().mapNotNull { findCompose(it) }.forEach { compose ->
        (compose.getChildAt(0) as? ViewRootForTest)?.measureAndLayoutForTest()
    }

    /** Idles until [condition] holds, failing after [seconds]. */
    fun idleUntil(seconds: Int = 20, what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what; on screen: ${onScreen()}" }
            idle()
        }
    }

    /** The semantics nodes of every window on screen: the activity's and its dialogs', topmost last. */
    fun nodes(activity: MainActivity): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        rootViews().filter { view -> view === activity.window.decorView || generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity } }
            .ifEmpty { listOf(activity.window.decorView) }.mapNotNull { findCompose(it) }.forEach { compose ->
            (compose.getChildAt(0) as? RootForTest)?.let { walk(it.semanticsOwner.rootSemanticsNode) }
        }
        return all
    }

    @Suppress("UNCHECKED_CAST")
    private fun rootViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.toList()
    }

    private fun onScreen() = rootViews().mapNotNull { findCompose(it) }.flatMap { compose ->
        (compose.getChildAt(0) as? RootForTest)?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty()
    }.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

    fun texts(activity: MainActivity): List<String> = nodes(activity).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    fun hasText(activity: MainActivity, text: String) = texts(activity).any { it == text }

    /** The text of the selected bottom tab, if one is shown. */
    fun selectedTab(activity: MainActivity): String? = nodes(activity)
        .firstOrNull { it.config.getOrNull(SemanticsProperties.Selected) == true }
        ?.config?.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text

    /** The names of the analytics events tracked so far, oldest first. */
    fun trackedEvents(): List<String> = RudderClient.instance?.events?.map { it.name }.orEmpty()

    /**
     * A fresh install that chose the site, signed in as the backend's seeded user (password, then
     * the SMS code) and was opened again: MainActivity as a signed-in user finds it.
     */
    fun signedIn(
        onScreen: (MainActivity, String) -> Unit = { _, _ -> },
        email: String = SEED_EMAIL,
        intent: android.content.Intent? = null,
    ): MainActivity {
        val activity = landing(onScreen = onScreen)
        runBlocking(Dispatchers.IO) {
            val users = activity.alvoriaUserRepository
            users.login(email, SEED_PASSWORD).getOrThrow()
            // The 2FA screen asks the backend to text a code; the user reads it and types it in.
            OkHttpClient().newCall(
                Request.Builder().url(backend.baseUrl + "/api/account/TwoFactor/send")
                    .header("Cookie", users.authCookie().orEmpty())
                    .post("{}".toRequestBody("application/json".toMediaType())).build()
            ).execute().close()
            users.verifyTwoFactorAuthCode(backend.twoFactorCode(email)!!, rememberUser = true, isTotp = false).getOrThrow()
            activity.userRepository.authenticateWithCookie(users.authCookie().orEmpty(), email).getOrThrow()
        }
        launched.single { it.get() === activity }.pause().stop().destroy()
        return launch(intent).get()
    }

    /** A fresh install that chose [site]: MainActivity on the landing page. */
    fun landing(site: String = SITE, onScreen: (MainActivity, String) -> Unit = { _, _ -> }): MainActivity {
        val activity = launch().get()
        onScreen(activity, "launch")
        idleUntil(what = "site list") { hasText(activity, site) }
        onScreen(activity, "site-choice")
        click(activity, site)
        click(activity, activity.getString(com.alvoria.onboarding_presentation.R.string.yes))
        idleUntil(what = "site saved") { hasText(activity, activity.getString(com.alvoria.onboarding_presentation.R.string.login)) }
        onScreen(activity, "landing")
        return activity
    }

    /**
     * Hands a link to the open app as Android does for MainActivity's standard launch mode: a new
     * MainActivity started with it over the open one.
     */
    fun deliver(open: MainActivity, intent: Intent): MainActivity {
        check(open.packageManager.getActivityInfo(open.componentName, 0).launchMode == ActivityInfo.LAUNCH_MULTIPLE) {
            "MainActivity keeps one instance: Android would hand the link to the open one's onNewIntent"
        }
        return launch(intent).get()
    }

    /** [signedIn] as [email], at Home past its walkthrough (shown while the backend has it unseen). */
    fun home(email: String = SEED_EMAIL): MainActivity = signedIn(email = email).also { activity ->
        runCatching { idleUntil(seconds = 8, what = "home walkthrough") { texts(activity).any { it.startsWith("1 of ") } } }
        val (next, finish) = listOf(com.alvoria.core_ui.R.string.next, com.alvoria.core_ui.R.string.finish).map { activity.getString(it) }
        while (hasText(activity, next)) click(activity, next)
        if (hasText(activity, finish)) click(activity, finish)
        idle(500)
    }

    /** Opens settings from the Home tab with the cog at the right of the page header. */
    fun openSettings(activity: MainActivity): MainActivity {
        idleUntil(what = "Home") { selectedTab(activity) == activity.getString(R.string.tab_home) }
        val cog = nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.bottom < 150f }
            .maxBy { it.boundsInRoot.right }
        cog.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil(what = "settings") { hasText(activity, activity.getString(com.alvoria.settings_presentation.R.string.sign_out)) }
        return activity
    }

    /** Clicks the first node showing [text] (as a label or a field's value), or the clickable node holding it. */
    fun click(activity: MainActivity, text: String) {
        var node: SemanticsNode? = nodes(activity).lastOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                node.config.getOrNull(SemanticsProperties.EditableText)?.text == text
        } ?: error("No \"$text\" among ${texts(activity)}")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Draws the window into a PNG file. */
    fun screenshot(activity: MainActivity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The web views in the activity's window, outermost first. */
    fun webViews(activity: MainActivity): List<android.webkit.WebView> = findWebViews(activity.window.decorView)

    private fun findWebViews(view: View): List<android.webkit.WebView> = when (view) {
        is android.webkit.WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { findWebViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun findCompose(view: View): AbstractComposeView? = when (view) {
        is AbstractComposeView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findCompose(view.getChildAt(it)) }
        else -> null
    }
}
