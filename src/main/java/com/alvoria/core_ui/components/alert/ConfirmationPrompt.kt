/*
 * Shows a modal dialog that makes the user tick a checkbox before they can confirm an action. A
 * title, an optional message, the checkbox and a row of Cancel and Continue buttons are stacked
 * inside a white rounded surface. One remembered boolean is shared by the checkbox and the
 * Continue button: ticking it dims Continue back to full opacity and attaches its click handler.
 * Cancel and any dismiss request from the dialog itself both go to onDismiss, while onConfirmed is
 * reached only through Continue.
 */
package com.alvoria.core_ui.components.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.R
import com.alvoria.core_ui.components.AutoResizeText
import com.alvoria.core_ui.components.FontSizeRange
import com.alvoria.core_ui.components.form.TextCheckbox
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * The dialog stays on screen for as long as the caller keeps composing it, so onDismiss and
 * onConfirmed must hide it, for example by clearing the caller's own visibility state.
 */
@Composable
fun ConfirmationPrompt(
    title: String,
    message: String,
    confirmationMessage: String,
    onDismiss: () -> Unit,
    onConfirmed: () -> Unit,
) {
    val alvoriaColor = LocalAlvoriaColors.current
    val dimens = LocalDimens.current
    // Starts unticked each time the prompt enters composition. It is not keyed to any parameter,
    // so a new title or message arriving while the dialog is shown keeps the current tick.
    var isConfirmed by remember { mutableStateOf(false) }
    // A back press or a tap outside the dialog calls onDismiss, exactly like the Cancel button.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = Color.White,
            tonalElevation = AlertDialogDefaults.TonalElevation,
        ) {
            Column(
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    text = title,
                    textAlign = TextAlign.Center,
                    color = alvoriaColor.primaryTextColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // A blank or whitespace-only message drops both the spacer and the text, so the
                // title sits directly above the checkbox's 20dp top padding.
                if (message.isNotBlank()) {
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        text = message,
                        textAlign = TextAlign.Center,
                        color = alvoriaColor.subtitle,
                        fontSize = 15.sp,
                        lineHeight = 20.sp,
                    )
                }
                // Each change flips isConfirmed. That one flag drives both the checkbox's ticked
                // look and whether Continue accepts clicks.
                TextCheckbox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 5.dp, top = 20.dp, end = 16.dp, bottom = 20.dp),
                    text = confirmationMessage,
                    checked = isConfirmed,
                    fontWeight = FontWeight.SemiBold,
                    onCheckedChange = { isConfirmed = !isConfirmed },
                )
                // Both buttons use weight(1f), so they split the width left after the 15dp gap
                // equally. For example, 300dp of row content gives each button 142.5dp.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(15.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The font size range runs from 10sp up to dimens.alertButtonFontSize, with
                    // maxLines at 1. The modifier order matters. clip comes before background, so
                    // the fill is rounded. clickable comes before padding, so the whole button
                    // area takes taps. wrapContentHeight centres the text vertically inside the
                    // fixed alertButtonHeight.
                    AutoResizeText(
                        text = stringResource(id = R.string.cancel),
                        fontSizeRange = FontSizeRange(min = 10.sp, max = dimens.alertButtonFontSize),
                        modifier = Modifier
                            .weight(1f)
                            .height(dimens.alertButtonHeight)
                            .clip(RoundedCornerShape(4.dp))
                            .background(alvoriaColor.alertButtonDefaultBackgroundColor)
                            .clickable { onDismiss() }
                            .padding(start = 10.dp, end = 10.dp)
                            .wrapContentHeight(align = Alignment.CenterVertically),
                        color = alvoriaColor.primaryTextColor,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                    )
                    AutoResizeText(
                        text = stringResource(id = R.string.continue_btn),
                        fontSizeRange = FontSizeRange(min = 10.sp, max = dimens.alertButtonFontSize),
                        modifier = Modifier
                            .weight(1f)
                            .height(dimens.alertButtonHeight)
                            .clip(RoundedCornerShape(4.dp))
                            .then(
                                // Continue is only clickable once the checkbox is ticked
                                if (isConfirmed) {
                                    // The inner isConfirmed check reads the state again when the
                                    // click happens, not only when this modifier is built.
                                    Modifier
                                        .alpha(1f)
                                        .background(alvoriaColor.alertButtonDefaultBackgroundColor)
                                        .clickable { if (isConfirmed) onConfirmed() }
                                } else {
                                    // No clickable is attached in this branch, so taps on the
                                    // dimmed button do nothing and produce no ripple. Only alpha
                                    // differs between the branches; the background colour is the
                                    // same.
                                    Modifier
                                        .alpha(0.5f)
                                        .background(alvoriaColor.alertButtonDefaultBackgroundColor)
                                },
                            )
                            .padding(start = 10.dp, end = 10.dp)
                            .wrapContentHeight(align = Alignment.CenterVertically),
                        color = alvoriaColor.primaryTextColor,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
