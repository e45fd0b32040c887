/*
 * Shows a list of grades from the view model's state and highlights the one the user picked. The
 * pick is kept in local Compose state, and the view model only receives a bare selection event.
 * When the view model emits a Success UI event, the locally held grade is passed to
 * onGradeSelected. A loading overlay and an error alert are layered on from the same state.
 */
package com.alvoria.onboarding_presentation.sign_up.grade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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

import com.alvoria.config_domain.model.UserGrade
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.list.SelectionRow
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.onboarding_presentation.R

/**
 * The grade argument only seeds which row starts highlighted.
 */
@Composable
fun GradeSelectScreen(
    model: GradeSelectViewModel = hiltViewModel(),
    onGradeSelected: (UserGrade) -> Unit,
    grade: UserGrade? = null,
) {
    val colors = LocalAlvoriaColors.current
    val state = model.state
    val context = LocalContext.current
    // remember reads grade only on first composition, so later changes to the argument do not
    // reset the highlight. This is the only place the chosen grade is stored, because
    // OnGradeSelected carries no grade.
    var hasGradeSelected by remember { mutableStateOf(grade) }

    // The constant key launches the collector once per entry into composition, and recomposition
    // does not restart it.
    LaunchedEffect(true) {
        model.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Success -> {
                    // The grade is read when Success arrives, so it is the latest tapped row. If
                    // nothing is selected, Success is ignored.
                    hasGradeSelected?.let { onGradeSelected(it) }
                }

                else -> Unit
            }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.pageBackground)
            .navigationBarsPadding()
            .padding(bottom = LocalDimens.current.buttonMinimumBottomPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.grade),
            modifier = Modifier.padding(top = 60.dp, start = 20.dp, end = 20.dp),
            color = colors.primaryTextColor,
            fontWeight = FontWeight.SemiBold,
            fontSize = 18.sp
        )
        Spacer(modifier = Modifier.height(10.dp))

        // With an empty list, only the title and spacer are shown.
        if (state.grades.isNotEmpty()) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Rows are keyed by grade.key so each row keeps its identity if the list changes.
                // Compose's lazy lists reject duplicate keys.
                items(state.grades.size, key = { state.grades[it].key }) { index ->
                    val grade = state.grades[index]
                    SelectionRow(
                        title = grade.grade,
                        isSelected = grade.key == hasGradeSelected?.key,
                        onClick = {
                            hasGradeSelected = grade
                            model.onEvent(GradeSelectEvent.OnGradeSelected)
                        }
                    )
                    // Dividers are inset by 20dp except the last one, which spans the full width.
                    // With 3 grades, index 2 gets 0dp.
                    Divider(
                        modifier = Modifier
                            .padding(start = if (index == state.grades.size - 1) 0.dp else 20.dp)
                            .fillMaxWidth()
                            .height(0.5.dp),
                        color = colors.dividerColor
                    )
                }
            }
        }
    }

    // The loading overlay is emitted after the column, so it is drawn after the list.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert stays visible while state.errorAlert is non-null. Dismissing it only sends
    // OnDismissAlert to the view model.
    state.errorAlert?.let { errorAlert ->
        ErrorAlert(
            title = errorAlert.title.asString(context),
            message = errorAlert.message.asString(context),
            onDismiss = {
                model.onEvent(GradeSelectEvent.OnDismissAlert)
            }
        )
    }
}
