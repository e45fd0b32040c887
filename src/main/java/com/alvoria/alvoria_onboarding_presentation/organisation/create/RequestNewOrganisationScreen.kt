/*
 * Shows a form for requesting a new organisation, with four text fields for name, postcode, type
 * and reason, and hands every edit and the final submit to the view model. The field text lives in
 * local saveable strings. Each keystroke writes one of them and then sends all four values to the
 * model as an OnFormUpdated event. The submit button sends the same four values as OnSubmitForm.
 * Field errors, the loading overlay and the error alert are all read from the model's state, and a
 * Success event from the model's uiEvent stream ends the screen through onComplete.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.create

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import com.alvoria.core_ui.components.PageHeader
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.FormEntryTextField
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * The view model defaults to the Hilt-provided instance, so callers usually pass only the two
 * callbacks. onComplete runs only after the model emits UIEvent.Success, and onNavigateUp runs
 * only from the header's close action.
 */
@Composable
fun RequestNewOrganisationScreen(
    model: RequestNewOrganisationViewModel = hiltViewModel(),
    onComplete: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current
    // The context is needed later to turn the alert's title and message into strings through
    // asString(context).
    val context = LocalContext.current

    // The screen reads state here on each composition, and the field errors, isLoading and
    // errorAlert below all come from this one value.
    val state = model.state
    // The key is the constant true, so the collector starts once when the screen enters
    // composition and is not restarted on recomposition. It is cancelled when the screen leaves
    // composition.
    LaunchedEffect(key1 = true) {
        model.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Success -> {
                    // Events other than Success fall through to the empty else branch and are
                    // ignored.
                    onComplete()
                }

                else -> {}
            }
        }
    }

    // All four fields use rememberSaveable, so they keep their text when the activity is
    // recreated.
    val organisationName = rememberSaveable { mutableStateOf("") }
    val organisationPostcode = rememberSaveable { mutableStateOf("") }
    val organisationType = rememberSaveable { mutableStateOf("") }
    val organisationReason = rememberSaveable { mutableStateOf("") }

    // The header sits at the top, the form takes the middle, and the submit button is placed last,
    // below the scrolling area.
    Column(
        Modifier
            .fillMaxSize()
            .background(
                colors.pageBackground
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is passed as an empty string, and the close action goes straight to
        // onNavigateUp without sending anything to the model.
        PageHeader(
            title = "",
            showClose = true,
            onClose = { onNavigateUp() }
        )
        // weight(1f, fill = true) makes the form take all the height left between the header and
        // the button. With verticalScroll, a long form scrolls inside that space while the button
        // stays below it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f, fill = true)
                .verticalScroll(rememberScrollState())
                .padding(start = 30.dp, end = 30.dp, top = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.organisation_name),
                color = colors.primaryTextColor,
                fontSize = 26.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.height(15.dp))
            // The lambda updates the local name first and then builds the event, so the event
            // holds the new name and the current text of the other three fields. For example,
            // typing "A" while the postcode is "SW1" sends name "A", postcode "SW1", type "" and
            // reason "".
            FormEntryTextField(
                fieldText = organisationName.value,
                placeholderText = stringResource(R.string.organisation_name_placeholder),
                onValueChanged = { organisationName.value = it
                    model.onEvent(
                        RequestNewOrganisationEvent.OnFormUpdated(
                            name = organisationName.value,
                            postcode = organisationPostcode.value,
                            type = organisationType.value,
                            reason = organisationReason.value
                        )
                    )
                },
                imeAction = ImeAction.Next,
                errors = state.nameErrors
            )
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                text = stringResource(R.string.organisation_postcode),
                color = colors.primaryTextColor,
                fontSize = 26.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.height(15.dp))
            // This follows the same pattern as the name field: it writes the postcode and then
            // sends the full set of four values, and it shows state.postCodeErrors.
            FormEntryTextField(
                fieldText = organisationPostcode.value,
                placeholderText = stringResource(R.string.organisation_postcode_placeholder),
                onValueChanged = { organisationPostcode.value = it
                    model.onEvent(
                        RequestNewOrganisationEvent.OnFormUpdated(
                            name = organisationName.value,
                            postcode = organisationPostcode.value,
                            type = organisationType.value,
                            reason = organisationReason.value
                        )
                    )
                },
                imeAction = ImeAction.Next,
                errors = state.postCodeErrors
            )
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                text = stringResource(R.string.organisation_type),
                color = colors.primaryTextColor,
                fontSize = 26.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.height(15.dp))
            // This field writes the type and then sends all four values, and it shows
            // state.typeErrors.
            FormEntryTextField(
                fieldText = organisationType.value,
                placeholderText = stringResource(R.string.organisation_type_placeholder),
                onValueChanged = { organisationType.value = it
                    model.onEvent(
                        RequestNewOrganisationEvent.OnFormUpdated(
                            name = organisationName.value,
                            postcode = organisationPostcode.value,
                            type = organisationType.value,
                            reason = organisationReason.value
                        )
                    )
                },
                imeAction = ImeAction.Next,
                errors = state.typeErrors
            )
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                text = stringResource(R.string.reason_for_access),
                color = colors.primaryTextColor,
                fontSize = 26.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Only this last field uses ImeAction.Done, while the three above use Next.
            FormEntryTextField(
                fieldText = organisationReason.value,
                placeholderText = stringResource(R.string.reason_for_access_placeholder),
                onValueChanged = {
                    organisationReason.value = it
                    model.onEvent(
                        RequestNewOrganisationEvent.OnFormUpdated(
                            name = organisationName.value,
                            postcode = organisationPostcode.value,
                            type = organisationType.value,
                            reason = organisationReason.value
                        )
                    )
                },
                imeAction = ImeAction.Done,
                errors = state.reasonErrors
            )
        }
        // Submit sends the current local values directly instead of relying on earlier
        // OnFormUpdated events. If no field was edited, the model receives four empty strings.
        PrimaryFormButton(
            title = stringResource(R.string.submit),
            modifier = Modifier.padding(start = 30.dp, end = 30.dp, top = 0.dp, bottom = 20.dp),
            onClicked = {
                model.onEvent(
                    RequestNewOrganisationEvent.OnSubmitForm(
                        name = organisationName.value,
                        postcode = organisationPostcode.value,
                        type = organisationType.value,
                        reason = organisationReason.value
                    )
                )
            }
        )
    }

    // The loading screen shows while state.isLoading is true, and the form above stays composed
    // the whole time.
    if (state.isLoading) LoadingScreen()

    // The alert is drawn only while errorAlert is non-null. Confirming it sends OnDismissAlert and
    // leaves any change to the alert to the model.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onConfirm = { model.onEvent(RequestNewOrganisationEvent.OnDismissAlert) }
        )
    }

}
