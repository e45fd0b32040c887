/*
 * Renders the settings page as a scrollable list of sectioned cards, built from the view model's
 * state, followed by sign-out and delete-account buttons and an optional logout confirmation
 * prompt. Taps travel two ways: most go to the view model through onEvent, while row taps also
 * call the matching caller callback directly. The view model replies through its uiEvent flow. A
 * single effect collects that flow and turns its events into navigation, browser intents or email
 * composition. The caller's PaddingValues supply the header's top inset and the page's bottom
 * inset.
 */
package com.alvoria.settings_presentation.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.form.DestructiveFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.extensions.Shadow
import com.alvoria.core_ui.extensions.advancedShadow
import com.alvoria.core_ui.size.localSpacing
import com.alvoria.core_ui.theme.localAlvoriaColors
import com.alvoria.email_domain.util.ExternalEmailUtil
import com.alvoria.settings_domain.model.Setting
import com.alvoria.settings_presentation.R

/**
 * Navigation is left to the caller, since the screen only invokes the supplied lambdas. The view
 * model defaults to a Hilt-provided instance, so callers normally pass only padding and callbacks.
 */
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    onAdminSelected: () -> Unit,
    onWorkspacesSelected: () -> Unit,
    onPrivacySelected: () -> Unit,
    onDeleteAccountSelected: () -> Unit,
    onContactSupportSelected: () -> Unit,
    onDefaultDirectorySelected: () -> Unit,
    onAccountSettings: () -> Unit,
) {
    // State is read from the view model on every recomposition, and the screen keeps no state of
    // its own apart from scroll position.
    val state = viewModel.state
    val ctx = LocalContext.current
    val colors = localAlvoriaColors.current
    val spacing = localSpacing.current

    // The constant key starts the collector once, so recompositions do not restart it, and it is
    // cancelled when the screen leaves composition. Event types the when does not list are
    // ignored.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)
                is UIEvent.NavigateUp -> onNavigateUp()
                is UIEvent.OpenUrl -> {
                    // ACTION_VIEW with the parsed URL lets the system choose whichever installed
                    // app handles that URL.
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(event.url)
                    }

                    // If no app can handle the URL, startActivity throws
                    // ActivityNotFoundException. The exception is caught and dropped, so the tap
                    // does nothing instead of crashing the screen.
                    try {
                        ctx.startActivity(intent)
                    } catch (_: ActivityNotFoundException) {
                    }
                }
                is UIEvent.Email -> {
                    // Composing the email is delegated to ExternalEmailUtil, using the address
                    // carried by the event.
                    ExternalEmailUtil.sendEmail(
                        event.email,
                        context = ctx,
                    )
                }
                else -> Unit
            }
        }
    }

    // The outer column takes the bottom inset here, and the header below takes the top inset.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(colors.secondaryPageBackground)
                .padding(bottom = paddingValues.calculateBottomPadding()),
    ) {
        // Back is routed through the view model rather than calling onNavigateUp directly, so the
        // caller only navigates up when a NavigateUp event comes back through the flow.
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(R.string.settings),
            subtitle = "",
            action = PageHeaderAction.Back { viewModel.onEvent(SettingEvent.OnBackPressed) },
        )

        // Only this inner column scrolls, which keeps the header fixed while long section lists
        // and the buttons stay reachable.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
        ) {
            // Each section becomes a title followed by one bordered card, and sections appear in
            // the order state.items gives them.
            state.items.forEach { section ->
                Spacer(modifier = Modifier.height(20.dp))

                // The title is indented 10dp more than the card, so it lines up just inside the
                // card's edge.
                Text(
                    text = section.title.asString(ctx),
                    modifier =
                        Modifier
                            .padding(
                                start = spacing.homePageSidePadding + 10.dp,
                                bottom = 15.dp,
                            ),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.primaryTextColor,
                )

                // Padding comes first in the chain, so the border, shadow and background are all
                // drawn inside the side padding and share the same 10dp rounded shape.
                Column(
                    modifier =
                        Modifier
                            .padding(
                                start = spacing.homePageSidePadding,
                                end = spacing.homePageSidePadding,
                            ).fillMaxWidth()
                            .border(
                                width = 1.dp,
                                color = colors.brandGrey30,
                                shape = RoundedCornerShape(10.dp),
                            ).advancedShadow(
                                shape = RoundedCornerShape(10.dp),
                                shadow =
                                    Shadow(
                                        offsetX = 0.dp,
                                        offsetY = 4.dp,
                                        radius = 4.dp,
                                        color = Color(0x05000000),
                                    ),
                            ).background(colors.pageBackground, RoundedCornerShape(10.dp)),
                ) {
                    // Index flags shape the rows. With three settings, only index 0 is top, only
                    // index 2 is bottom, and dividers appear under 0 and 1 but not under 2,
                    // leaving no trailing line. With a single setting, that row is both top and
                    // bottom and has no divider.
                    section.settings.forEachIndexed { index, setting ->
                        SettingRow(
                            modifier = Modifier.fillMaxWidth().height(64.dp),
                            title = stringResource(setting.title),
                            icon = setting.icon,
                            showDivider = index < section.settings.size - 1,
                            isTop = index == 0,
                            isBottom = index == section.settings.size - 1,
                            isExternalLink = setting.opensExternal,
                            onClick = {
                                viewModel.onEvent(SettingEvent.OnSettingPressed(setting))
                                when (setting) {
                                    // The view model hears about every press before the matching
                                    // callback runs. Settings not listed here rely on the view
                                    // model alone.
                                    Setting.ADMIN -> onAdminSelected()
                                    Setting.WORKSPACES -> onWorkspacesSelected()
                                    Setting.PRIVACY -> onPrivacySelected()
                                    Setting.SUPPORT -> onContactSupportSelected()
                                    Setting.DEFAULT_DIRECTORY -> onDefaultDirectorySelected()
                                    Setting.ALVORIA -> onAccountSettings()
                                    else -> Unit
                                }
                            },
                        )
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
            }

            Spacer(modifier = Modifier.height(22.dp))

            // Sign-out goes through the view model, whereas delete-account skips it and calls the
            // caller's callback straight away.
            DestructiveFormButton(
                modifier =
                    Modifier.fillMaxWidth().padding(
                        start = spacing.homePageSidePadding,
                        end = spacing.homePageSidePadding,
                    ),
                text = stringResource(R.string.sign_out),
                onClick = { viewModel.onEvent(SettingEvent.OnLogoutPressed) },
            )

            Spacer(modifier = Modifier.height(32.dp))

            DestructiveFormButton(
                modifier =
                    Modifier.fillMaxWidth().padding(
                        start = spacing.homePageSidePadding,
                        end = spacing.homePageSidePadding,
                    ),
                text = stringResource(R.string.delete_my_account),
                onClick = { onDeleteAccountSelected() },
            )

            // The last spacer is at least 20dp. With a 34dp bottom inset it is 34dp tall, and with
            // no inset it is 20dp.
            Spacer(
                modifier =
                    Modifier.height(
                        max(
                            paddingValues.calculateBottomPadding(),
                            20.dp,
                        ),
                    ),
            )
        }
    }

    // The prompt is composed after the page and only while state holds a non-null prompt.
    // Dismissal is reported to the view model, and the prompt stays visible for as long as state
    // keeps it.
    state.logoutConfirmPrompt?.let {
        Prompt(
            title = it.title.asString(ctx),
            message = it.message.asString(ctx),
            onDismiss = { viewModel.onEvent(SettingEvent.OnDismissAlert) },
            actions = it.actions,
        )
    }
}
