/*
 * Renders a patient search form with an NHS number field, a date-of-birth picker and a search
 * button. Field values, validation errors, the loading flag and any error alert all come from the
 * view model's state. Each user input goes back through onEvent as a PatientSearchEvent. Search
 * outcomes arrive as one-off events on the uiEvent flow, which the screen turns into the caller's
 * navigation callbacks. Only the date dialog's visibility is kept here as local UI state rather
 * than in the view model.
 */
package com.alvoria.patient_search_presentation.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.PageHeader
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.form.FormEntryFormattedTextField
import com.alvoria.core_ui.components.form.FormEntryListSelection
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.patient_domain.model.Patient
import com.alvoria.patient_search_presentation.R
import java.util.Calendar

@Composable
fun PatientSearchScreen(
    viewModel: PatientSearchViewModel,
    onNavigateUp: () -> Unit,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onPatientDetails: (Patient) -> Unit,
    onMessageGp: (Patient) -> Unit,
    onMessageGpUnavailable: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current
    val state = viewModel.state

    val datePickerState = rememberDatePickerState()
    // Held with remember, so it survives recomposition but not a configuration change. Only a tap
    // on the date field sets it true, and both dismissing and confirming set it false.
    var showDatePicker by remember { mutableStateOf(false) }

    // Keyed on a constant, so collection starts once when the screen enters composition and is
    // cancelled when it leaves, instead of restarting whenever its key would change.
    LaunchedEffect(true) {
        // Each of the three event types maps to one callback. Two of them pass along the patient
        // carried by the event; the unavailable case passes nothing.
        viewModel.uiEvent.collect { uiEvent ->
            when (uiEvent) {
                is PatientSearchUiEvent.OnDisplayPatientDetails ->
                    onPatientDetails(uiEvent.patient)
                is PatientSearchUiEvent.OnMessageGp ->
                    onMessageGp(uiEvent.patient)
                is PatientSearchUiEvent.OnMessageGpUnavailable ->
                    onMessageGpUnavailable()
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageHeader(
            title = stringResource(id = R.string.patient_search_header),
            back = true,
            onBackClicked = { onNavigateUp() },
        )

        // weight(1f) gives this inner column all height left over after the header and the button.
        // The form is centred in that space and the search button stays at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 30.dp, end = 30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.patient_search_title),
                color = colors.primaryTextColor,
                fontSize = 26.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 32.sp,
            )

            Spacer(modifier = Modifier.height(40.dp))

            Text(
                text = stringResource(id = R.string.nhs_number),
                color = colors.primaryTextColor,
                fontSize = 14.sp,
            )

            FormEntryFormattedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.nhsNumber,
                placeholder = stringResource(id = R.string.nhs_number_placeholder),
                onValueChanged = { viewModel.onEvent(PatientSearchEvent.OnNhsNumberChanged(it)) },
                keyboardType = KeyboardType.Number,
                errors = state.nhsNumberErrors,
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(id = R.string.date_of_birth),
                color = colors.primaryTextColor,
                fontSize = 14.sp,
            )

            // Tapping only opens the dialog. The value shown is the already formatted
            // dateOfBirthDisplay from state, and it changes only after the view model handles
            // OnDateOfBirthSelected.
            FormEntryListSelection(
                modifier = Modifier.fillMaxWidth(),
                value = state.dateOfBirthDisplay,
                placeholder = stringResource(id = R.string.date_of_birth_placeholder),
                onClick = { showDatePicker = true },
                errors = state.dateOfBirthErrors,
            )
        }

        PrimaryFormButton(
            text = stringResource(id = R.string.search),
            modifier = Modifier.padding(start = 30.dp, end = 30.dp, bottom = 30.dp),
            onClick = { viewModel.onEvent(PatientSearchEvent.OnSearchClicked) },
        )
    }

    // LoadingScreen is composed only while state.isLoading is true and disappears as soon as the
    // view model clears the flag.
    if (state.isLoading) {
        LoadingScreen()
    }

    // Title and message are resolved to text with the current context. Dismissing sends
    // OnDismissErrorAlert, and the alert stays until the view model sets errorAlert back to null.
    state.errorAlert?.let { errorAlert ->
        ErrorAlert(
            title = errorAlert.title.asString(context),
            message = errorAlert.message.asString(context),
            onDismiss = { viewModel.onEvent(PatientSearchEvent.OnDismissErrorAlert) }
        )
    }

    if (showDatePicker) {
        DatePickerDialog(
            onDismissRequest = { showDatePicker = false },
            confirmButton = {
                TextButton(onClick = {
                    datePickerState.selectedDateMillis?.let {
                        // selectedDateMillis is null when nothing has been picked. In that case
                        // confirming just closes the dialog without sending an event. Otherwise
                        // the epoch millis are turned into a java.util.Date through a Calendar
                        // before being passed on.
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = it
                        viewModel.onEvent(PatientSearchEvent.OnDateOfBirthSelected(calendar.time))
                    }
                    showDatePicker = false
                }) {
                    // The confirm button reuses the date of birth label as its text.
                    Text(stringResource(R.string.date_of_birth))
                }
            }
        ) {
            // datePickerState is remembered outside the dialog, so reopening the dialog shows the
            // previously picked date.
            DatePicker(state = datePickerState)
        }
    }
}
