/*
 * Builds a modal alert dialog with a centred title, an optional message and one button per
 * PromptAction, using theme colours and sizes read from composition locals. It lays fewer than
 * three actions out in an equal-width row, and otherwise, or when forceVertical is set, stacks
 * them as full-width buttons. Requests to dismiss the dialog go to onDismiss, while tapping a
 * button runs only that action's callback, so any action that should close the dialog must hide it
 * itself.
 */
package com.alvoria.core_ui.components.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_domain.domain.model.error.PromptAction
import com.alvoria.core_ui.components.AutoResizeText
import com.alvoria.core_ui.components.FontSizeRange
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * Callers keep the dialog open by keeping it in the composition; removing it is the only way it
 * disappears.
 */
@Composable
fun Prompt(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    actions: List<PromptAction>,
    forceVertical: Boolean = false,
    onDismiss: () -> Unit
) {
    val alvoriaColors = LocalAlvoriaColors.current
    val dimens = LocalDimens.current
    // Each action title is resolved through asString, which needs this context.
    val context = LocalContext.current

    // Dismiss requests call onDismiss only, and the dialog stays shown until the caller stops
    // composing it.
    BasicAlertDialog(onDismissRequest = onDismiss) {
        // The surface stretches to the dialog's width and takes the caller's modifier, with a
        // fixed white background.
        Surface(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = Color.White,
            tonalElevation = AlertDialogDefaults.TonalElevation
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    color = alvoriaColors.primaryTextColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )

                // A message holding only whitespace counts as blank, so both it and the spacer
                // above it are skipped, leaving just the title before the buttons.
                if (message.isNotBlank()) {
                    Spacer(Modifier.height(10.dp))

                    Text(
                        text = message,
                        color = alvoriaColors.subtitle,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                }

                // This gap is always added, even when actions is empty and no buttons follow.
                Spacer(Modifier.height(20.dp))

                // Fewer than three actions sit side by side unless a vertical layout is forced
                if (actions.size < 3 && !forceVertical) {
                    // With two actions, weight(1.0f) gives each half of the row width left after
                    // the single 15dp gap; with one action, it takes the full width.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(15.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Modifier order matters here: clip comes before background and clickable,
                        // so the fill and the touch ripple follow the rounded corners. Padding
                        // comes after clickable, so the padded area still responds to taps, and
                        // wrapContentHeight centres the single text line within the fixed button
                        // height.
                        actions.forEach { action ->
                            AutoResizeText(
                                text = action.title.asString(context),
                                fontSizeRange = FontSizeRange(
                                    min = 10.sp,
                                    max = dimens.alertButtonFontSize
                                ),
                                modifier = Modifier
                                    .weight(1.0f)
                                    .height(dimens.alertButtonHeight)
                                    .clip(RoundedCornerShape(4.dp))
                                    .background(alvoriaColors.alertButtonDefaultBackgroundColor)
                                    .clickable { action.action.invoke() }
                                    .padding(start = 10.dp, end = 10.dp)
                                    .wrapContentHeight(align = Alignment.CenterVertically),
                                color = alvoriaColors.primaryTextColor,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center,
                                maxLines = 1
                            )
                        }
                    }
                } else {
                    // With three actions, or with forceVertical set for any count, the buttons
                    // stack in list order.
                    actions.forEachIndexed { index, action ->
                        if (index > 0) {
                            // The spacer goes only between buttons, so n buttons get n minus one
                            // 10dp gaps and there is none above the first.
                            Spacer(modifier = Modifier.height(10.dp))
                        }

                        // The button's fixed padding sets its height, unlike the row layout, which
                        // uses dimens.alertButtonHeight.
                        Button(
                            onClick = { action.action.invoke() },
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(4.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = alvoriaColors.alertButtonDefaultBackgroundColor,
                                contentColor = alvoriaColors.alertButtonTextColor,
                            ),
                            contentPadding = PaddingValues(
                                start = 10.dp,
                                top = 15.dp,
                                end = 10.dp,
                                bottom = 15.dp
                            )
                        ) {
                            // The colour is also set here, so it overrides the button's
                            // contentColor, and the size comes from dimens.alertButtonFontSize.
                            Text(
                                text = action.title.asString(context),
                                modifier = Modifier,
                                color = alvoriaColors.alertButtonTextColor,
                                fontSize = dimens.alertButtonFontSize,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
    }
}
