/*
 * Renders a developer debug screen that shows and copies user and push-notification values from
 * the view model's state, and fires one-shot view-model actions that clear cookies, the PIN,
 * tooltips, surveys and recent items. The two numeric fields live only in local Compose state and
 * reach the view model together when the header's Save action calls save. Analytics is read from
 * the view model on each composition, while the screenshots switch keeps a local copy seeded once.
 * The loading overlay and error alert are emitted after the form, driven by the same state object.
 * The small composables below give every row the same 20 dp side inset.
 */
package com.alvoria.home_presentation.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.FormEntryTextField
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.misc.InfoBanner
import com.alvoria.core_ui.components.misc.InfoBannerTheme
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun DebugScreen(
    viewModel: DebugViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit
) {
    // Not wrapped in remember, so the switch shows whatever the view model exposes at each
    // recomposition; toggling it only calls enableAnalytics and sets nothing locally.
    val analyticsEnabled = viewModel.analyticsEnabled
    val activity = LocalActivity.current

    val context = LocalContext.current
    // This single state object drives userInfo, pushToken, lastPushValue, isLoading and alertData
    // below.
    val state = viewModel.state

    // Seeded once from the activity when this composable enters composition, and negated because
    // the view model reports whether screenshots are disabled. After that the local value is the
    // source of truth for the switch.
    var screenshotsEnabled by remember { mutableStateOf(!viewModel.areScreenshotsDisabled(activity)) }
    // Both numbers are read from the view model only once. Edits stay here until Save, and 0
    // stands for an empty field.
    var pinTimeOut by remember { mutableIntStateOf(viewModel.securityPinTimeout()) }
    var prNumber by remember { mutableIntStateOf(viewModel.prNumber()) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .padding(bottom = paddingValues.calculateBottomPadding())
    ) {
        // Save sends the current local pinTimeOut and prNumber together. The back action only
        // navigates, so leaving without Save does not send edited field values.
        PageHeader(
            title = "Debug",
            topPadding = paddingValues.calculateTopPadding(),
            action = PageHeaderAction.Back(onClick = onNavigateUp),
            rightAction = PageHeaderAction.Text(text = "Save", onClick = { viewModel.save(pinTimeOut, prNumber) })
        )

        // weight(1f) gives the scrolling column the height left under the header, so
        // verticalScroll gets bounded constraints. Because padding comes after verticalScroll, the
        // 20 dp top gap is part of the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(top = 20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            InfoBanner(
                modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp),
                text = "If you edit a text field you will need to press the Save button in the top nav bar for it to take effect.",
                theme = InfoBannerTheme.WARNING
            )

            DebugHeader("User Info")

            // Each pair's first element is the label and its second the value. Copy puts only the
            // value on the clipboard, with a clip label built from the title.
            state.userInfo.forEach {
                DebugInfoRow(
                    title = it.first,
                    value = it.second,
                    onCopy = {
                        val clipboard =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("Copied ${it.first}", it.second)
                        clipboard.setPrimaryClip(clip)
                    }
                )
            }

            DebugHeader("Authentication")

            DebugButton(title = "Expire Alvoria Cookie") {
                viewModel.expireAlvoriaCookie()
            }

            DebugButton(
                title = "Delete Alvoria Cookie",
                color = LocalAlvoriaColors.current.actionSheetDestructiveTextColor
            ) {
                viewModel.deleteAlvoriaCookie()
            }

            // Uses a fixed color literal rather than a theme color, so it does not follow
            // LocalAlvoriaColors.
            DebugButton(title = "Delete Alvoria user", Color(0xFF63DBC0)) {
                viewModel.deleteAlvoriaUser()
            }

            DebugHeader("Security PIN")

            DebugButton(
                title = "Delete Security PIN",
                color = LocalAlvoriaColors.current.actionSheetDestructiveTextColor
            ) {
                viewModel.deleteSecurityPin()
            }

            // A stored 0 is shown as an empty string so the placeholder appears, which means an
            // explicit 0 timeout cannot be displayed.
            DebugTextField(
                title = "Security PIN Timeout (Seconds)",
                placeholder = "Security PIN timeout",
                value = if (pinTimeOut == 0) "" else pinTimeOut.toString(),
                keyboardType = KeyboardType.Number,
                onValueChanged = {
                    // Blank input resets to 0; non-numeric input is ignored
                    if (it.isBlank()) {
                        pinTimeOut = 0
                    } else {
                        // Worked example: typing "30" stores 30. Appending a letter to get "30a"
                        // makes toIntOrNull return null, so 30 stays and the field keeps showing
                        // "30". "9999999999" overflows Int, gives null and is ignored the same
                        // way.
                        it.toIntOrNull()?.let { value -> pinTimeOut = value }
                    }
                }
            )

            DebugHeader("Tooltips")

            DebugButton(
                title = "Reset Contact GP tooltip",
                color = LocalAlvoriaColors.current.actionSheetDestructiveTextColor
            ) {
                viewModel.clearContactGpWalkthrough()
            }

            DebugButton(
                title = "Reset Workspaces tooltip",
                color = LocalAlvoriaColors.current.actionSheetDestructiveTextColor
            ) {
                viewModel.clearWorkspaceWalkthrough()
            }

            DebugButton(
                title = "Reset hospital context tooltip",
                color = LocalAlvoriaColors.current.actionSheetDestructiveTextColor
            ) {
                viewModel.clearHospitalContextWalkthrough()
            }

            DebugButton(
                title = "Reset directory tooltip",
                color = LocalAlvoriaColors.current.actionSheetDestructiveTextColor
            ) {
                viewModel.clearDirectoryWalkthrough()
            }

            DebugButton(
                title = "Reset inbox tooltip",
                color = LocalAlvoriaColors.current.actionSheetDestructiveTextColor
            ) {
                viewModel.clearInboxWalkthrough()
            }

            DebugButton(
                title = "Reset scribe tooltip",
                color = LocalAlvoriaColors.current.actionSheetDestructiveTextColor
            ) {
                viewModel.clearScribeTooltip()
            }

            DebugHeader("Walkthroughs")

            DebugButton(
                title = "Reset scribe prompt",
                color = LocalAlvoriaColors.current.actionSheetDestructiveTextColor
            ) {
                viewModel.clearScribeTutorial()
            }

            DebugHeader("Surveys")

            DebugButton(
                title = "Clear all survey data",
                color = LocalAlvoriaColors.current.actionSheetDestructiveTextColor
            ) {
                viewModel.clearAllSurveys()
            }

            DebugButton(
                title = "Reset satisfaction survey",
                color = LocalAlvoriaColors.current.actionSheetDestructiveTextColor
            ) {
                viewModel.resetSatisfactionSurvey()
            }

            DebugHeader("Push Notifications")

            // The copy handler reads state.pushToken when tapped, not the value captured at
            // composition.
            DebugInfoRow(
                title = "Push Token",
                value = state.pushToken,
                onCopy = {
                    val clipboard =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Copied token", state.pushToken)
                    clipboard.setPrimaryClip(clip)
                }
            )

            // Uses the primary button background rather than the destructive color the reset
            // buttons use.
            DebugButton(
                title = "Upload Push Token",
                color = LocalAlvoriaColors.current.buttonPrimaryBackground
            ) {
                viewModel.uploadPushToken()
            }

            DebugInfoRow(
                title = "Last Push Notif",
                value = state.lastPushValue,
                onCopy = {
                    val clipboard =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Copied token", state.lastPushValue)
                    clipboard.setPrimaryClip(clip)
                }
            )

            DebugHeader("Misc")

            // Follows the same blank-to-0 and ignore-unparseable rules as the PIN timeout field.
            // The value is only persisted through Save.
            DebugTextField(
                title = "Pull Request Number",
                placeholder = "Alvoria PR Number",
                value = if (prNumber == 0) "" else prNumber.toString(),
                keyboardType = KeyboardType.Number,
                onValueChanged = {
                    if (it.isBlank()) {
                        prNumber = 0
                    } else {
                        it.toIntOrNull()?.let { value -> prNumber = value }
                    }
                }
            )

            // Shown as plain guidance only; nothing here restarts the app or checks whether the
            // number changed.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                text = "Please restart the app if changing the Alvoria PR number"
            )

            DebugButton(
                title = "Delete Recent Items",
                color = LocalAlvoriaColors.current.actionSheetDestructiveTextColor
            ) {
                viewModel.deleteRecentItems()
            }

            DebugSwitch(
                title = "Enable Analytics",
                checked = analyticsEnabled,
                onToggle = {
                    viewModel.enableAnalytics(it)
                }
            )

            // The local value is set before calling the view model so the switch flips at once.
            // The activity is passed because screenshot blocking is applied through it.
            DebugSwitch(
                title = "Enable Screenshots",
                checked = screenshotsEnabled,
                onToggle = {
                    screenshotsEnabled = it
                    viewModel.enableScreenshots(enable = it, activity = activity)
                }
            )

            DebugButton(
                title = "Reset Scribe Interest CTA",
                color = LocalAlvoriaColors.current.actionSheetDestructiveTextColor
            ) {
                viewModel.resetScribeInterest()
            }
        }
    }

    // Emitted as a sibling after the main column rather than inside it, for as long as isLoading
    // is true.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert stays composed while state holds alertData. Title and message are resolved against
    // the context via asString, and dismissal is delegated to the view model.
    state.alertData?.let { alertData ->
        ErrorAlert(
            title = alertData.title.asString(context),
            message = alertData.message.asString(context),
            onDismiss = {
                viewModel.dismissAlert()
            }
        )
    }
}

