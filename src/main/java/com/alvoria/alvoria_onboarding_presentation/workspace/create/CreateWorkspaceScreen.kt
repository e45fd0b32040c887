/*
 * Shows a form for creating a workspace with a name, a description and a speciality, plus a create
 * button pinned below the form. The field values live in local Compose state, and every edit sends
 * all three values to the view model as OnFormUpdated. The screen reads field errors, the loading
 * flag and the error alert back from viewModel.state. The button sends OnCreateWorkspace.
 * Completion arrives as a one-off event on viewModel.uiEvent and is passed to onWorkspaceCreated.
 * The speciality is picked in a modal bottom sheet that hosts SpecialitySelectScreen.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.create

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_onboarding_presentation.model.OrganisationSelectResult
import com.alvoria.alvoria_onboarding_presentation.workspace.speciality.SpecialitySelectScreen
import com.alvoria.alvoria_user_domain.model.user.Speciality
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.form.FormEntryListSelection
import com.alvoria.core_ui.components.form.FormEntryTextField
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun CreateWorkspaceScreen(
    viewModel: CreateWorkspaceViewModel,
    paddingValues: PaddingValues,
    style: PageHeaderStyle,
    onNavigateUp: () -> Unit,
    onWorkspaceCreated: (OrganisationSelectResult) -> Unit,
) {
    val colors = LocalAlvoriaColors.current
    val state = viewModel.state
    // The key is the constant true, so the collection starts once when the screen enters
    // composition and is not restarted on recomposition. It stops only when the screen leaves
    // composition. Any new CreateWorkspaceUiEvent subtype needs its own branch in this when.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            when (it) {
                is CreateWorkspaceUiEvent.Complete -> {
                    onWorkspaceCreated(it.result)
                }
            }
        }
    }
    // The name is seeded from state.originalName only on first composition, and later changes to
    // originalName are not picked up. These three fields use remember rather than
    // rememberSaveable, so unlike isSelectingSpeciality they are not restored after the activity
    // is recreated.
    var name by remember { mutableStateOf(state.originalName) }
    var description by remember { mutableStateOf("") }
    // This is the starting speciality before the user picks one. Its id of -1 is what the
    // selection sheet receives as selectedSpeciality until a real choice is made.
    var speciality by remember { mutableStateOf(Speciality(-1L, "")) }
    var isSelectingSpeciality by rememberSaveable { mutableStateOf(false) }
    // With skipPartiallyExpanded, the sheet opens straight to full height and has no half-expanded
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // no bottom padding while the soft keyboard is shown
    val isKeyboardVisible = isKeyboardVisible()
    val context = LocalContext.current
    // The children are stacked as header, scrolling form, then button. Because the form takes the
    // leftover height, the button stays visible below it rather than scrolling away.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .imePadding() // Automatically handles soft keyboard insets
            .padding(bottom = if (isKeyboardVisible) 0.dp else paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(id = R.string.create_workspace),
            style = style,
            action = PageHeaderAction.Back {
                onNavigateUp()
            },
        )
        // weight(1f) gives the form all height between the header and the button. verticalScroll
        // comes before padding, so the 20dp and 30dp insets scroll with the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1.0f)
                .verticalScroll(rememberScrollState())
                .padding(start = 30.dp, top = 20.dp, end = 30.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.name),
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium,
                color = colors.primaryTextColor,
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(id = R.string.workspace_name_info),
                fontSize = 18.sp,
                color = colors.subtitle,
                lineHeight = 21.sp,
            )
            Spacer(modifier = Modifier.height(15.dp))
            // The local value is updated before the event is built, so the event carries the new
            // text. The event also includes the current description and speciality, so the view
            // model always validates a complete snapshot rather than a single field.
            FormEntryTextField(
                placeholder = stringResource(id = R.string.workspace_name_placeholder),
                onValueChanged = {
                    name = it
                    viewModel.onEvent(
                        CreateWorkspaceEvent.OnFormUpdated(
                            name = name,
                            description = description,
                            speciality = speciality,
                        ),
                    )
                },
                value = name,
                errors = state.nameErrors,
            )
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                text = stringResource(id = R.string.description),
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium,
                color = colors.primaryTextColor,
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(id = R.string.workspace_description_info),
                fontSize = 18.sp,
                color = colors.subtitle,
                lineHeight = 21.sp,
            )
            Spacer(modifier = Modifier.height(15.dp))
            // This follows the same pattern as the name field: store the new text first, then send
            // all three values.
            FormEntryTextField(
                placeholder = stringResource(id = R.string.workspace_description_placeholder),
                onValueChanged = {
                    description = it
                    viewModel.onEvent(
                        CreateWorkspaceEvent.OnFormUpdated(
                            name = name,
                            description = description,
                            speciality = speciality,
                        ),
                    )
                },
                value = description,
                errors = state.descriptionErrors,
            )
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                text = stringResource(id = R.string.speciality),
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium,
                color = colors.primaryTextColor,
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(id = R.string.workspace_speciality_info),
                fontSize = 18.sp,
                color = colors.subtitle,
                lineHeight = 21.sp,
            )
            Spacer(modifier = Modifier.height(15.dp))
            // A click only raises isSelectingSpeciality. The chosen value comes back through the
            // bottom sheet below, and the field shows speciality.name.
            FormEntryListSelection(
                value = speciality.name,
                placeholder = stringResource(id = R.string.please_select),
                onClick = {
                    isSelectingSpeciality = true
                },
                errors = state.specialityErrors,
            )
        }
        // The button sends whatever is in local state at click time, with no check on the screen
        // itself. Validation results come back through the state's error lists, and success comes
        // back through uiEvent.
        PrimaryFormButton(
            text = stringResource(R.string.create_workspace),
            modifier = Modifier.padding(
                start = 30.dp,
                end = 30.dp,
                bottom = LocalDimens.current.buttonMinimumBottomPadding,
            ),
            onClick = {
                viewModel.onEvent(
                    CreateWorkspaceEvent.OnCreateWorkspace(name, description, speciality),
                )
            },
        )
    }
    // This is drawn after the main column, so it layers over the form. The form stays composed
    // underneath while loading.
    if (state.isLoading) {
        LoadingScreen()
    }
    if (isSelectingSpeciality) {
        // Dismissing by swipe or outside tap only closes the sheet, leaving speciality and the
        // view model untouched. The empty dragHandle removes the handle, and WindowInsets(0) stops
        // the sheet adding inset padding to its content.
        ModalBottomSheet(
            onDismissRequest = { isSelectingSpeciality = false },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0) },
        ) {
            SpecialitySelectScreen(selectedSpeciality = speciality.id) {
                // A null result keeps the previous speciality. Either way the sheet closes and a
                // full form update is sent, so the view model re-validates even when nothing
                // changed.
                speciality = it ?: speciality
                isSelectingSpeciality = false
                viewModel.onEvent(
                    CreateWorkspaceEvent.OnFormUpdated(
                        name = name,
                        description = description,
                        speciality = speciality,
                    ),
                )
            }
        }
    }
    // The alert is shown for as long as state.errorAlert is non-null. Title and message are
    // resolved with the current context through asString. Dismissing only sends
    // OnDismissErrorAlert, so hiding the alert depends on the view model updating the state.
    state.errorAlert?.run {
        ErrorAlert(
            title = title.asString(context),
            message = message.asString(context),
            onDismiss = {
                viewModel.onEvent(CreateWorkspaceEvent.OnDismissErrorAlert)
            },
        )
    }
}
