/*
 * Shows a white, full-width column with a heading and one toggle row for each item in the view
 * model's state. Flipping a toggle passes the new value and that row's type to model.showType. The
 * view model then replaces its state, and the list redraws.
 */
package com.alvoria.home_presentation.recent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.alvoria.core_ui.components.form.DataFormToggle
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.home_presentation.R

@Composable
fun RecentItemOptionsScreen(
    model: RecentItemOptionsViewModel = hiltViewModel(),
) {
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current

    // Reading the view model's snapshot-backed state here makes this composable recompose whenever
    // the view model assigns a new state object.
    val state = model.state

    // navigationBarsPadding keeps the rows clear of the system navigation bar, and the shared
    // dimension adds space below the last toggle.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.White)
                .navigationBarsPadding()
                .padding(bottom = LocalDimens.current.buttonMinimumBottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.shortcuts),
            modifier =
                Modifier
                    .padding(
                        start = 20.dp,
                        top = 30.dp,
                        end = 20.dp,
                    ),
            color = colors.primaryTextColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(modifier = Modifier.height(20.dp))

        // Rows appear in the order the view model builds them: NUMBER, EMAILS, GP. Until the
        // initial hidden-types load finishes, items is empty, so only the heading shows.
        state.items.forEach { item ->
            DataFormToggle(
                title = item.title.asString(context),
                isOn = item.show,
                titleColor = colors.primaryTextColor,
                onValueChanged = {
                    model.showType(it, item.type)
                },
            )
        }
    }
}
