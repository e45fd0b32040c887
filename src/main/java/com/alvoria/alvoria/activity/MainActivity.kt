/*
 * Hosts the app's Compose content and ties it to the lifecycle. On create it secures the window,
 * opens the database, reads deep link data from the launching intent and sets the content. On
 * resume it can reload data, re-run the security check and force a hard logout. Its small public
 * methods build the action classes with the activity and invoke them at once, so the content never
 * holds the view model directly. Its view model's scope is cancelled in onDestroy, which ends
 * every collector started through launchOnCreate.
 */
package com.alvoria.alvoria.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.alvoria.alvoria.navigation.graph.AlvoriaWebInboxRoute
import com.alvoria.alvoria.navigation.graph.AmbientScribeRoute
import com.alvoria.alvoria.navigation.graph.DirectoryRoute
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_web_domain.repository.InboxInMemoryCache
import com.alvoria.alvoria_web_presentation.navigation.MessageGpWebCompose
import com.alvoria.alvoria_web_presentation.navigation.PatientMessageWebCompose
import com.alvoria.admin_domain.repository.EditAdminRepository
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.analytics_domain.repository.PrivacyRepository
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.contact_gp_domain.repository.ContactGpRepository
import com.alvoria.contact_gp_presentation.navigation.ContactGpRoute
import com.alvoria.core_domain.domain.extensions.orTrue
import com.alvoria.core_domain.domain.model.LogoutReason
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_domain.domain.util.HospitalPermissionCheckerProvider
import com.alvoria.core_domain.domain.util.HospitalPermissionsHandler
import com.alvoria.core_domain.domain.util.LogoutHandler
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import com.alvoria.directory_presentation.navigation.EmailsRoute
import com.alvoria.directory_presentation.navigation.FavouriteNumbersRoute
import com.alvoria.home_domain.model.HomePageOptionType
import com.alvoria.home_domain.repository.HomePageCache
import com.alvoria.home_presentation.navigation.DebugMenuRoute
import com.alvoria.hospital_switch_presentation.navigation.HospitalSearchRoute
import com.alvoria.hospital_switch_domain.repository.HospitalAccessRepository
import com.alvoria.quick_dial_presentation.navigation.QuickDialRoute
import com.alvoria.settings_presentation.navigation.SettingsRoute
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.cancel

