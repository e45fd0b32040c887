/*
 * Drives the home screen: it turns the feature rows from HomePageUseCases into option tiles, lists
 * recent items with an action sheet for each, runs the tooltip walkthrough, and handles the
 * scribe-interest and notification-permission prompts. All UI state lives in one Compose-observed
 * HomeScreenState, and each change replaces it through copy. One-off effects leave through two
 * shared flows: uiEvent carries calls, emails, copies and snackbars, and navEvent carries
 * navigation. Logged-in user changes and unread-message updates arrive as LiveData collected in
 * viewModelScope, and each one rebuilds the options. The unread stream then rebuilds the
 * walkthroughs, which must come after the options because tooltips are filtered by the options on
 * screen. Number and email actions set isLoading, and onEvent drops every event until that
 * action's result is handled.
 */
package com.alvoria.home_presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_user_domain.model.user.AlvoriaUser
import com.alvoria.alvoria_user_domain.model.workspace.AmbientScribeAccessState
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.navigation.UIText.StringResource
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.directory_domain.use_case.email.EmailsUseCases
import com.alvoria.directory_domain.use_case.number.DirectoryUseCases
import com.alvoria.directory_presentation.directory.HospitalNumberOption
import com.alvoria.directory_presentation.email.EmailOption
import com.alvoria.directory_presentation.util.DirectoryOptionUtil
import com.alvoria.core_ui.model.action_sheet.ActionSheetOption
import com.alvoria.email_domain.model.Email
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.home_domain.model.HomePageOption
import com.alvoria.home_domain.model.HomePageOptionType
import com.alvoria.home_domain.model.HomePageWalkthrough
import com.alvoria.home_domain.model.HomePageWalkthroughTitleData
import com.alvoria.home_domain.model.WalkthroughData
import com.alvoria.home_domain.use_case.HomePageUseCases
import com.alvoria.home_domain.use_case.HomePageWalkthroughData
import com.alvoria.home_presentation.recent.RecentsListItem
import com.alvoria.number_domain.model.HospitalNumber
import com.alvoria.number_domain.model.HospitalNumberType
import com.alvoria.number_domain.util.ExternalCallUtil
import com.alvoria.unread_counts_domain.model.UnreadMessage
import com.alvoria.user_domain.model.hospital.FavouriteHospital
import com.alvoria.user_domain.model.recents.RecentItemType
import com.alvoria.user_domain.model.user.User
import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.alvoria.user_presentation.QuickSwitchViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Built by Hilt. switchUser is only handed to QuickSwitchViewModel. alvoriaUser supplies the
 * AlvoriaUser whose active workspace drives the workspace names, the scribe access check and the
 * unread badge count.
 */