/**
 * A Text styled as a button. Padding comes first so the rounded background and click area exclude
 * the 20 dp side inset. The background precedes clickable, and wrapContentHeight comes last so the
 * text is centred vertically inside the fixed 50 dp box.
 */
@Composable
fun DebugButton(
    title: String,
    color: Color = LocalAlvoriaColors.current.highlight,
    onClick: () -> Unit
) {
    Text(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth()
            .height(50.dp)
            .background(color, shape = RoundedCornerShape(6.dp))
            .clickable { onClick() }
            .wrapContentHeight(align = Alignment.CenterVertically),
        text = title,
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )
}

/**
 * Stateless: the Switch reports the requested new value through onToggle, and it only changes on
 * screen if the caller passes an updated checked value back in.
 */
@Composable
fun DebugSwitch(
    title: String,
    checked: Boolean,
    onToggle: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(start = 20.dp, end = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the label take all width left after the switch's fixed 80 dp.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = Color.Black,
            fontSize = 18.sp
        )

        Switch(
            modifier = Modifier
                .width(80.dp)
                .fillMaxHeight(),
            checked = checked,
            onCheckedChange = onToggle
        )
    }
}

/**
 * The padding is applied before height, so the 20 dp top padding adds to the 50 dp height. Each
 * header therefore occupies 70 dp, on top of the column's 20 dp spacing.
 */
@Composable
fun DebugHeader(text: String) {
    Text(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp, top = 20.dp)
            .fillMaxWidth()
            .height(50.dp),
        text = text,
        color = LocalAlvoriaColors.current.primaryTextColor,
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold
    )
}

/**
 * Stateless wrapper: the caller owns value and decides in onValueChanged whether to accept each
 * edit, as DebugScreen does when it drops unparseable numbers.
 */
@Composable
fun DebugTextField(
    title: String,
    placeholder: String,
    value: String,
    keyboardType: KeyboardType,
    onValueChanged: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp)
    ) {
        Text(
            text = title,
            color = LocalAlvoriaColors.current.primaryTextColor,
            fontSize = 15.sp
        )

        // Separates the title from the input by 5 dp. The outer column spacing only applies
        // between whole rows.
        Spacer(modifier = Modifier.height(5.dp))

        FormEntryTextField(
            value = value,
            placeholder = placeholder,
            onValueChanged = onValueChanged,
            keyboardType = keyboardType
        )
    }
}
