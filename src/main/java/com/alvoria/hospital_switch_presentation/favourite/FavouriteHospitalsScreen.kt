/*
 * Shows a hospital picker, either as a capped-height modal or as a full page, with a search field
 * above one scrolling list: favourites first, then all hospitals under a header. The view model
 * supplies three inputs: the screen state (favourites, title, loading, GPS flag, error alert), the
 * search text, and the hospital list. User actions go back to the view model through onEvent or
 * onSearchTextChange. One-off results come back on the uiEvent flow and are turned into navigation
 * or snackbars. When GPS is enabled, the location permission flow feeds a location or a denial
 * into the view model.
 */
package com.alvoria.hospital_switch_presentation.favourite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.Loading
import com.alvoria.core_ui.components.SearchField
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.components.list.ListHeader
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.core_ui.util.RequestLocationPermission
import com.alvoria.hospital_switch_presentation.HospitalRow
import com.alvoria.hospital_switch_presentation.R
import kotlinx.coroutines.launch

@Composable
fun FavouriteHospitalsScreen(
    viewModel: FavouriteHospitalsViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    isModal: Boolean,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    snackbarHostState: SnackbarHostState
) {
    val context = LocalContext.current
    // The screen state is read directly, while searchText and hospitals are flows collected into
    // Compose State, so changes to any of the three trigger recomposition.
    val screenState = viewModel.state
    val alvoriaColors = LocalAlvoriaColors.current
    val searchText = viewModel.searchText.collectAsState()
    val hospitals = viewModel.hospitals.collectAsState()
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Checked on every composition and used below to decide the bottom padding and the header's
    // top padding.
    val isKeyboardVisible = isKeyboardVisible()

    // The constant key means collection starts once when the screen enters composition and is
    // cancelled when it leaves; recomposition does not restart it.
    LaunchedEffect(true) {
        viewModel
            .uiEvent
            .collect { event ->
                when(event) {
                    is UIEvent.Navigate -> {
                        // Navigate events go to the caller unchanged, while Success and NavigateUp
                        // both close this screen; any other event type is ignored.
                        onNavigate(event)
                    }
                    is UIEvent.Success ->
                        onNavigateUp()
                    is UIEvent.ShowSnackbar ->
                        snackbarHostState
                            .showSnackbar(event.message.asString(context))
                    is UIEvent.NavigateUp ->
                        onNavigateUp()
                    else -> {}
                }
            }
    }

    // The permission request is composed only while GPS is enabled. A location that is fetched
    // sends OnLocationProvided. A denial, a revoked permission or a failed location fetch all send
    // the same OnLocationDenied.
    if (screenState.isGpsEnabled) {
        RequestLocationPermission(
            onPermissionGranted = {
                viewModel.locationProvider.getCurrentLocation(
                    onGetCurrentLocationSuccess = { location -> viewModel.onEvent(FavouriteHospitalsEvent.OnLocationProvided(location)) },
                    onGetCurrentLocationFailed = { viewModel.onEvent(FavouriteHospitalsEvent.OnLocationDenied) }
                )
            },
            onPermissionDenied = {
                viewModel.onEvent(FavouriteHospitalsEvent.OnLocationDenied)
            },
            onPermissionsRevoked = {
                viewModel.onEvent(FavouriteHospitalsEvent.OnLocationDenied)
            }
        )
    }

    // The modal is capped at 85 percent of the screen height; for example, an 800dp tall screen
    // gives a maximum of 680dp.
    val maxHeight = LocalConfiguration.current.screenHeightDp.dp * 0.85F

    Box(
        modifier = if (isModal) {
            Modifier
                .fillMaxWidth()
                .heightIn(max = maxHeight)
                .background(
                    color = alvoriaColors.pageBackground
                )
        } else {
            Modifier
                .fillMaxSize()
                .background(
                    color = alvoriaColors.secondaryPageBackground
                )
        },
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier =
                Modifier
                    .imePadding()
                    .padding(
                        bottom = if (isKeyboardVisible) 0.dp else paddingValues.calculateBottomPadding()
                    )
        ) {
            PageHeader(
                topPadding = if (isModal && !isKeyboardVisible) {
                    LocalDimens.current.modalHeaderTopPadding
                } else {
                    paddingValues.calculateTopPadding()
                },
                title = stringResource(screenState.title),
                style = if (isModal) {
                    PageHeaderStyle.BASIC
                } else {
                    PageHeaderStyle.BRAND
                },
                action = if (isModal) null else PageHeaderAction.Back { viewModel.onEvent(
                    FavouriteHospitalsEvent.OnBackPressed
                ) },
                rightAction = if (isModal) PageHeaderAction.Close { viewModel.onEvent(
                    FavouriteHospitalsEvent.OnBackPressed
                ) } else null
            )

            SearchField(
                query = searchText.value,
                placeholder = stringResource(R.string.search),
                onQueryChange = {
                    viewModel.onSearchTextChange(it)
                    coroutineScope.launch {
                        // Each query change jumps the list to the first item, so the new results
                        // are not shown from the old scroll position.
                        lazyListState.scrollToItem(0)
                    }
                },
                onClear = {
                    viewModel.onSearchTextChange("")
                    coroutineScope.launch {
                        lazyListState.scrollToItem(0)
                    }
                }
            )

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState
            ) {
                // Favourites appear only while the search text is blank, so a search shows only
                // the matching hospitals.
                if (searchText.value.isBlank()) {
                    if (screenState.items.isNotEmpty()) {
                        item(content = ComposableSingletonsFavouriteHospitalsScreenKt.lambda1)
                        // Keys get a "fav" prefix here and an "all" prefix below, so a hospital
                        // listed in both sections still has a unique key within this one
                        // LazyColumn.
                        items(
                            screenState.items.size,
                            key = { index -> "fav${screenState.items[index].id}" }
                        ) { index ->
                            val data = screenState.items[index]
                            HospitalRow(
                                title = data.name,
                                subtitle = data.subtitle.asString(context),
                                isLocked = data.isLocked,
                                onClick = {
                                    viewModel.onEvent(FavouriteHospitalsEvent.OnHospitalSelected(data.id))
                                }
                            )

                            // A divider follows each favourite except the last, unless no
                            // hospitals follow, in which case the last one gets a full-width
                            // divider. For example, with 3 favourites and a non-empty list,
                            // indices 0 and 1 get dividers inset by 20dp and index 2 gets none;
                            // with an empty list, index 2 gets a 0dp-inset divider.
                            if (index < screenState.items.size - 1 || hospitals.value.isEmpty()) {
                                HorizontalDivider(
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .height(0.5.dp)
                                            .padding(
                                                start = if (index == screenState.items.size - 1) 0.dp else 20.dp
                                            ),
                                    color = alvoriaColors.dividerColor
                                )
                            }
                        }
                    }
                }

                // The all-hospitals section is shown whenever the list is non-empty, and its
                // header only when no search text is entered.
                if (hospitals.value.isNotEmpty()) {
                    if (searchText.value.isBlank()) {
                        item {
                            ListHeader(
                                screenState.items.isNotEmpty(),
                                stringResource(R.string.all_hospitals),
                                false
                            )
                        }
                    }

                    items(
                        hospitals.value.size,
                        key = { index ->
                            "all${hospitals.value[index].id}"
                        }
                    ) { index ->
                        val hospital = hospitals.value[index]
                        // Only rows in this section show a distance; favourite rows leave it out.
                        HospitalRow(
                            title = hospital.name,
                            subtitle = hospital.subtitle.asString(context),
                            distance = hospital.distance,
                            isLocked = hospital.isLocked,
                            onClick = {
                                viewModel.onEvent(FavouriteHospitalsEvent.OnHospitalSelected(hospital.id))
                            }
                        )
                        // Every hospital row gets a divider, inset by 20dp except after the last
                        // row, where it spans the full width.
                        HorizontalDivider(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .height(0.5.dp)
                                    .padding(
                                        start = if (index == hospitals.value.size - 1) 0.dp else 20.dp
                                    ),
                            color = alvoriaColors.dividerColor
                        )
                    }
                }
            }
        }
        // Because it is drawn after the Column inside the centred Box, the loading indicator sits
        // over the list rather than replacing it.
        if (screenState.isLoading) {
            Loading()
        }
    }

    // The alert stays composed while the state holds one; dismissing it sends OnDismissErrorAlert,
    // leaving the view model to clear it.
    screenState.errorAlert?.let { alert ->
        ErrorAlert(
            title = alert.title.asString(context),
            message = alert.message.asString(context),
            onDismiss = {
                viewModel.onEvent(FavouriteHospitalsEvent.OnDismissErrorAlert)
            }
        )
    }
}