@HiltViewModel
class HomeScreenViewModel @Inject constructor(
    private val useCases: HomePageUseCases,
    private val numberUseCases: DirectoryUseCases,
    private val emailUseCases: EmailsUseCases,
    private val buildRepository: BuildRepository,
    switchUser: LoggedInUserRepository,
    private val alvoriaUser: UserRepository,
) : QuickSwitchViewModel(switchUser) {

    /**
     * Seeds the state with the workspace-switcher and scribe-interest flags, read once at
     * construction. The user updates in init and later reloads refresh them.
     */
    private val stateHolder = mutableStateOf<HomeScreenState>(HomeScreenState(displayWorkspaceSwitcher = useCases.displayWorkspaceSwitcher(), workspaceSwitcherEnabled = useCases.enableWorkspaceSwitcher(), canRegisterScribeInterest = useCases.canRegisterScribeInterest()))
    /**
     * Backed by a Compose MutableState, so each assignment is seen by composables reading state.
     * Only this class can assign it, and every assignment here goes through copy.
     */
    var state: HomeScreenState
        get() = stateHolder.value
        private set(value) { stateHolder.value = value }

    /**
     * No replay and no buffer, so an event emitted while nothing collects is dropped. While a
     * collector is still handling the previous event, emit suspends.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Navigation requests, with the same no-replay behaviour as uiEvent, so the screen has to be
     * collecting when they are emitted.
     */
    private val _navEvent = MutableSharedFlow<HomeScreenNavEvent>()
    val navEvent = _navEvent.asSharedFlow()

    private var unreadMessages: List<UnreadMessage> = listOf()

    /**
     * The running recent-items collector, kept so userUpdated(User) can cancel it before starting
     * another. Without that, each user update would add one more collector writing the same state.
     */
    private var recentItemsJob: Job? = null

    init {
        // The User overload runs first, doing the feature check and starting the recent-items
        // collector. The AlvoriaUser overload follows; it sets the workspace names and always
        // rebuilds the options.
        userRepository.loggedInUser()?.let { user ->
            userUpdated(user)
        }
        alvoriaUser.loggedInUser()?.let {
            userUpdated(currentUser = it)
        }
        // Outdated recent entries are pruned before the recent-items collector shows anything
        // further.
        useCases.deleteOutdatedRecentItems()
        useCases.trackScreenViewed()
        // The GP-contacts new-badge counter goes up only when a current hospital exists and has GP
        // contacts enabled.
        userRepository.currentHospital()?.let { hospital ->
            if(hospital.gpContactsEnabled){
                useCases.incrementContactGpNewBadgeViewed()
            }
        }
        // Reads the flag just refreshed by the workspace update above, so the form-shown event is
        // tracked only when the form can appear.
        if (state.canRegisterScribeInterest) {
            useCases.trackScribeFormShown()
        }
        // Keeps names and options in step with later logged-in user changes. A null user is
        // ignored, so the last names stay on screen.
        viewModelScope.launch {
            alvoriaUser.loggedInUserLive().asFlow().collect { user ->
                user?.let { userUpdated(currentUser = it) }
            }
        }
        viewModelScope.launch {
            useCases.unreadMessages().asFlow().collect { um ->
                unreadMessages = um
                // Only messages for the active workspace count. For example, active workspace id 5
                // with unread entries in workspaces 5, 5 and 7 gives 2, which shows as the INBOX
                // badge "2" once reloadOptions runs.
                unreadMessageCount = um.count { it.workspaceId == alvoriaUser.loggedInUser()?.activeWorkspace?.id }
                // Options come first because reloadWalkthroughs reads state.options to decide
                // which tooltips apply.
                reloadOptions()
                reloadWalkthroughs()
            }
        }
    }

    fun onEvent(event: HomeScreenEvent) {
        // While a number or email action is in flight, every event is ignored, dismiss and close
        // included, until setIsLoading(false) runs.
        if (state.isLoading) return
        when (event) {
            is HomeScreenEvent.OnHomePageOptionSelected -> {
                // Tracked before optionSelected, so a SCRIBE tap is recorded even when the access
                // check there stops it.
                useCases.trackHomePageOptionSelected(event.option.type)
                optionSelected(event.option)
            }

            is HomeScreenEvent.OnRecentItemSelected -> recentItemSelected(event.recentItem)
            HomeScreenEvent.OnCloseActionSheet -> closeActionSheet()
            is HomeScreenEvent.OnActionSheetOptionSelected -> actionSheetOptionSelected(event.tag)
            HomeScreenEvent.OnChangeRecentItemsSelected -> {
                // A second tap while the hidden-items sheet is already open writes no new state.
                if (!state.isHiddenRecentItemsSheetOpen) {
                    state = state.copy(isHiddenRecentItemsSheetOpen = true)
                }
            }

            HomeScreenEvent.OnDismissErrorAlert -> {
                if (state.errorAlert != null) {
                    state = state.copy(errorAlert = null)
                }
            }

            is HomeScreenEvent.OnCloseWalkthroughModal -> {
                useCases.trackWalkthroughOptionSelected(
                    didStart = false,
                    didCancel = event.cancelled,
                    didClose = !event.cancelled,
                    onboarding = true
                )
                // Closing the intro modal hides the walkthrough; nothing is marked as seen, so it
                // comes back on the next reload.
                clearWalkthroughs()
            }

            is HomeScreenEvent.OnCloseTooltip -> {
                // A single tooltip shown without the intro modal counts as seen when it is closed.
                // Closing partway through a longer set leaves all of its tooltips unseen.
                if (state.walkthroughs.size == 1 && state.walkthroughTitleData == null) {
                    useCases.setUserHasSeenWalkthrough(listOf(state.walkthroughs.first().type))
                }
                clearWalkthroughs()
            }

            is HomeScreenEvent.OnNextTooltip -> {
                // currentWalkthroughPage is 1-based. For example, 3 tooltips on page 1 move to
                // page 2 and track walkthroughs[1], the tooltip now showing. On page 3 the
                // branches below finish the walkthrough.
                if (state.walkthroughs.size > state.currentWalkthroughPage) {
                    state =
                        state.copy(currentWalkthroughPage = state.currentWalkthroughPage.plus(1))
                    useCases.trackWalkthroughStepViewed(
                        state.walkthroughs[state.currentWalkthroughPage - 1].type,
                        start = false,
                        onboarding = wasTooltipOnboarding
                    )
                } else if (state.walkthroughs.size <= 1) {
                    // Finishing a one-tooltip walkthrough marks that one type as seen.
                    useCases.setUserHasSeenWalkthrough(listOf(state.walkthroughs.first().type))
                    clearWalkthroughs()
                } else {
                    // Finishing a longer set marks every shown type as seen in a single call, with
                    // duplicates removed.
                    useCases.setUserHasSeenWalkthrough(
                        state.walkthroughs
                            .map { it.type }
                            .distinct()
                    )
                    clearWalkthroughs()
                }
            }

            is HomeScreenEvent.OnPreviousTooltip -> {
                // Going back needs a previous page and more than one tooltip. The tracked tooltip
                // is the one now showing, at index page - 1.
                if (state.currentWalkthroughPage > 1 && state.walkthroughs.size > 1) {
                    state =
                        state.copy(currentWalkthroughPage = state.currentWalkthroughPage.minus(1))
                    useCases.trackWalkthroughStepViewed(
                        state.walkthroughs[state.currentWalkthroughPage - 1].type,
                        start = false,
                        onboarding = wasTooltipOnboarding
                    )
                }
            }

            is HomeScreenEvent.OnStartWalkthrough -> {
                // Dropping the intro modal data reveals the tooltip list already held in state.
                state = state.copy(
                    walkthroughTitleData = null
                )
                useCases.trackWalkthroughOptionSelected(
                    didStart = true,
                    didCancel = false,
                    didClose = false,
                    onboarding = true
                )
            }

            HomeScreenEvent.OnScribeInterestSelected -> {
                useCases.trackScribeFormSelected()
            }

            // Records the cancel and hides the scribe-interest entry. OnResumed and every option
            // reload read canRegisterScribeInterest again from the use cases, which decide whether
            // it returns.
            HomeScreenEvent.OnCancelScribeInterest -> {
                useCases.scribeInterestCancelled()
                useCases.trackScribeFormClosed()
                state = state.copy(canRegisterScribeInterest = false)
            }

            is HomeScreenEvent.OnResumed -> {
                // Re-read on each resume, so a choice made on another screen shows here.
                state = state.copy(
                    canRegisterScribeInterest = useCases.canRegisterScribeInterest(),
                )
                // An introduction asked for again (Settings > Tutorials) shows when Home does.
                useCases.unseenWalkthroughs().takeIf { it.isNewUser }?.let { reloadWalkthroughs(it) }
                // The splash is not requested again while it is already showing. The prompt-viewed
                // event is tracked at once, but the splash flag only flips 300 ms later inside the
                // coroutine.
                if (!state.showNotificationPermissionSplash && useCases.showPushNotificationPrompt(
                        event.activity
                    )
                ) {
                    viewModelScope.launch {
                        delay(300)
                        state = state.copy(showNotificationPermissionSplash = true)
                    }
                    useCases.trackNotificationPrePermissionPromptViewed()
                }
            }

            is HomeScreenEvent.OnNotificationPrePermissionPromptOptionSelected -> {
                useCases.trackNotificationPrePermissionPromptResponse(enable = event.enable)
                // Choosing to enable leads on to the system permission alert, so that alert is
                // counted as viewed here. Either answer hides the splash.
                if (event.enable) {
                    useCases.trackNotificationSystemAlertViewed()
                }
                state = state.copy(showNotificationPermissionSplash = false)
            }

            is HomeScreenEvent.OnNotificationSystemAlertResponse -> {
                useCases.trackNotificationSystemAlertResponse(accepted = event.enabled)
            }
        }
    }

    private fun optionSelected(option: HomePageOption) {
        when (option.type) {
            // CONTACT_GP is the only option with a side effect before navigation: it bumps its
            // selection counter.
            HomePageOptionType.CONTACT_GP -> {
                useCases.incrementContactGpSelected()
            }
            else -> {}
        }
        // SCRIBE stops here unless the active workspace's scribe access is ENABLED. A missing user
        // or workspace also stops it, and in every such case no event is emitted.
        if(option.type == HomePageOptionType.SCRIBE){
            if(alvoriaUser.loggedInUser()?.activeWorkspace?.scribeAccess != AmbientScribeAccessState.ENABLED) return
        }
        // Every option type ends in the same OptionSelected event carrying its type. The emit runs
        // in a coroutine because it can suspend.
        viewModelScope.launch {
            when (option.type) {
                HomePageOptionType.CONTACT_GP,
                HomePageOptionType.DIRECTORY,
                HomePageOptionType.QUICK_DIAL,
                HomePageOptionType.SETTINGS,
                HomePageOptionType.INBOX,
                HomePageOptionType.FAVOURITE_NUMBERS,
                HomePageOptionType.SCRIBE,
                HomePageOptionType.EMAILS ->
                    _navEvent.emit(
                        HomeScreenNavEvent.OptionSelected(
                            option.type
                        )
                    )

                // The caller picks each option's destination from its type, the message and
                // debug options included.
                HomePageOptionType.MESSAGE_GP,
                HomePageOptionType.MESSAGE_PATIENT,
                HomePageOptionType.DEBUG ->
                    _navEvent.emit(
                        HomeScreenNavEvent.OptionSelected(
                            option.type
                        )
                    )
            }
        }
    }

    private fun recentItemSelected(recentItem: RecentsListItem) {
        // Remembered because the later action-sheet choice carries only a tag, and this is how the
        // item is found again.
        selectedRecentItem = recentItem
        when (recentItem.type) {
            // GP items skip the sheet. The contact is saved to recents again, then navigation to
            // that contact is emitted.
            RecentItemType.GP -> viewModelScope.launch {
                useCases.saveToRecentItems(recentItem.item as GPContact, recentItem.hospitalId)
                val gpContactNavEvent = selectedRecentItem?.item as? GPContact
                if (gpContactNavEvent != null) {
                    _navEvent.emit(HomeScreenNavEvent.GPContactSelected(gpContactNavEvent))
                }
            }

            // The number sheet opens only when the item really is a HospitalNumber and a workspace
            // is current; otherwise nothing happens. DirectoryOptionUtil builds the option list
            // from the number and the workspace, and each entry becomes an ActionSheetOption with
            // its title, type and value.
            RecentItemType.NUMBER -> viewModelScope.launch {
                if (recentItem.item !is HospitalNumber) return@launch
                val workspace = userRepository.currentWorkspace() ?: return@launch
                state = state.copy(
                    isRecentItemSheetOpen = true,
                    recentItemSheetTitle = UIText.DynamicString(recentItem.item.name),
                    recentItemSheetSubtitle = UIText.DynamicString(recentItem.item.extension),
                    recentItemSheetOptions = DirectoryOptionUtil.numberOptions(recentItem.item, workspace, emptyList())
                        .map { ActionSheetOption(UIText.StringResource(it.title), it.actionSheetType, it.value) }
                )
            }

            // The same flow for emails. The sheet is titled with the entry's title, subtitled with
            // its address, and the workspace decides which email options appear.
            RecentItemType.EMAILS -> viewModelScope.launch {
                if (recentItem.item !is Email) return@launch
                val workspace = userRepository.currentWorkspace() ?: return@launch
                state = state.copy(
                    isRecentItemSheetOpen = true,
                    recentItemSheetTitle = UIText.DynamicString(recentItem.item.title),
                    recentItemSheetSubtitle = UIText.DynamicString(recentItem.item.email),
                    recentItemSheetOptions = DirectoryOptionUtil.emailOptions(recentItem.item, workspace)
                        .map { ActionSheetOption(UIText.StringResource(it.title), it.actionSheetType, it.value) }
                )
            }

            else -> {}
        }
    }

    private var selectedRecentItem: RecentsListItem? = null

    /**
     * A missing piece only closes the sheet. That covers no remembered item, no current hospital,
     * an item of the wrong class, or a tag that the option's lookup does not recognise.
     */
    private fun actionSheetOptionSelected(tag: Int) {
        val recentItem = selectedRecentItem ?: return closeActionSheet()
        val hospital = userRepository.currentHospital() ?: return closeActionSheet()
        when (recentItem.type) {
            RecentItemType.NUMBER -> {
                val number = recentItem.item as? HospitalNumber
                val hospitalNumberOption = HospitalNumberOption.option(tag)
                if (number == null || hospitalNumberOption == null) {
                    return closeActionSheet()
                }
                numberOptionSelected(hospitalNumberOption, number, hospital)
            }

            RecentItemType.EMAILS -> {
                val email = recentItem.item as? Email
                val emailOption = EmailOption.option(tag)
                if (email == null || emailOption == null) {
                    return closeActionSheet()
                }
                emailOptionSelected(emailOption, email, hospital)
            }

            else -> {}
        }
    }

    /**
     * A hospital switch rebuilds the tiles only; recents and walkthroughs are left as they are.
     */
    override fun hospitalChanged(user: User) {
        reloadOptions()
    }

    override fun userUpdated(user: User) {
        // Both sides are flattened into value lists in order, so a reload happens only when the
        // set or order of options changes. For example, rows [[A, B], [C]] against current rows
        // [[A], [B, C]] flatten to the same list and do not reload.
        val features = useCases.features().flatMap { it.map { line -> line.value } }
        val existingFeatures =
            state.options.flatMap { it.map { line -> line.type.value } }
        if (features != existingFeatures) {
            reloadOptions()
        }
        // combine emits only after both recent and hidden items have produced a value. After that,
        // a change to either list rewrites both in state. The collector of the previous update is
        // cancelled first.
        recentItemsJob?.cancel()
        // Each emission rebuilds the whole visible list, looking up the hospital name once per
        // item.
        recentItemsJob = viewModelScope.launch {
            useCases.recentItemsLive()
                .asFlow()
                .combine(
                    useCases.hiddenItemsLive().asFlow()
                ) { recentItems, hiddenItems ->
                    recentItems to hiddenItems
                }
                .collect { (recentItems, hiddenItems) ->
                    // Hidden types are left out; each item shows its hospital's name.
                    state = state.copy(
                        recentItems = recentItems.filter { it.type !in hiddenItems }.map {
                            RecentsListItem(it.name, it.type, it.item, it.hospitalId, hospitalName(it.hospitalId))
                        }
                    )
                }
        }
    }

    /**
     * Empty strings stand in for a missing workspace or parent name. Unlike the User overload,
     * this one always rebuilds the options.
     */
    private fun userUpdated(currentUser: AlvoriaUser) {
        state = state.copy(
            displayWorkspaceSwitcher = useCases.displayWorkspaceSwitcher(),
            workspaceName = currentUser.activeWorkspace?.name ?: "",
            organisationName = currentUser.activeWorkspaceParentName ?: "",
            workspaceSwitcherEnabled = useCases.enableWorkspaceSwitcher(),
            canRegisterScribeInterest = useCases.canRegisterScribeInterest(),
        )
        reloadOptions()
    }

    private fun reloadOptions() {
        // Keeps the row layout from features(): each inner list becomes a row of tiles with a
        // title, icon, label and badge. canRegisterScribeInterest is refreshed at the same time,
        // so every option reload also re-reads that flag.
        val options = useCases.features().map { line ->
            line.map { option ->
                HomePageOption(
                    titleResId = title(option),
                    iconResId = icon(option),
                    type = option,
                    label = useCases.featureLabel(option),
                    badgeText = badgeText(option)
                )
            }
        }
        state = state.copy(
            options = options,
            canRegisterScribeInterest = useCases.canRegisterScribeInterest()
        )
    }

    /**
     * Written by the unread-messages collector and read only by badgeText.
     */
    private var unreadMessageCount: Int = 0

    /**
     * Records whether the current tooltips came from new-user data. Next and Previous pass it as
     * the onboarding flag when they track a step.
     */
    private var wasTooltipOnboarding = false
    /**
     * Without an argument, the default calls unseenWalkthroughs() afresh; OnResumed passes the
     * data it already fetched. Tooltips are added in a fixed order: workspaces, scribe, inbox,
     * directory, GP contact.
     */
    private fun reloadWalkthroughs(walkthroughData: HomePageWalkthroughData = useCases.unseenWalkthroughs()) {
        // The types of the options now in state. The inbox, directory and GP tooltips need their
        // option on screen, so reloadOptions must have run first.
        val options = state.options.flatMap { it.map { line -> line.type } }
        val tooltips = mutableListOf<WalkthroughData>()
        if (walkthroughData.walkthroughs.contains(HomePageWalkthrough.WORKSPACES)) {
            tooltips.add(
                WalkthroughData(
                    title = StringResource(R.string.alvoria_workspace_context_title),
                    message = StringResource(R.string.alvoria_workspace_context_message),
                    type = HomePageWalkthrough.WORKSPACES,
                    titleIcon = R.drawable.home_swap_arrows
                )
            )
        }
        if (walkthroughData.walkthroughs.contains(HomePageWalkthrough.SCRIBE)) {
            tooltips.add(
                WalkthroughData(
                    title = StringResource(R.string.scribe_home_walkthrough_title),
                    message = StringResource(R.string.scribe_home_walkthrough_message),
                    type = HomePageWalkthrough.SCRIBE,
                    titleIcon = R.drawable.home_scribe_filled
                )
            )
        }
        if (walkthroughData.walkthroughs.contains(HomePageWalkthrough.INBOX) && options.contains(
                HomePageOptionType.INBOX
            )
        ) {
            // A logged-in user with switchFeaturesEnabled off gets the GP-specific inbox title.
            // When no user is logged in, the general title is used.
            val user = alvoriaUser.loggedInUser()
            tooltips.add(
                WalkthroughData(
                    title = if (user != null && !user.switchFeaturesEnabled) StringResource(R.string.inbox_tooltip_title_gps) else StringResource(
                        R.string.inbox_tooltip_title
                    ),
                    message = StringResource(R.string.inbox_tooltip_message),
                    type = HomePageWalkthrough.INBOX,
                    titleIcon = R.drawable.home_inbox_filled
                )
            )
        }
        if (walkthroughData.walkthroughs.contains(HomePageWalkthrough.DIRECTORY) && options.contains(
                HomePageOptionType.DIRECTORY
            )
        ) {
            tooltips.add(
                WalkthroughData(
                    title = StringResource(R.string.directory_tooltip_title),
                    message = StringResource(R.string.directory_tooltip_message),
                    type = HomePageWalkthrough.DIRECTORY,
                    titleIcon = R.drawable.home_directory_filled
                )
            )
        }
        if (walkthroughData.walkthroughs.contains(HomePageWalkthrough.CONTACT_GP) && options.contains(
                HomePageOptionType.CONTACT_GP
            )
        ) {
            tooltips.add(
                WalkthroughData(
                    title = StringResource(R.string.contact_gp_tooltip_title),
                    message = StringResource(R.string.contact_gp_tooltip_message),
                    type = HomePageWalkthrough.CONTACT_GP,
                    titleIcon = R.drawable.home_contact_gp
                )
            )
        }

        // The intro modal appears only for a new user with at least one tooltip. Otherwise the
        // tooltips show without it, or nothing shows when the list is empty.
        val walkthroughTitleData =
            if (walkthroughData.isNewUser && tooltips.isNotEmpty()) HomePageWalkthroughTitleData(
                title = StringResource(R.string.walkthrough_title_new_user),
                message = StringResource(R.string.walkthrough_message),
                buttonTitle = StringResource(R.string.walkthrough_button_title),
                cancelButtonTitle = StringResource(R.string.not_now)
            ) else null

        // Tracked only when the modal goes from absent to present, so repeat reloads while it is
        // already up do not track again.
        if (state.walkthroughTitleData == null && walkthroughTitleData != null) {
            // The walkthrough is being shown for the first time; tracked as the inbox step.
            useCases.trackWalkthroughStepViewed(
                step = HomePageWalkthrough.INBOX,
                start = true,
                onboarding = true
            )
        }

        wasTooltipOnboarding = walkthroughData.isNewUser
        // Each reload replaces the list and goes back to page 1. An unread-message update during a
        // walkthrough therefore restarts it from the first tooltip.
        state = state.copy(
            walkthroughs = tooltips,
            currentWalkthroughPage = 1,
            walkthroughTitleData = walkthroughTitleData
        )
    }

    /**
     * Empties the tooltips and the modal without marking anything seen. The page is reset so the
     * next list starts at 1.
     */
    private fun clearWalkthroughs() {
        state = state.copy(
            walkthroughs = listOf(),
            currentWalkthroughPage = 1,
            walkthroughTitleData = null
        )
    }

    /**
     * The when lists every type with no else branch, so a new option type needs a title here
     * before this compiles.
     */
    @StringRes
    private fun title(option: HomePageOptionType): Int {
        return when (option) {
            HomePageOptionType.CONTACT_GP -> R.string.gp_directory
            HomePageOptionType.DIRECTORY -> R.string.hospital_directory
            HomePageOptionType.QUICK_DIAL -> R.string.quick_dial
            HomePageOptionType.FAVOURITE_NUMBERS -> R.string.favourites
            HomePageOptionType.EMAILS -> R.string.emails
            HomePageOptionType.DEBUG -> R.string.debug
            HomePageOptionType.MESSAGE_PATIENT -> R.string.message_patient
            HomePageOptionType.INBOX -> R.string.inbox
            HomePageOptionType.MESSAGE_GP -> R.string.message_gp
            HomePageOptionType.SCRIBE -> R.string.scribe
            HomePageOptionType.SETTINGS -> R.string.settings
        }
    }

    /**
     * DEBUG reuses the quick-dial icon, and SETTINGS takes its cog from core_ui's resources.
     */
    @DrawableRes
    private fun icon(option: HomePageOptionType): Int {
        return when (option) {
            HomePageOptionType.CONTACT_GP -> R.drawable.home_contact_gp
            HomePageOptionType.DIRECTORY -> R.drawable.home_directory
            HomePageOptionType.QUICK_DIAL -> R.drawable.home_quick_dial
            HomePageOptionType.FAVOURITE_NUMBERS -> R.drawable.home_favourites
            HomePageOptionType.EMAILS -> R.drawable.home_emails
            HomePageOptionType.DEBUG -> R.drawable.home_quick_dial
            HomePageOptionType.MESSAGE_PATIENT -> R.drawable.home_message_patient
            HomePageOptionType.INBOX -> R.drawable.home_inbox
            HomePageOptionType.MESSAGE_GP -> R.drawable.home_message_gp
            HomePageOptionType.SCRIBE -> R.drawable.home_scribe
            HomePageOptionType.SETTINGS -> com.alvoria.core_ui.R.drawable.cog
        }
    }

    /**
     * Public, so the screen can pick an icon for each recent row. Bleeps get their own icon, while
     * other numbers and unknown item classes fall back to the extension icon.
     */
    @DrawableRes
    fun icon(recentItem: RecentsListItem): Int {
        return when (val item = recentItem.item) {
            is HospitalNumber -> {
                if (item.numberType == HospitalNumberType.BLEEP) {
                    R.drawable.recent_item_bleep
                } else {
                    R.drawable.recent_item_extension
                }
            }

            is Email -> R.drawable.home_emails
            is GPContact -> R.drawable.recent_item_gp
            else -> R.drawable.recent_item_extension
        }
    }

    /**
     * Actions that change data close the sheet and set isLoading in one state write. When the use
     * case's Result arrives, they show a snackbar or an error alert and clear isLoading. Call and
     * edit only close the sheet and emit.
     */
    private fun numberOptionSelected(
        option: HospitalNumberOption,
        number: HospitalNumber,
        hospital: FavouriteHospital
    ) {
        when (option) {
            HospitalNumberOption.CALL -> {
                closeActionSheet()
                viewModelScope.launch {
                    // The recent entry uses a fresh read of the current hospital's id, or 0 when
                    // there is none. The dial prefix, empty if null, and the drop-first-digit flag
                    // come from the hospital passed in.
                    val number = number.also {
                        val hospital = userRepository.currentHospital()
                        numberUseCases.saveToRecentItems(it.id, hospital?.id.orZero())
                    }
                    _uiEvent.emit(
                        ExternalCallUtil.event(
                            number,
                            prefix = hospital.prefix.orEmpty(),
                            dropFirstDigit = hospital.dropPrefix
                        )
                    )
                }
            }

            HospitalNumberOption.EDIT -> {
                closeActionSheet()
                viewModelScope.launch { _navEvent.emit(HomeScreenNavEvent.EditNumberSelected(number)) }
            }

            HospitalNumberOption.DELETE -> {
                closeActionSheetAndStartLoading()
                viewModelScope.launch {
                    val result =
                        numberUseCases.deleteNumber(hospital.id, number.id, number.numberType)
                    // A null exception means success. The delete failure alert also carries the
                    // error's localized message, or an empty string if it has none.
                    when (val error = result.exceptionOrNull()) {
                        null -> _uiEvent.emit(
                            UIEvent.ShowSnackbar(
                                UIText.StringResource(com.alvoria.directory_presentation.R.string.success)
                            )
                        )

                        else -> {
                            state = state.copy(
                                errorAlert = AlertTextUtil.alertData(
                                    error = error,
                                    UIText.StringResource(com.alvoria.directory_presentation.R.string.delete_number_failed),
                                    UIText.DynamicString(error.localizedMessage.orEmpty())
                                )
                            )
                        }
                    }
                    // Runs after either branch and releases the event lock set by
                    // closeActionSheetAndStartLoading.
                    setIsLoading(false)
                }
            }

            HospitalNumberOption.DELETE_AND_EXCLUDE -> {
                closeActionSheetAndStartLoading()
                viewModelScope.launch {
                    // Deletes and excludes in one call, sending the number's name, extension and
                    // type along with its ids.
                    val result = numberUseCases.exclude(
                        id = number.id,
                        hospitalId = hospital.id,
                        name = number.name,
                        value = number.extension,
                        type = number.numberType
                    )
                    when (val error = result.exceptionOrNull()) {
                        null -> _uiEvent.emit(
                            UIEvent.ShowSnackbar(
                                UIText.StringResource(com.alvoria.directory_presentation.R.string.success)
                            )
                        )

                        else -> {
                            state = state.copy(
                                errorAlert = AlertTextUtil.alertData(
                                    error = error,
                                    UIText.StringResource(com.alvoria.directory_presentation.R.string.delete_exclude_failed),
                                    null
                                )
                            )
                        }
                    }
                    setIsLoading(false)
                }
            }

            HospitalNumberOption.FAVOURITE -> {
                closeActionSheetAndStartLoading()
                viewModelScope.launch {
                    val result = numberUseCases.favourite(number.id, hospital.id)
                    // Success shows the same generic snackbar as delete; failure shows the
                    // favourite-specific alert with no message line.
                    when (val error = result.exceptionOrNull()) {
                        null -> {
                            val favouriteNumber = result.getOrNull()
                            _uiEvent.emit(
                                UIEvent.ShowSnackbar(
                                    UIText.StringResource(com.alvoria.directory_presentation.R.string.success)
                                )
                            )
                        }

                        else -> {
                            state = state.copy(
                                errorAlert = AlertTextUtil.alertData(
                                    error = error,
                                    UIText.StringResource(com.alvoria.directory_presentation.R.string.favourite_failed),
                                    null
                                )
                            )
                        }
                    }
                    setIsLoading(false)
                }
            }

            HospitalNumberOption.LOCK -> {
                closeActionSheetAndStartLoading()
                viewModelScope.launch {
                    // Lock and unlock each show their own success text instead of the generic one.
                    val result = numberUseCases.lock(hospital.id, number.id)
                    when (val error = result.exceptionOrNull()) {
                        null -> _uiEvent.emit(
                            UIEvent.ShowSnackbar(
                                UIText.StringResource(com.alvoria.directory_presentation.R.string.number_locked)
                            )
                        )

                        else -> state = state.copy(
                            errorAlert = AlertTextUtil.alertData(
                                error = error,
                                UIText.StringResource(com.alvoria.directory_presentation.R.string.lock_number_failed),
                                null
                            )
                        )
                    }
                    setIsLoading(false)
                }
            }

            HospitalNumberOption.UNLOCK -> {
                closeActionSheetAndStartLoading()
                viewModelScope.launch {
                    val result = numberUseCases.unlock(hospital.id, number.id)
                    when (val error = result.exceptionOrNull()) {
                        null -> _uiEvent.emit(
                            UIEvent.ShowSnackbar(
                                UIText.StringResource(com.alvoria.directory_presentation.R.string.number_unlocked)
                            )
                        )

                        else -> state = state.copy(
                            errorAlert = AlertTextUtil.alertData(
                                error = error,
                                UIText.StringResource(com.alvoria.directory_presentation.R.string.unlock_number_failed),
                                null
                            )
                        )
                    }
                    setIsLoading(false)
                }
            }

            HospitalNumberOption.UNFAVOURITE -> {
                closeActionSheetAndStartLoading()
                viewModelScope.launch {
                    val result = numberUseCases.unfavourite(number.id, hospital.id)
                    when (val error = result.exceptionOrNull()) {
                        // Unfavourite reports success as UIEvent.Success rather than as a
                        // snackbar.
                        null -> _uiEvent.emit(UIEvent.Success)
                        else -> state = state.copy(
                            errorAlert = AlertTextUtil.alertData(
                                error = error,
                                UIText.StringResource(com.alvoria.directory_presentation.R.string.unfavourite_failed),
                                null
                            )
                        )
                    }
                    setIsLoading(false)
                }
            }
        }
    }

    /**
     * Follows the same pattern as the number actions. Send, copy and edit close the sheet and emit
     * straight away, while delete locks events until its Result is handled.
     */
    private fun emailOptionSelected(
        option: EmailOption,
        email: Email,
        hospital: FavouriteHospital
    ) {
        when (option) {
            EmailOption.SEND -> {
                closeActionSheet()
                viewModelScope.launch {
                    val hospital = userRepository.currentHospital()
                    // Saves the email to recents under the current hospital id, or 0 when there is
                    // none, before emitting the email event with the address.
                    emailUseCases.saveToRecentItems(hospital?.id.orZero(), email.id)
                    _uiEvent.emit(UIEvent.Email(email.email))
                }
            }

            EmailOption.COPY -> {
                closeActionSheet()
                viewModelScope.launch { _uiEvent.emit(UIEvent.Copy(email.email)) }
            }

            EmailOption.EDIT -> {
                closeActionSheet()
                viewModelScope.launch { _navEvent.emit(HomeScreenNavEvent.EditEmailSelected(email)) }
            }

            EmailOption.DELETE -> {
                closeActionSheetAndStartLoading()
                viewModelScope.launch {
                    val result = emailUseCases.deleteEmail(hospital.id, email.id)
                    when (val error = result.exceptionOrNull()) {
                        null -> _uiEvent.emit(
                            UIEvent.ShowSnackbar(
                                UIText.StringResource(com.alvoria.directory_presentation.R.string.success)
                            )
                        )

                        else -> {
                            // As with number delete, the error's localized message goes into the
                            // alert body.
                            state = state.copy(
                                errorAlert = AlertTextUtil.alertData(
                                    error = error,
                                    UIText.StringResource(com.alvoria.directory_presentation.R.string.delete_email_failed),
                                    UIText.DynamicString(error.localizedMessage.orEmpty())
                                )
                            )
                        }
                    }
                    setIsLoading(false)
                }
            }
        }
    }

    /**
     * The name of one of the user's hospitals, or an empty string for any other id.
     */
    private fun hospitalName(hospitalId: Long): String =
        userRepository.favouriteWorkspaces().firstOrNull { it.hospital.id == hospitalId }?.hospital?.name.orEmpty()

    /**
     * Passing false re-enables onEvent after a number or email action.
     */
    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }

    /**
     * Closes both sheets, whichever one was open. It is also the exit path for every failed lookup
     * in actionSheetOptionSelected.
     */
    private fun closeActionSheet() {
        state = state.copy(
            isRecentItemSheetOpen = false,
            isHiddenRecentItemsSheetOpen = false,
        )
    }

    /**
     * Does the same as closeActionSheet and also sets isLoading in the same copy, so no state
     * exists where the sheet is closed but events are still accepted.
     */
    private fun closeActionSheetAndStartLoading() {
        state = state.copy(
            isRecentItemSheetOpen = false,
            isHiddenRecentItemsSheetOpen = false,
            isLoading = true
        )
    }

    /**
     * Only INBOX gets a badge: the active workspace's unread count as text, so 3 gives "3". A
     * count of zero, or any other type, gives an empty string.
     */
    private fun badgeText(type: HomePageOptionType): String {
        return when (type) {
            HomePageOptionType.INBOX -> if (unreadMessageCount > 0) unreadMessageCount.toString() else ""
            else -> ""
        }
    }
}