@AndroidEntryPoint(FragmentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Stays null until the first onPause, then holds the time of the latest pause.
     */
    private var datePaused: Date? = null

    @Inject
    lateinit var userRepository: LoggedInUserRepository

    @Inject lateinit var alvoriaUserRepository: UserRepository

    @Inject lateinit var eventTracker: EventTracker

    /**
     * The action classes and collectUiEvents reach the view model through this field on the
     * activity.
     */
    @Inject lateinit var viewModel: MainActivityViewModel

    @Inject lateinit var homePageCache: HomePageCache
    @Inject lateinit var userPreferences: UserPreferences

    @Inject lateinit var webCache: InboxInMemoryCache
    @Inject lateinit var db: SwitchDatabase

    @Inject lateinit var privacyRepository: PrivacyRepository

    @Inject lateinit var logoutHandler: LogoutHandler

    @Inject lateinit var hospitalAccessRepository: HospitalAccessRepository

    @Inject lateinit var configRepository: ConfigRepository

    @Inject lateinit var editAdminRepository: EditAdminRepository
    @Inject lateinit var settingsSecurityPinRepository: com.alvoria.security_domain.repository.SecurityPinRepository
    @Inject lateinit var contactGpRepository: ContactGpRepository

    @Inject lateinit var hospitalPermissionsHandler: HospitalPermissionsHandler
    @Inject lateinit var hospitalPermissionCheckerProvider: HospitalPermissionCheckerProvider

    val onboardingProgress = ProgressHeaderState()

    /**
     * Until something sets this to true, onResume skips the reload and security check, so resumes
     * during launch never reload.
     */
    var launchCompleted = false
    override fun onCreate(savedInstanceState: Bundle?) {
        // Block screenshots by default
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Initialize splash screen
        installSplashScreen()
        // installSplashScreen has to run before super.onCreate, which is why the splash setup
        // comes first.
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Reading readableDatabase opens the database, creating or migrating it if needed, on the
        // main thread before any content is set.
        db.openHelper.readableDatabase

        // Allows screenshots on non-release builds when enabled
        if (!viewModel.buildRepository.isReleaseVersion() && userPreferences.screenshotsEnabled()) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Both deep link values come from the intent that created the activity and are passed to
        // the content once.
        val alvoriaConfirmLink = viewModel.deepLinkRouter.alvoriaConfirmLink(intent?.data)

        val patientMessageUri = intent?.data
        val extras = intent.extras

        setContent {
            MaterialTheme {
                MainContent(
                    activity = this@MainActivity,
                    alvoriaConfirmNavigation = alvoriaConfirmLink,
                    patientMessageUri = patientMessageUri,
                    extras = extras
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Overwritten on every pause, so the 15-second rule counts from the most recent pause
        // only.
        datePaused = Date()
    }

    override fun onResume() {
        super.onResume()
        // Reload when resumed more than 15 seconds after pausing
        if (launchCompleted && datePaused?.before(Date(Date().time - 15000)).orTrue()) {
            viewModel.reloadData()
            // Runs after reloadData is started.
            viewModel.performSecurityCheck()
        }
        // Checked on every resume, regardless of launchCompleted or how long the pause lasted.
        if (viewModel.logoutSwitchUser()) {
            // A hard logout not started by the user, with the expired auth deadline as its reason.
            logoutHandler.handleHardLogout(
                userInitiated = false,
                reason = LogoutReason.AUTH_DEADLINE_EXPIRED
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // No ViewModelStore clears this view model, so its scope and the collectors it runs end
        // here.
        viewModel.viewModelScope.cancel()
    }

    /**
     * Started once by the content: gives the 403 hospital check its UI (pick a hospital when none
     * is readable, otherwise home with fresh tabs after the switch), then collects the view
     * model's events for as long as the content stays composed.
     */
    suspend fun launchOnCreate(navController: NavHostController, isCookiesSheetOpen: MutableState<Boolean>) {
        // The handlers must be in place before collectUiEvents, because that call suspends while
        // events are collected and code after it would wait.
        hospitalPermissionCheckerProvider.setHandlers(
            hospitalSelectHandler = { navController.navigate(HospitalSearchRoute) },
            hospitalSwitchHandler = { NavigateHomeAndReloadTabs(navController, this)() }
        )
        // The checker is handed over only after both handlers are set, so it never holds the
        // provider without them.
        hospitalPermissionsHandler.setPermissionChecker(hospitalPermissionCheckerProvider)
        collectUiEvents(this, navController, isCookiesSheetOpen)
    }

    /**
     * After a logout has cleared the data: back to landing with an empty stack.
     */
    fun logoutUiHandler(navController: NavHostController) = ClearLoggedInStackAction(navController, this)()

    /**
     * Reloads the tabs after logged-in data is wiped, without navigating anywhere.
     */
    fun loggedInDataWipedHandler() = viewModel.reloadTabs()

    /**
     * Builds a CookieAgreementCheck with this activity and the sheet state, then invokes it at
     * once.
     */
    fun cookiesDismissRequest(isCookiesSheetOpen: MutableState<Boolean>) =
        CookieAgreementCheck(this, isCookiesSheetOpen)()

    /**
     * Builds a DismissBottomPromptAction with both switcher states, then invokes it at once.
     */
    fun workspaceDismissRequest(
        isWorkspaceSwitcherOpen: MutableState<Boolean>,
        isDirectorySwitcherOpen: MutableState<Boolean>
    ) = DismissBottomPromptAction(this, isWorkspaceSwitcherOpen, isDirectorySwitcherOpen)()

    /**
     * Returns Any because some branches give the .route member of a route type and others the
     * route object itself. Because the when is used as an expression, a new HomePageOptionType
     * does not compile until it is mapped here.
     */
    fun route(option: HomePageOptionType): Any =
        when (option) {
            HomePageOptionType.DIRECTORY -> DirectoryRoute.route
            HomePageOptionType.QUICK_DIAL -> QuickDialRoute
            HomePageOptionType.FAVOURITE_NUMBERS -> FavouriteNumbersRoute
            HomePageOptionType.EMAILS -> EmailsRoute
            HomePageOptionType.CONTACT_GP -> ContactGpRoute
            HomePageOptionType.DEBUG -> DebugMenuRoute
            HomePageOptionType.MESSAGE_PATIENT -> PatientMessageWebCompose
            HomePageOptionType.MESSAGE_GP -> MessageGpWebCompose
            HomePageOptionType.INBOX -> AlvoriaWebInboxRoute.route
            HomePageOptionType.SETTINGS -> SettingsRoute
            HomePageOptionType.SCRIBE -> AmbientScribeRoute.route
        }
}
