/*
 * Draws a phone-style quick-dial screen: a header with a back action, a hospital switcher, the
 * typed number, then either a suggestion list or the exact-match name and an added prefix, and
 * finally a five-row keypad. The typed number is kept here and sent to the view model after each
 * change as OnNumberEntered. The view model's state then drives suggestions, the match, the
 * prefix, the keypad labels, the hospital name and the error alert. One-shot events from
 * viewModel.uiEvent are collected once and turned into navigation or a started dial activity. Back
 * and call taps go through the view model as events and reach navigation or dialling only through
 * that collector.
 */
package com.alvoria.quick_dial_presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.switcher.HospitalSwitcher
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.number_domain.util.ExternalCallUtil

/**
 * The paddingValues top inset is applied to the header and the bottom inset to the keypad, so the
 * screen can sit inside a scaffold without overlapping its bars.
 */
@Composable
fun QuickDialScreen(
    viewModel: QuickDialViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    onSwitchDirectory: () -> Unit,
) {

    val colors = LocalAlvoriaColors.current
    val state = viewModel.state
    // The context is used both to start the dial activity and to resolve the error alert's title
    // and message strings.
    val context = LocalContext.current
    // The typed number lives only in this composable and is sent to the view model after every
    // change. Because it uses rememberSaveable, it survives when the activity is recreated.
    var numberToDial by rememberSaveable { mutableStateOf("") }

    // The constant key makes the collection start once, when the screen enters composition, and
    // not restart on recomposition. It is cancelled when the screen leaves.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> {
                    onNavigate(event)
                }

                is UIEvent.Call -> {
                    // The dialled number comes from the event, not from numberToDial, so what is
                    // dialled is whatever the view model emits.
                    context.startActivity(ExternalCallUtil.intent(event.number))
                }

                is UIEvent.NavigateUp -> {
                    // Event types other than these three fall into the empty else branch and are
                    // ignored here.
                    onNavigateUp()
                }
                else -> {}
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Back is reported to the view model as an event. onNavigateUp runs only if a
        // UIEvent.NavigateUp later arrives through the collector above.
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(R.string.quick_dial),
            rightAction = PageHeaderAction.Back(onClick = {
                viewModel.onEvent(QuickDialEvent.OnBackPressed)
            }),
        )
        Spacer(
            modifier = Modifier.height(20.dp)
        )
        // Unlike the back action, the switcher calls onSwitchDirectory directly without going
        // through the view model.
        HospitalSwitcher(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            hospitalName = state.hospitalName,
            onClick = { onSwitchDirectory() },
        )

        // The fixed 170dp height holds the 70dp number line and 100dp below it for suggestions or
        // match details. The keypad therefore does not move as that content changes.
        Column(
            modifier = Modifier.height(170.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier
                    .height(70.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(align = Alignment.CenterVertically),
                text = numberToDial,
                fontSize = 50.sp,
                fontWeight = FontWeight.SemiBold,
                color = colors.primaryTextColor,
                textAlign = TextAlign.Center,
            )
            // show suggestions or exact matching name with resolved prefix
            if (state.suggestions.isNotEmpty()) {
                // The list fills the remaining 100dp and scrolls inside it when there are more
                // rows than fit.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // Rows are keyed by suggestion id so they keep their identity when the list
                    // changes. The lazy list requires these keys to be unique.
                    items(state.suggestions.size, key = { state.suggestions[it].id }) {
                        val number = state.suggestions[it]
                        // Tapping a suggestion replaces the whole typed number with its extension
                        // rather than appending to it, then sends the new value to the view model.
                        SuggestionRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(45.dp),
                            name = number.name,
                            value = number.extension,
                            onClick = {
                                numberToDial = number.extension
                                viewModel.onEvent(QuickDialEvent.OnNumberEntered(numberToDial))
                            },
                        )

                        // add divider between items, except for the last one
                        if (it < state.suggestions.size - 1) {
                            // With three suggestions, dividers follow indices 0 and 1 only, so
                            // nothing is drawn under the last row.
                            HorizontalDivider(
                                modifier = Modifier
                                    .height(0.5.dp)
                                    .padding(start = 16.dp),
                                color = Color.LightGray,
                            )
                        }
                    }
                }
            } else {
                // This branch shows when there are no suggestions, including when nothing has been
                // typed.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // This line is always laid out, with an empty string when there is no exact
                    // match, so the prefix line below keeps its position.
                    Text(
                        modifier = Modifier
                            .height(50.dp)
                            .wrapContentHeight(align = Alignment.CenterVertically),
                        text = state.exactMatch?.name ?: "",
                        color = colors.highlight,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.SemiBold,
                    )

                    if (state.prefix.isNotEmpty()) {
                        // A grey label, a space, then the prefix in darker semibold text are built
                        // as one annotated string.
                        Text(
                            modifier = Modifier.height(50.dp),
                            text = buildAnnotatedString {
                                withStyle(
                                    SpanStyle(
                                        color = Color(0xFF8E8E8E),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Normal,
                                    )
                                ) {
                                    append(stringResource(R.string.prefix_added))
                                }
                                append(" ")
                                withStyle(
                                    SpanStyle(
                                        color = Color(0xFF333333),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.SemiBold,
                                    )
                                ) {
                                    append(state.prefix)
                                }
                            },
                        )
                    }
                }
            }
        }
        Spacer(
            modifier = Modifier.height(20.dp)
        )
        // The keypad takes all the height left after the fixed areas, via weight 1f, and is lifted
        // by the scaffold's bottom inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(bottom = paddingValues.calculateBottomPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each of the five rows gets an equal 0.2 share of the keypad height after the four
            // 10dp gaps between them.
            for (i in 0 until 5) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.2f)
                        .padding(start = 15.dp, end = 15.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    for (j in 0 until 3) {
                        // Index runs 0 to 14 row by row. Indices 0 to 11 come from state.grid, 12
                        // is blank, 13 is call and 14 is backspace; for example, i = 4 and j = 1
                        // gives 13.
                        val index = i * 3 + j
                        when (index) {
                            12 -> {
                                // The empty box takes a full third of the row, which keeps the
                                // call button in the middle column.
                                Box(
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .weight(1f)
                                )
                            }

                            13 -> {
                                // The current typed number is sent as OnCall, even when it is
                                // empty. Dialling happens only if a UIEvent.Call comes back.
                                PhoneButton(
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .weight(1f),
                                    onClick = {
                                        viewModel.onEvent(QuickDialEvent.OnCall(numberToDial))
                                    }
                                )
                            }

                            14 -> {
                                // Backspace drops the last character, for example "123" becomes
                                // "12". On an empty number it does nothing and sends no event.
                                DiallerBackButton(
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .weight(1f),
                                    onClick = {
                                        if (numberToDial.isNotEmpty()) {
                                            numberToDial = numberToDial.substring(
                                                startIndex = 0,
                                                endIndex = numberToDial.length - 1,
                                            )
                                            viewModel.onEvent(
                                                QuickDialEvent.OnNumberEntered(
                                                    numberToDial
                                                )
                                            )
                                        }
                                    }
                                )
                            }

                            else -> {

                                // state.grid must hold at least 12 entries for indices 0 to 11.
                                // The first value is appended to the number and the second is
                                // shown as the button's sub-label.
                                val pair = state.grid[index]
                                DiallerButton(
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .weight(1f),
                                    value = pair.first,
                                    subValue = pair.second,
                                    onClick = {
                                        numberToDial += pair.first
                                        viewModel.onEvent(QuickDialEvent.OnNumberEntered(numberToDial))
                                    }
                                )
                            }
                        }

                    }
                }
                // The spacer is placed only between rows, so the last row has no gap below it.
                if (i < 4) {
                    Spacer(
                        modifier = Modifier.height(10.dp)
                    )
                }
            }
        }
    }

    // show error dialog
    if (state.errorAlert != null) {
        // The alert stays on screen for as long as state.errorAlert is non-null. Dismissing it
        // only sends an event, so it closes when the view model clears that field.
        ErrorAlert(
            title = state.errorAlert.title.asString(context),
            message = state.errorAlert.message.asString(context),
            onDismiss = { viewModel.onEvent(QuickDialEvent.OnDismissErrorAlert) },
        )
    }
}
