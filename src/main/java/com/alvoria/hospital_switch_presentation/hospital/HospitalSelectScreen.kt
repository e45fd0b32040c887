/*
 * Shows a hospital picker: a header with an add action, a search field, an optional map of
 * hospital markers and a scrolling hospital list, with loading, error and prompt overlays. Data
 * flows one way. The view model supplies a state object plus flows for the search text and the
 * hospital list. Every tap, search change, location result and dismissal goes back through
 * viewModel.onEvent or onSearchTextChange. Two collectors that live for the whole screen pass
 * one-shot UI and navigation events to the caller's callbacks, and location is asked for only
 * while the state reports GPS as enabled.
 */
package com.alvoria.hospital_switch_presentation.hospital

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.SearchField
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.core_ui.util.RequestLocationPermission
import com.alvoria.hospital_switch_presentation.HospitalRow
import com.alvoria.hospital_switch_presentation.R
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.coroutines.launch

/**
 * The top inset of paddingValues goes to the header and the bottom inset to the content column.
 * The snackbar host is only used to show messages sent as UI events.
 */
@Composable
fun HospitalSelectScreen(
    viewModel: HospitalSelectViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    onHospitalChanged: () -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    val context = LocalContext.current
    val uiState = viewModel.state
    val colors = LocalAlvoriaColors.current
    val searchText by viewModel.searchText.collectAsState()
    val hospitals by viewModel.hospitals.collectAsState()

    val cameraPositionState = rememberCameraPositionState()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val keyboardVisible = isKeyboardVisible()

    // The key never changes, so the collector starts once when the screen enters composition and
    // is cancelled when it leaves. showSnackbar suspends until the snackbar is dismissed, so later
    // events in this flow wait until then.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)
                is UIEvent.NavigateUp -> onNavigateUp.invoke()
                is UIEvent.ShowSnackbar -> snackbarHostState.showSnackbar(message = event.message.asString(context))
                else -> {}
            }
        }
    }

    // This runs in its own coroutine, so a hospital-change event is not held up while the other
    // collector is suspended on a snackbar.
    LaunchedEffect(true) {
        viewModel.navEvent.collect { event ->
            when (event) {
                is HospitalSelectNavEvent.OnHospitalChanged -> {
                    onHospitalChanged.invoke()
                }
            }
        }
    }

    // A granted permission starts a location request with a success callback and an error
    // callback. A denial, a revocation or a failed location request all end up as the same
    // OnLocationDenied event.
    if (uiState.isGpsEnabled) {
        RequestLocationPermission(
            onPermissionGranted = {
                viewModel.locationProvider.getCurrentLocation(
                    {
                        // on success getting location
                        cameraPositionState.position = CameraPosition.fromLatLngZoom(
                            LatLng(it.latitude, it.longitude), 10f
                        )
                        // The camera is moved to the fix at zoom level 10 before the view model is
                        // told about the location.
                        viewModel.onEvent(
                            HospitalSelectEvent.OnLocationProvided(
                                location = it
                            )
                        )
                    },
                    {
                        // on location getting error
                        viewModel.onEvent(HospitalSelectEvent.OnLocationDenied)
                    }
                )
            },
            onPermissionDenied = { viewModel.onEvent(HospitalSelectEvent.OnLocationDenied) },
            onPermissionsRevoked = { viewModel.onEvent(HospitalSelectEvent.OnLocationDenied) }
        )
    }
    // imePadding already lifts the content above the keyboard, so the scaffold's bottom inset is
    // dropped while the keyboard shows. For example, a 56dp bottom inset becomes 0.dp when the
    // keyboard is visible.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.secondaryPageBackground)
            .imePadding()
            .padding(bottom = if (keyboardVisible) 0.dp else paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PageHeader(
            Modifier,
            paddingValues.calculateTopPadding(),
            title = stringResource(id = R.string.hospitals),
            action = PageHeaderAction.Add { viewModel.onEvent(HospitalSelectEvent.OnAddNewHospital) },
        )
        // Typing and clearing both scroll the list back to its first item, so the newly filtered
        // results start at the top.
        SearchField(
            query = searchText,
            placeholder = stringResource(id = R.string.search),
            onQueryChange = {
                viewModel.onSearchTextChange(it)
                scope.launch {
                    listState.scrollToItem(0)
                }
            },
            onClear = {
                viewModel.onSearchTextChange("")
                scope.launch {
                    listState.scrollToItem(0)
                }
            }
        )

        if (uiState.showLocation && uiState.isGpsEnabled) {
            GoogleMap(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 200.dp),
                cameraPositionState = cameraPositionState,
            ) {
                // return@forEachIndexed only skips the current item. Hospitals without coordinates
                // get no marker but still use up one of the indices 0 to 50, so fewer than 51
                // markers can appear.
                hospitals.forEachIndexed { index, it ->
                    // markers are only shown for the first 51 hospitals
                    if (index > 50) {
                        return@forEachIndexed
                    }
                    // Returning true from onClick consumes the marker click, so the map's default
                    // click handling does not run and only the selection event is sent.
                    it.latLng?.let { coordinates ->
                        MarkerComposable(
                            state = MarkerState(coordinates),
                            onClick = {
                                viewModel.onEvent(HospitalSelectEvent.OnHospitalSelected(hospitals[index].id))
                                true
                            },
                        ) {
                            Icon(imageVector = Icons.Filled.LocationOn, contentDescription = null)
                        }
                    }
                }
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            // Rows are keyed by hospital id, so each row keeps its identity when the search filter
            // changes. The ids must be unique, because LazyColumn rejects duplicate keys.
            items(hospitals.size, key = { hospitals[it].id }) {
                val item = hospitals[it]
                HospitalRow(
                    title = item.name,
                    subtitle = item.subtitle.asString(context),
                    distance = item.distance,
                    isLocked = item.isLocked,
                    onClick = { viewModel.onEvent(HospitalSelectEvent.OnHospitalSelected(item.id)) },
                )
                // The last row's divider runs full width, and every other divider is indented by
                // 20dp. With three hospitals, only index 2 gets a start padding of 0.dp.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .padding(start = if (it == hospitals.size - 1) 0.dp else 20.dp),
                    color = colors.dividerColor
                )
            }
        }
    }

    // The spinner also shows while permissions are still being checked, but only when GPS is
    // enabled and the map is visible.
    if (uiState.isLoading || (uiState.isGpsEnabled && uiState.showLocation && uiState.isCheckingLocationPermissions)) {
        LoadingScreen()
    }

    // Dismissing the alert sends an event back to the view model, which decides whether errorAlert
    // is cleared.
    uiState.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
        ) {
            viewModel.onEvent(HospitalSelectEvent.OnDismissErrorAlert)
        }
    }

    // The prompt's buttons come straight from the state's actions list.
    uiState.confirmationPromptData?.let {
        Prompt(
            title = it.title.asString(context),
            message = it.message.asString(context),
            actions = it.actions
        ) {
            viewModel.onEvent(HospitalSelectEvent.OnDismissErrorAlert)
        }
    }
}
