/*
 * Renders the sign-up step where the user picks a role and a grade, then hands both picks to
 * SignUpViewModel when they press continue. The screen keeps its own copies of the chosen role and
 * grade, taken from the view model state when it is first composed. Each field opens a modal
 * bottom sheet picker, and only one sheet is shown at a time; a pick is written back into the
 * local copy. The screen also collects the view model's one-shot UI events to navigate, finish
 * sign-up or open a URL. It shows error and expired-email alerts from the state, and each one is
 * dismissed through dismissAlert.
 */
package com.alvoria.onboarding_presentation.sign_up

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.ui.unit.dp
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.form.FormEntryListSelection
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.onboarding_presentation.R
import com.alvoria.onboarding_presentation.sign_up.grade.GradeSelectScreen
import com.alvoria.onboarding_presentation.sign_up.role.RoleSelectScreen

/**
 * Only the top and bottom values of paddingValues are applied, so any start or end insets from the
 * caller are ignored.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignUpRoleScreen(
    viewModel: SignUpViewModel,
    paddingValues: PaddingValues,
    onBackClicked: () -> Unit,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onSignUpCompleted: () -> Unit,
) {
    val spacing = LocalSpacing.current

    val context = LocalContext.current

    val state = viewModel.state

    // The constant key starts collection once, when the screen enters composition, and cancels it
    // when the screen leaves, so recomposition does not start a second collector. Event types
    // other than the three handled here are ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)
                is UIEvent.Success -> onSignUpCompleted()
                is UIEvent.OpenUrl -> {
                    val intent =
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(event.url)
                        }
                    // If no installed app can handle the VIEW intent, startActivity throws
                    // ActivityNotFoundException. The catch swallows it, so the link simply does
                    // not open instead of crashing the screen.
                    try {
                        context.startActivity(intent)
                    } catch (_: ActivityNotFoundException) {
                    }
                }
                else -> {}
            }
        }
    }

    // Because remember has no key, state.role and state.grade are read only on first composition,
    // and later changes to them in the view model do not reach these copies. Unlike the sheet
    // flags below, these values use remember rather than rememberSaveable and are not saved across
    // activity recreation.
    val role = remember { mutableStateOf(state.role) }
    val grade = remember { mutableStateOf(state.grade) }
    // Both pickers share this one sheet state, which works because the if/else below never shows
    // them together. skipPartiallyExpanded makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val isRoleSheetOpen = rememberSaveable { mutableStateOf(false) }
    val isGradeSheetOpen = rememberSaveable { mutableStateOf(false) }

    ConstraintLayout(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding(),
                ),
    ) {
        val (continueButton, title, backButton) = createRefs()

        Icon(
            modifier =
                Modifier
                    .constrainAs(backButton) {
                        start.linkTo(parent.start, margin = 10.dp)
                        top.linkTo(parent.top, margin = 10.dp)
                    }.width(50.dp)
                    .height(50.dp)
                    .clickable(
                        onClick = {
                            onBackClicked()
                        },
                    ).padding(12.dp),
            painter = painterResource(id = com.alvoria.core_ui.R.drawable.chevron_left),
            contentDescription = "",
            tint = Color.Unspecified,
        )

        // The column is constrained between the parent top and the continue button top, so the
        // form is centred in the space above the button.
        Column(
            modifier =
                Modifier
                    .constrainAs(title) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(continueButton.top)
                    }.fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.sign_up),
                fontSize = 26.sp,
                fontWeight = FontWeight.SemiBold,
            )

            // When no role has been picked, the field is given an empty string. The error list
            // comes from the view model state, not from the local selection.
            FormEntryListSelection(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    isRoleSheetOpen.value = true
                },
                value = role.value?.role ?: "",
                placeholder = stringResource(id = R.string.profession),
                errors = state.roleErrors,
            )

            FormEntryListSelection(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    isGradeSheetOpen.value = true
                },
                value = grade.value?.grade ?: "",
                placeholder = stringResource(id = R.string.grade),
                errors = state.gradeErrors,
            )
        }

        // The local picks, either of which may still be null, are passed with the context to
        // roleCompleted. Any validation result reaches this screen only through state, such as
        // roleErrors and gradeErrors, or through uiEvent.
        PrimaryFormButton(
            modifier =
                Modifier
                    .constrainAs(continueButton) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }.padding(
                        start = spacing.formSidePadding,
                        end = spacing.formSidePadding,
                        bottom = spacing.formBottomPadding,
                    ),
            text = stringResource(id = com.alvoria.core_ui.R.string.continue_btn),
            onClick = {
                viewModel.roleCompleted(
                    role = role.value,
                    grade = grade.value,
                    context = context,
                )
            },
        )
    }

    // Because of the else-if, when both flags are true only the role sheet is shown, and the grade
    // sheet appears once the role sheet closes. An empty drag handle and zero window insets let
    // the picker content fill the sheet.
    if (isRoleSheetOpen.value) {
        ModalBottomSheet(
            onDismissRequest = {
                isRoleSheetOpen.value = false
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        ) {
            // Picking a role closes the sheet and replaces the local selection in the same
            // callback.
            RoleSelectScreen(
                onRoleSelected = { role_ ->
                    isRoleSheetOpen.value = false
                    role.value = role_
                },
                role = role.value,
            )
        }
    } else if (isGradeSheetOpen.value) {
        ModalBottomSheet(
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
            onDismissRequest = {
                isGradeSheetOpen.value = false
            },
            sheetState = sheetState,
            dragHandle = {},
        ) {
            GradeSelectScreen(
                onGradeSelected = { grade_ ->
                    isGradeSheetOpen.value = false
                    grade.value = grade_
                },
                grade = grade.value,
            )
        }
    }

    // Both alerts, this one and the expired-email prompt below, are cleared by the same
    // dismissAlert call. Their titles and messages are resolved with the composition's context.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
        ) {
            viewModel.dismissAlert()
        }
    }

    state.expiredEmailAlert?.let {
        Prompt(
            title = it.title.asString(context),
            message = it.message.asString(context),
            actions = it.actions,
        ) {
            viewModel.dismissAlert()
        }
    }
}
