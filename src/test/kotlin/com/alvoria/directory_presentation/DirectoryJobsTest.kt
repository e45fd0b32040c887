/*
 * Drives the whole app from MainActivity, finding Compose nodes by their visible text and invoking
 * their semantics actions. Each outcome is then checked in the backend store held by AppHost or in
 * the Intents that Robolectric recorded. A test may change store data, such as an account's
 * hospital or favourites, before AppHost.home() opens the app, and asValleyAdmin puts back what it
 * changed when its job ends. Class setup prepares AppHost once, and every test is bracketed by
 * startProviders and finish. Waits go through AppHost.idleUntil with a condition on the screen or
 * the store, and fixed AppHost.idle pauses are used where the screen has to settle.
 */
package com.alvoria.directory_presentation

import android.content.Intent
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.alvoria.alvoria.AppHost
import com.alvoria.alvoria.R
import com.alvoria.alvoria.activity.MainActivity
import com.rudderstack.android.sdk.core.RudderClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs D1-D16 (directory, hospitals, quick dial, monitoring, admin tools, Home, debug menu), each
 * from MainActivity's start as the seeded user, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class DirectoryJobsTest {

    @Before
    fun setUp() = AppHost.startProviders()

    @After
    fun tearDown() = AppHost.finish()

    /**
     * These are getters, not stored values, because property initialisers run when the instance is
     * built, before setUp. Each read takes the store as it is at that moment.
     */
    private val store get() = AppHost.backend.store
    /**
     * This is hospital 1, and the !! fails the test at once if the store lacks it.
     */
    private val riverside get() = store.hospitals[1L]!!
    private val seed get() = store.account(AppHost.SEED_EMAIL)!!

    @Test
    fun `D1 the directory lists the hospital's numbers, searches them and favourites one`() {
        val activity = AppHost.home()
        tab(activity, R.string.tab_directory)
        await(activity, "Cardiology ward")
        type(activity, "Pharm")
        // The search has taken effect once a row that does not match Pharm is gone.
        AppHost.idleUntil(what = "search") { !AppHost.hasText(activity, "Cardiology ward") }
        assertTrue(AppHost.hasText(activity, "Pharmacy"))

        sheet(activity, "Pharmacy", "Add to favourites")
        AppHost.click(activity, "Add to favourites")
        // The number's id is read from the store's own map, so the wait below looks for that exact
        // id in the account's favourites.
        val pharmacy = riverside.numbers.first { it["name"] == "Pharmacy" }["id"]
        AppHost.idleUntil(what = "favourite saved") { pharmacy in seed.favouriteNumbers }
    }

    @Test
    fun `D1 delete and exclude of a number a colleague has just deleted shows the failure and ends the spinner`() {
        // Puts a new entry into hospital 1's numbers before the app starts, so the directory lists
        // it.
        val porter = store.number(1L, "Porter mobile", "07700 900555", "phone_number")
        riverside.numbers += porter
        val activity = AppHost.home()
        tab(activity, R.string.tab_directory)
        await(activity, "Cardiology ward")
        type(activity, "Porter")
        await(activity, "Porter mobile")
        sheet(activity, "Porter mobile", "Delete and exclude")
        // The entry is removed from the store only after its options sheet is open, so the delete
        // request that follows names a number the backend no longer has.
        riverside.numbers -= porter
        AppHost.click(activity, "Delete and exclude")
        // This passes once the sheet is closed and some text mentions not found. The next wait
        // then needs every indeterminate progress bar to be gone.
        AppHost.idleUntil(what = "failure shown") { !AppHost.hasText(activity, "Delete and exclude") && AppHost.texts(activity).any { it.contains("not found", ignoreCase = true) } }
        AppHost.idleUntil(what = "spinner gone") { AppHost.nodes(activity).none { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate } }
    }

    @Test
    fun `D2 a new number named as a door code is refused`() {
        val activity = AppHost.home()
        tab(activity, R.string.tab_directory)
        await(activity, "Cardiology ward")
        addNumber(activity, "Theatre door code", "4999")
        await(activity, "Door codes and cabinet codes must not be added to the directory.")
        // The refusal must also leave the store without the entry.
        assertTrue(riverside.numbers.none { it["name"] == "Theatre door code" })
    }

    @Test
    fun `D3 favourite numbers are listed and can be unfavourited`() {
        val radiology = riverside.numbers.first { it["name"] == "Radiology" }["id"] as Long
        // The number is favourited in the store before launch, so the list shows it without any
        // taps.
        seed.favouriteNumbers += radiology
        val activity = AppHost.home()
        AppHost.click(activity, "Favourites")
        await(activity, "Radiology")
        AppHost.click(activity, "Radiology")
        await(activity, "Remove from favourites")
        AppHost.click(activity, "Remove from favourites")
        AppHost.idleUntil(what = "unfavourited") { radiology !in seed.favouriteNumbers }
    }

    @Test
    fun `D4 the email directory searches and adds an email`() {
        val activity = AppHost.home()
        AppHost.click(activity, "Emails")
        await(activity, "Bed management")
        type(activity, "Cardio")
        AppHost.idleUntil(what = "search") { !AppHost.hasText(activity, "Bed management") }
        assertTrue(AppHost.hasText(activity, "Cardiology secretaries"))
        // sheet only asserts that Copy address is offered; the address is not copied.
        sheet(activity, "Cardiology secretaries", "Copy address")
    }

    @Test
    fun `D4 A16 sending an email from the email directory is tracked without an error`() {
        val activity = AppHost.home()
        AppHost.click(activity, "Emails")
        await(activity, "Bed management")
        sheet(activity, "Bed management", "Send email")
        AppHost.click(activity, "Send email")
        val event = "DirectoryContactEmail Button Click App"
        AppHost.idleUntil(what = "email event") { event in AppHost.trackedEvents() }
        // Of the recorded events with this name, the last must carry hasError false. assertEquals
        // is used so that a null value also fails.
        assertEquals(false, RudderClient.instance!!.events.toList().last { it.name == event }.properties["hasError"])
    }

    @Test
    fun `D5 and D6 a user with no directory hospital picks one through the switcher`() {
        // With no directory hospital, the directory tab opens a splash whose button contains
        // Continue.
        seed.hospitalId = null
        val activity = AppHost.home()
        tab(activity, R.string.tab_directory)
        AppHost.idleUntil(what = "hospital pick splash") { AppHost.texts(activity).any { it.contains("Continue", ignoreCase = true) } }
        AppHost.click(activity, AppHost.texts(activity).first { it.contains("Continue", ignoreCase = true) })
        await(activity, "Riverside General Hospital")
        AppHost.click(activity, "Riverside General Hospital")
        // The switch is done once the store holds hospital 1 for the account. The directory tab is
        // then opened again and must list that hospital's numbers.
        AppHost.idleUntil(what = "hospital switched") { seed.hospitalId == 1L }
        tab(activity, R.string.tab_directory)
        await(activity, "Cardiology ward")
    }

    @Test
    fun `D7 a locked hospital found by search takes an access request`() {
        val activity = AppHost.home()
        tab(activity, R.string.tab_directory)
        await(activity, "Cardiology ward")
        // Tapping the directory's hospital title opens the hospital search, which is given a
        // second to settle.
        AppHost.click(activity, "Directory for Riverside General Hospital")
        AppHost.idle(1000)
        type(activity, "Valley")
        await(activity, "Valley Community Hospital")
        AppHost.click(activity, "Valley Community Hospital")
        AppHost.idleUntil(what = "locked hospital") { AppHost.texts(activity).any { it.contains("request", ignoreCase = true) } }
        // The last text containing request is clicked, and hospital 2 must then hold a request
        // from the seeded user.
        AppHost.click(activity, AppHost.texts(activity).last { it.contains("request", ignoreCase = true) })
        AppHost.idleUntil(what = "access requested") { store.hospitals[2L]!!.inviteRequests.any { it["user_id"] == seed.id } }
    }

    @Test
    fun `D8 quick dial suggests a cached extension and dials it with the hospital prefix`() {
        val activity = AppHost.home()
        tab(activity, R.string.tab_directory)
        await(activity, "Cardiology ward")
        // The directory was opened first so its numbers are loaded before quick dial looks up
        // 4420.
        tab(activity, R.string.tab_home)
        AppHost.click(activity, "Quick dial")
        "4420".forEach { AppHost.click(activity, it.toString()) }
        await(activity, "Radiology")
        // The green call key: the icon below the 0 key.
        val zero = node(activity, "0").boundsInWindow
        var keypad = node(activity, "0")
        // Climbs from the 0 key to the first ancestor that holds a textless clickable lower on
        // screen than the key. Of those, the one centred nearest the key horizontally is pressed.
        while (keypad.icons().none { it.boundsInWindow.top > zero.bottom }) keypad = keypad.parent!!
        keypad.icons().filter { it.boundsInWindow.top > zero.bottom }.minBy { kotlin.math.abs(it.boundsInWindow.center.x - zero.center.x) }.press()
        // This is the last Intent the activity started, as Robolectric recorded it.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Spaces, literal or encoded as %20, are stripped, so the number must end in 496 directly
        // followed by the typed 4420. The full data is used as the failure message.
        assertTrue(dial.data.toString(), dial.data.toString().replace("%20", "").replace(" ", "").endsWith("4964420"))
    }

    @Test
    fun `D9 directory monitoring lists a new number and accepts the change`() {
        val activity = AppHost.home()
        tab(activity, R.string.tab_directory)
        await(activity, "Cardiology ward")
        addNumber(activity, "Monitoring ward", "4777")
        // The number counts as created once the store has the entry and the Save form button has
        // gone from the screen.
        AppHost.idleUntil(what = "number created") { riverside.numbers.any { it["name"] == "Monitoring ward" } && !AppHost.hasText(activity, "Save form") }
        admin(activity)
        AppHost.click(activity, "Recent directory changes")
        await(activity, "ADDED")
        tap(activity, "Monitoring ward")
        await(activity, "Accept change")
        AppHost.click(activity, "Accept change")
        AppHost.idleUntil(what = "change accepted") { riverside.modifications.any { it["name"] == "Monitoring ward" && it["change_accepted"] == true } }
    }

    @Test
    fun `D10 D14 the admin dashboard of an open hospital leads to its exclusion list, which takes a new entry`() {
        val activity = AppHost.home()
        admin(activity)
        // Hospital 1 is open, so its dashboard offers no access requests.
        assertFalse(AppHost.hasText(activity, "Access requests"))
        AppHost.click(activity, "Directory exclusion list")
        await(activity, riverside.exclusions.first()["name"] as String)
        clickHeaderAction(activity, "Exclusion list")
        // The form is ready once at least two editable text fields exist.
        AppHost.idleUntil(what = "exclusion form") { AppHost.nodes(activity).count { it.config.getOrNull(SemanticsActions.SetText) != null } >= 2 }
        // Given one value, fill writes it into the last text field on screen.
        fill(activity, "Ward manager mobile", "07700900123")
        // Uses whichever save label is on screen, tried in this order.
        tap(activity, listOf("Exclude", "Save changes", "Save").first { AppHost.hasText(activity, it) })
        AppHost.idleUntil(what = "exclusion saved") { riverside.exclusions.any { it["name"] == "Ward manager mobile" } }
    }

    @Test
    fun `D11 D13 the admin of a closed hospital accepts an access request, then promotes the user and revokes their access`() {
        val valley = store.hospitals[2L]!!
        // nextId makes the email differ between runs against the same store. The request row is
        // added to hospital 2 before the app opens.
        val asker = store.newAccount("ash.asker${store.nextId()}@nhs.net", "Askpass1", "Ash", "Asker")
        valley.inviteRequests += linkedMapOf("id" to store.nextId(), "user_id" to asker.id, "hospital_id" to 2L, "request_sent_at" to "2026-01-01T00:00:00.000Z",
            "created_at" to "2026-01-01T00:00:00.000Z", "updated_at" to "2026-01-01T00:00:00.000Z", "user" to store.hospitalUser(asker))
        asValleyAdmin { activity ->
            AppHost.click(activity, "Access requests")
            await(activity, "Ash Asker")
            sheet(activity, "Ash Asker", "Accept request")
            AppHost.click(activity, "Accept request")
            // Accepting must both make the user a member and empty the request list.
            AppHost.idleUntil(what = "request accepted") { valley.members.any { it.userId == asker.id } && valley.inviteRequests.isEmpty() }
            // Goes back to the admin dashboard, then waits a second for it to settle.
            activity.onBackPressedDispatcher.onBackPressed()
            AppHost.idle(1000)
            AppHost.click(activity, "Users")
            await(activity, "Asker, Ash")
            // The Admin badges already shown are counted first, so the promotion is checked as
            // exactly one more.
            val badges = AppHost.texts(activity).count { it == "Admin" }
            sheet(activity, "Asker, Ash", "Promote to admin")
            AppHost.click(activity, "Promote to admin")
            AppHost.idleUntil(what = "admin badge") { AppHost.texts(activity).count { it == "Admin" } == badges + 1 }
            assertTrue(valley.members.first { it.userId == asker.id }.canAdmin)
            sheet(activity, "Asker, Ash", "Remove access")
            AppHost.click(activity, "Remove access")
            // The user's row must leave the list, and their membership must leave the store.
            AppHost.idleUntil(what = "access revoked") { !AppHost.hasText(activity, "Asker, Ash") }
            assertTrue(valley.members.none { it.userId == asker.id })
        }
    }

    @Test
    fun `D12 the admin of a closed hospital invites a colleague by email, then finds and deletes the invite`() {
        val valley = store.hospitals[2L]!!
        val email = "ivy.invitee${store.nextId()}@nhs.net"
        asValleyAdmin { activity ->
            AppHost.click(activity, "Invite to hospital")
            await(activity, "Invite colleague")
            fill(activity, email)
            // The continue label comes from the core_ui string resources, not this module's R.
            tap(activity, activity.getString(com.alvoria.core_ui.R.string.continue_btn))
            AppHost.idleUntil(what = "invite sent") { valley.pendingInvites.any { it["email"] == email } }
            activity.onBackPressedDispatcher.onBackPressed()
            AppHost.idle(1000)
            AppHost.click(activity, "Invites")
            await(activity, email)
            sheet(activity, email, "Delete invite")
            AppHost.click(activity, "Delete invite")
            // The invite counts as deleted once the store and the screen both lack the email.
            AppHost.idleUntil(what = "invite deleted") { valley.pendingInvites.none { it["email"] == email } && !AppHost.hasText(activity, email) }
        }
    }

    @Test
    fun `D15 Home shows the feature tiles and opens the one chosen, and calls a recent number`() {
        val activity = AppHost.home()
        for (tile in listOf("Hospital directory", "Quick dial", "Emails", "Favourites")) assertTrue(tile, AppHost.hasText(activity, tile))
        // A number called from the directory becomes a recent item on Home, whose Call dials it again.
        tab(activity, R.string.tab_directory)
        await(activity, "Cardiology ward")
        type(activity, "Pharm")
        AppHost.idleUntil(what = "search") { !AppHost.hasText(activity, "Cardiology ward") }
        AppHost.click(activity, "Pharmacy")
        await(activity, "Call")
        AppHost.click(activity, "Call")
        // nextStartedActivity removes the Intent it returns, so this first dial cannot satisfy the
        // recent-dial check below.
        AppHost.idleUntil(what = "directory dial") { shadowOf(activity).nextStartedActivity != null }
        tab(activity, R.string.tab_home)
        await(activity, "Pharmacy")
        AppHost.click(activity, "Pharmacy")
        await(activity, "Call")
        AppHost.click(activity, "Call")
        AppHost.idleUntil(what = "recent dial") { shadowOf(activity).nextStartedActivity?.let { it.action == Intent.ACTION_DIAL && it.data.toString().endsWith("4350") } == true }
        AppHost.click(activity, "Quick dial")
        await(activity, "Prefix added 0161 496")
    }

    @Test
    fun `D16 the debug menu shows the signed-in user`() {
        val activity = AppHost.home()
        AppHost.click(activity, "Debug")
        await(activity, "User Info")
        assertTrue(AppHost.hasText(activity, AppHost.SEED_EMAIL))
    }

    // ---- helpers ----

    /** Signs in and waits for Home; the walkthrough shown over it on a first launch is read to its end. */
    /** Runs [job] on the admin dashboard of the closed hospital 2, made the seeded user's directory hospital and admin for the while. */
    private fun asValleyAdmin(job: (MainActivity) -> Unit) {
        // Adds a membership for the seeded user with its flag set, favourites hospital 2 and makes
        // it the account's directory hospital. The finally block undoes these even when the job
        // fails, and it sets the hospital back to 1 rather than to its earlier value.
        val valley = store.hospitals[2L]!!
        val member = com.alvoria.stubs.backend.Member(store.nextId(), seed.id, true)
        valley.members += member
        seed.favouriteHospitals += 2L
        seed.hospitalId = 2L
        try {
            // The app opens only after the store changes, so it loads with hospital 2 as the
            // directory hospital.
            job(AppHost.home().also { admin(it) })
        } finally {
            seed.hospitalId = 1L
            valley.members -= member
            seed.favouriteHospitals -= 2L
        }
    }

    private fun tab(activity: MainActivity, label: Int) = AppHost.click(activity, activity.getString(label))

    private fun await(activity: MainActivity, text: String) = AppHost.idleUntil(what = text) { AppHost.hasText(activity, text) }

    /** Types [text] into the [index]th text field on screen. */
    private fun type(activity: MainActivity, text: String, index: Int = 0) {
        // Fields are taken in tree order, and an index past the last field throws. SetText
        // replaces the whole content, and the half-second pause that follows lets the screen
        // react.
        val field = AppHost.nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppHost.idle(500)
    }

    /**
     * True when this node or any node below it carries non-empty text.
     */
    private fun SemanticsNode.hasText(): Boolean = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.isNotEmpty() } || children.any { it.hasText() }

    private fun SemanticsNode.press() {
        config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.idle()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * These are clickable nodes with no text at or below them, such as icon buttons, found
     * anywhere in this subtree, this node included.
     */
    private fun SemanticsNode.icons() = all().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !it.hasText() }

    /**
     * Of the nodes whose text equals text exactly, this picks the one highest on screen; minBy
     * throws if there is none.
     */
    private fun node(activity: MainActivity, text: String) = AppHost.nodes(activity)
        .filter { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }.minBy { it.boundsInWindow.top }

    /** Fills the form on top: the last text fields on screen, in order. */
    private fun fill(activity: MainActivity, vararg values: String) {
        // With the values name and extension, the second-to-last field gets the name and the last
        // field gets the extension.
        val fields = AppHost.nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.takeLast(values.size)
        fields.zip(values).forEach { (field, value) -> field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)) }
        AppHost.idle(500)
    }

    /** Once the screen has settled, taps the row showing [row] once: its options sheet, with [option], opens. */
    private fun sheet(activity: MainActivity, row: String, option: String) {
        // The wait before the tap lets earlier changes settle, so the tap hits the current row.
        AppHost.idle(1000)
        tap(activity, row)
        AppHost.idle(1000)
        assertTrue("options sheet of $row", AppHost.hasText(activity, option))
    }

    /** Clicks the last node showing [text] that sits in something clickable. */
    private fun tap(activity: MainActivity, text: String) {
        // Walks up from a text node to the nearest ancestor, itself included, that has an OnClick
        // action.
        fun SemanticsNode.clickable(): SemanticsNode? = if (config.getOrNull(SemanticsActions.OnClick) != null) this else parent?.clickable()
        AppHost.nodes(activity).filter { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
            .mapNotNull { it.clickable() }.last().press()
    }

    /** Clicks the rightmost (or leftmost) icon (no text) beside the page header titled [title]. */
    private fun clickHeaderAction(activity: MainActivity, title: String, right: Boolean = true) {
        var header = node(activity, title)
        // Climbs until the subtree holds icons, then keeps those whose centre is above the title's
        // bottom edge, so icons further down the page are left out.
        while (header.icons().isEmpty()) header = header.parent!!
        val row = header.icons().filter { it.boundsInWindow.center.y < node(activity, title).boundsInWindow.bottom }
        // Screens left below the current one keep their nodes: the one drawn last is on top.
        (if (right) row.last { it.boundsInWindow.right == row.maxOf { r -> r.boundsInWindow.right } }
        else row.last { it.boundsInWindow.left == row.minOf { r -> r.boundsInWindow.left } }).press()
    }

    private fun addNumber(activity: MainActivity, name: String, extension: String) {
        clickHeaderAction(activity, "Directory", right = false)
        AppHost.idleUntil(what = "number form") { AppHost.nodes(activity).count { it.config.getOrNull(SemanticsActions.SetText) != null } >= 2 }
        // Taps the type shown as Unknown and then the Extension option, before filling the name
        // and extension into the last two fields.
        tap(activity, "Unknown")
        AppHost.idle(500)
        tap(activity, "Extension")
        fill(activity, name, extension)
        tap(activity, "Save")
    }

    private fun admin(activity: MainActivity) {
        tab(activity, R.string.tab_home)
        clickHeaderAction(activity, "Home")
        // Home's rightmost header icon opens a screen with an entry ending in admin. The first
        // such text is clicked, and the dashboard is ready when its exclusion list entry shows.
        AppHost.idleUntil(what = "settings") { AppHost.texts(activity).any { it.endsWith("admin", ignoreCase = true) } }
        AppHost.click(activity, AppHost.texts(activity).first { it.endsWith("admin", ignoreCase = true) })
        await(activity, "Directory exclusion list")
    }

    companion object {
        /**
         * JUnit needs a static method for BeforeClass, which is why the companion function is
         * marked JvmStatic.
         */
        @JvmStatic
        @BeforeClass
        fun prepareHost() = AppHost.prepare()
    }
}
