/*
 * Shows a form for requesting a new organisation and forwards every edit and the submit press to
 * the view model as events. The four text values live in saveable state inside this composable.
 * The view model only ever receives them bundled in OnFormUpdated or OnSubmitForm events. The view
 * model's state feeds back per-field error lists, a loading screen and an optional error alert. A
 * collector on uiEvent calls onComplete when a Success event arrives; every other event is
 * ignored.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.create.form

import android.content.Context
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.FormEntryTextField
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.components.misc.WarningBanner
import com.alvoria.core_ui.components.misc.WarningBannerType
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * viewModel has a Hilt default but comes before parameters without defaults, so callers that rely
 * on the default must pass the remaining arguments by name.
 */
@Composable
fun RequestNewOrganisationScreen(
    viewModel: RequestNewOrganisationViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    style: PageHeaderStyle,
    onComplete: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    val contrastingTextColor = LocalAlvoriaColors.current.primaryTextColor
    // Read on every recomposition; the error lists, isLoading and errorAlert used below all come
    // from this snapshot.
    val state = viewModel.state
    val context: Context = LocalContext.current
    // Decides below whether the scaffold's bottom padding applies.
    val isKeyboardOpen = isKeyboardVisible()

    // The constant key means the effect starts once when the screen enters composition and is
    // cancelled when it leaves, so collection is not restarted by recompositions.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Success -> {
                    // Only Success leads anywhere; the empty else branch swallows all other
                    // UIEvent types.
                    onComplete()
                }
                else -> {
                }
            }
        }
    }

    // All four fields use rememberSaveable, so they are restored when the activity is
    // recreated. refreshing holds the reason-for-access text.
    val orgName = rememberSaveable { mutableStateOf("") }
    val postcode = rememberSaveable { mutableStateOf("") }
    val type = rememberSaveable { mutableStateOf("") }
    val refreshing = rememberSaveable { mutableStateOf("") }

    // With the keyboard open, imePadding already lifts the content, so the scaffold inset is
    // dropped to avoid a double gap; for example, a bottom inset of 80.dp gives 80.dp when the
    // keyboard is closed and 0.dp when it is open.
    val bottomPadding =
        if (isKeyboardOpen) 0.dp else paddingValues.calculateBottomPadding()

    // The background is applied before both paddings, so it also fills the padded area at the
    // bottom.
    val modifier = Modifier
        .fillMaxSize()
        .background(color = LocalAlvoriaColors.current.pageBackground)
        .imePadding()
        .padding(bottom = bottomPadding)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header has an empty title; its back action calls onNavigateUp directly without
        // notifying the view model.
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = "",
            style = style,
            action = PageHeaderAction.Back(
                onClick = onNavigateUp
            )
        )
        // weight(1f) gives this column only the height left over after the header and button, so
        // the fields scroll inside it while the submit button stays below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(start = 30.dp, top = 20.dp, end = 30.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            WarningBanner(
                title = stringResource(R.string.create_org_banner_title),
                message = stringResource(R.string.create_org_banner_message),
                type = WarningBannerType.INFO
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                color = contrastingTextColor,
                text = stringResource(R.string.organisation_name),
                fontWeight = FontWeight.Medium,
                fontSize = 26.sp
            )
            Spacer(modifier = Modifier.height(15.dp))
            // The new text is written to local state before the event is built, so OnFormUpdated
            // carries the edited value together with the current values of the other three fields.
            FormEntryTextField(
                value = orgName.value,
                placeholder = stringResource(R.string.organisation_name_placeholder),
                onValueChanged = {
                    orgName.value = it
                    viewModel.onEvent(
                        RequestNewOrganisationEvent.OnFormUpdated(
                            orgName.value,
                            postcode.value,
                            type.value,
                            refreshing.value
                        )
                    )
                },
                imeAction = ImeAction.Next,
                errors = state.nameErrors
            )
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                color = contrastingTextColor,
                text = stringResource(R.string.organisation_postcode),
                fontWeight = FontWeight.Medium,
                fontSize = 26.sp
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Same pattern as the name field; only the state it writes and the error list it shows
            // differ.
            FormEntryTextField(
                value = postcode.value,
                placeholder = stringResource(R.string.organisation_postcode_placeholder),
                onValueChanged = {
                    postcode.value = it
                    viewModel.onEvent(
                        RequestNewOrganisationEvent.OnFormUpdated(
                            orgName.value,
                            postcode.value,
                            type.value,
                            refreshing.value
                        )
                    )
                },
                imeAction = ImeAction.Next,
                errors = state.postCodeErrors
            )
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                color = contrastingTextColor,
                text = stringResource(R.string.organisation_type),
                fontWeight = FontWeight.Medium,
                fontSize = 26.sp
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Same pattern again, with type as the value written and typeErrors as the errors
            // shown.
            FormEntryTextField(
                value = type.value,
                placeholder = stringResource(R.string.organisation_type_placeholder),
                onValueChanged = {
                    type.value = it
                    viewModel.onEvent(
                        RequestNewOrganisationEvent.OnFormUpdated(
                            orgName.value,
                            postcode.value,
                            type.value,
                            refreshing.value
                        )
                    )
                },
                imeAction = ImeAction.Next,
                errors = state.typeErrors
            )
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                color = contrastingTextColor,
                text = stringResource(R.string.reason_for_access),
                fontWeight = FontWeight.Medium,
                fontSize = 26.sp
            )
            Spacer(modifier = Modifier.height(15.dp))
            // The last field uses ImeAction.Done, while the three above use Next.
            FormEntryTextField(
                value = refreshing.value,
                placeholder = stringResource(R.string.reason_for_access_placeholder),
                onValueChanged = {
                    refreshing.value = it
                    viewModel.onEvent(
                        RequestNewOrganisationEvent.OnFormUpdated(
                            orgName.value,
                            postcode.value,
                            type.value,
                            refreshing.value
                        )
                    )
                },
                imeAction = ImeAction.Done,
                errors = state.reasonErrors
            )
        }
        // Placed outside the scrolling column, so it stays visible however long the form or its
        // error lists grow.
        PrimaryFormButton(
            text = stringResource(R.string.submit),
            modifier = Modifier.padding(
                start = 30.dp,
                end = 30.dp,
                bottom = LocalDimens.current.buttonMinimumBottomPadding
            ),
            onClick = {
                viewModel.onEvent(
                    RequestNewOrganisationEvent.OnSubmitForm(
                        orgName.value, postcode.value, type.value, refreshing.value
                    )
                )
            }
        )
    }

    // Emitted after the form in the same parent layout, and only while isLoading is true.
    if (state.isLoading) {
        LoadingScreen()
    }

    // Shown for as long as errorAlert is non-null; dismissing only sends OnDismissAlert, so the
    // alert goes away only once the view model clears it from state.
    state.errorAlert?.let { errorAlert ->
        ErrorAlert(
            title = errorAlert.title.asString(context),
            message = errorAlert.message.asString(context),
            onDismiss = {
                viewModel.onEvent(RequestNewOrganisationEvent.OnDismissAlert)
            }
        )
    }
}
