/*
 * Shows the roles loaded by RoleSelectViewModel as a selectable list and passes the picked role to
 * the caller once the view model reports success. A tap stores the role locally and sends
 * OnRoleSelected to the model. When the model's uiEvent flow emits Success, onRoleSelected is
 * called with the stored role. Loading and error overlays come from the model's state, and
 * dismissing the error sends OnDismissAlert back to the model.
 */
package com.alvoria.onboarding_presentation.sign_up.role

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.config_domain.model.UserRole
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.list.SelectionRow
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.onboarding_presentation.R

@Composable
internal fun RoleSelectScreen(
    model: RoleSelectViewModel = hiltViewModel(),
    onRoleSelected: (UserRole) -> Unit,
    role: UserRole? = null
) {
    // The selection is kept in composable state, seeded from role. The event sent to the model
    // does not carry the role, so this value is what the success handler reads.
    var selectedRole: UserRole? by remember { mutableStateOf(role) }

    val alvoriaColor = LocalAlvoriaColors.current
    val uiState = model.state

    val context = LocalContext.current
    // Keyed on a constant, the collector starts once when the screen enters composition and is not
    // restarted on recomposition. A Success that arrives while selectedRole is null calls nothing.
    LaunchedEffect(key1 = true) {
        model.uiEvent.collect {
            if (it is UIEvent.Success) {
                selectedRole?.let { role -> onRoleSelected(role) }
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = alvoriaColor.pageBackground)
            .navigationBarsPadding()
            .padding(bottom = LocalDimens.current.buttonMinimumBottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(start = 20.dp, top = 60.dp, end = 20.dp),
            text = stringResource(id = R.string.profession),
            color = alvoriaColor.primaryTextColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(10.dp))

        // With an empty roles list only the title is drawn.
        if (uiState.roles.isNotEmpty()) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {

                // Each item is keyed by its role's key, so keys must be unique because LazyColumn
                // rejects duplicate keys.
                items(
                    count = uiState.roles.size,
                    key = { index ->
                        uiState.roles[index].key
                    }) { index ->

                    val role = uiState.roles[index]

                    SelectionRow(
                        title = role.role,
                        isSelected = selectedRole?.key == role.key
                    ) {
                        selectedRole = role
                        // selectedRole is assigned before the event is sent, so it is already set
                        // when the resulting Success is collected.
                        model.onEvent(RoleSelectEvent.OnRoleSelected)
                    }
                    Divider(
                        modifier = Modifier
                            .padding(start = if (index == uiState.roles.size - 1) 0.dp else 20.dp)
                            .fillMaxWidth()
                            .height(0.5.dp),
                        color = alvoriaColor.dividerColor
                    )
                }
            }
        }
    }

    // Drawn after the Column, so it covers the list while loading.
    if (uiState.isLoading) {
        LoadingScreen()
    }
    // The alert's title and message are resolved to strings with the local context.
    if (uiState.errorAlert != null) {
        ErrorAlert(
            uiState.errorAlert.title.asString(context),
            uiState.errorAlert.message.asString(context)
        ) {
            // Dismissing only notifies the model; the alert disappears once the model clears
            // errorAlert in its state.
            model.onEvent(RoleSelectEvent.OnDismissAlert)
        }
    }
}
