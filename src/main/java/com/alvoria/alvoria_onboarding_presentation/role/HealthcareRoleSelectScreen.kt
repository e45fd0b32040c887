/*
 * Shows a healthcare role picker: intro texts, a lazy list of role rows, a free-text field for an
 * unlisted role, and a submit button. The chosen role and detail text live in local remembered
 * state, seeded from the view model's state, and each change is sent back as OnSelectionChanged,
 * while submit sends the same pair as OnSubmit. On entering composition the screen reports that it
 * was viewed and collects the view model's UI events, calling onSuccess on a success event.
 * Loading and error overlays are composed after the column, so they draw over it.
 */
package com.alvoria.alvoria_onboarding_presentation.role

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_user_domain.model.user.HealthcareRoleType
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.FormEntryTextField
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.core_ui.theme.metal

@Composable
fun HealthcareRoleSelectScreen(
    viewModel: HealthcareRoleSelectViewModel = hiltViewModel(),
    onboardingProgressState: ProgressHeaderState? = null,
    paddingValues: PaddingValues,
    isOnboarding: Boolean,
    onNavigateUp: () -> Unit,
    onSuccess: () -> Unit,
) {
    val alvoriaColors = LocalAlvoriaColors.current
    val context = LocalContext.current
    val uiState = viewModel.state
    // remember without keys reads uiState only on first composition, so later changes to the view
    // model's selectedRole or otherRoleDetails do not reach these local values.
    val selectedRole = remember { mutableStateOf(uiState.selectedRole) }
    val otherDetails = remember { mutableStateOf(uiState.otherRoleDetails) }

    val keyboardVisible = isKeyboardVisible()


    // Keyed on the progress value, so the shared header is updated each time it changes; with no
    // header state passed in, the call is skipped.
    LaunchedEffect(uiState.onboardingProgress) {
        onboardingProgressState?.updateProgress(uiState.onboardingProgress)
    }

    // A constant key runs this once per entry into composition, and collection lasts until the
    // screen leaves; events other than Success are ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            when (it) {
                is UIEvent.Success -> {
                    onSuccess()
                }

                else -> Unit
            }
        }
    }

    LaunchedEffect(true) {
        // Sent once per entry into composition, carrying whether the screen is part of onboarding.
        viewModel.onEvent(HealthcareRoleSelectEvent.OnScreenViewed(isOnboarding))
    }

        // In onboarding the column takes the top inset itself; otherwise PageHeader receives it as
        // topPadding. The bottom inset is dropped while the keyboard shows, so it is not added on
        // top of imePadding.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .background(color = alvoriaColors.pageBackground)
                .imePadding()
                .padding(
                    top = if (isOnboarding) paddingValues.calculateTopPadding() else 0.dp,
                    bottom = if (keyboardVisible) 0.dp else paddingValues.calculateBottomPadding()
                )

        ) {
            // The header appears only outside onboarding.
            if (!isOnboarding) PageHeader(
                topPadding = paddingValues.calculateTopPadding(),
                title = stringResource(id = R.string.select_your_role)
            )
            Spacer(modifier = Modifier.height(30.dp))

            Text(
                text = stringResource(R.string.role_select_info_title),
                fontSize = 24.sp,
                lineHeight = 32.sp,
                fontWeight = FontWeight.Medium,
                color = alvoriaColors.primaryTextColor,
                modifier = Modifier.padding(start = 24.dp, end = 24.dp)
            )
            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(R.string.role_select_info_message),
                fontSize = 14.sp,
                lineHeight = 20.sp,
                color = Color.metal,
                modifier = Modifier.padding(start = 24.dp, end = 24.dp)
            )

            Spacer(modifier = Modifier.height(20.dp))

            // weight(1f) gives the list whatever height remains, which keeps the submit button
            // pinned below it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 24.dp, end = 24.dp)
            ) {
                // Item keys come from each role's key and must be unique, and none may equal
                // "other_text_field".
                items(
                    count = uiState.roles.size,
                    key = { index -> uiState.roles[index].key }
                ) { index ->
                    val role = uiState.roles[index]

                    Spacer(modifier = Modifier.height(8.dp))
                    HealthcareRoleSelectRow(
                        modifier = Modifier.fillMaxWidth(),
                        name = role.displayName,
                        selected = role == selectedRole.value
                    ) {
                        // Choosing any row clears the detail text. After typing some detail,
                        // tapping a listed role sends that role with "", and the typed detail is
                        // gone.
                        selectedRole.value = role
                        otherDetails.value = ""
                        viewModel.onEvent(
                            HealthcareRoleSelectEvent.OnSelectionChanged(
                                role = selectedRole.value,
                                otherDetails = otherDetails.value
                            )
                        )
                    }
                }
                item(
                    key = "other_text_field"
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // Non-blank text forces OTHER. Blank text leaves the previous selection, so
                    // clearing the field keeps OTHER selected with empty detail, which disables
                    // submit.
                    FormEntryTextField(
                        value = otherDetails.value,
                        placeholder = stringResource(R.string.other),
                        onValueChanged = { text ->
                            otherDetails.value = text
                            if (text.isNotBlank()) selectedRole.value = HealthcareRoleType.OTHER
                            viewModel.onEvent(
                                HealthcareRoleSelectEvent.OnSelectionChanged(
                                    role = selectedRole.value,
                                    otherDetails = otherDetails.value
                                )
                            )
                        },
                        modifier = Modifier.fillMaxWidth()
                    )


                }
            }

            val submitString = stringResource(R.string.submit)
            // OTHER needs more than one character of detail; any other known role is enough
            val isSubmitButtonEnabled =
                selectedRole.value == HealthcareRoleType.OTHER && otherDetails.value.length > 1 ||
                        selectedRole.value != HealthcareRoleType.UNKNOWN && selectedRole.value != HealthcareRoleType.OTHER

            // && binds tighter than ||. OTHER with detail "a" fails both clauses and is disabled,
            // OTHER with "ab" passes the first, any listed role other than UNKNOWN passes the
            // second, and UNKNOWN is always disabled.
            PrimaryFormButton(
                enabled = isSubmitButtonEnabled,
                text = submitString,
                onClick = {
                    viewModel.onEvent(
                        HealthcareRoleSelectEvent.OnSubmit(
                            role = selectedRole.value,
                            otherDetails = otherDetails.value
                        )
                    )
                },
            )

        }

    // Drawn over the form while the view model reports loading.
    if (uiState.isLoading) {
        LoadingScreen()
    }

    // The alert stays while the state holds an errorAlert. Dismissing only sends OnDismissAlert,
    // and the view model's state decides when the alert disappears.
    uiState.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context)
        ) {
            viewModel.onEvent(HealthcareRoleSelectEvent.OnDismissAlert)
        }
    }

}
