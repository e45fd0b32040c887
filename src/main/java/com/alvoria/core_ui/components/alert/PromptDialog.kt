/*
 * Shows a modal dialog with a centered title, an optional message, a vertical stack of action
 * buttons and an optional tappable link text at the bottom. Each action's theme picks which shared
 * form button draws it, and its title is turned into a string with the current Android context. A
 * back press or outside tap goes to onDismiss through BasicAlertDialog, while a button tap calls
 * only that action's own onClick and never onDismiss.
 */
package com.alvoria.core_ui.components.alert

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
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
import com.alvoria.core_ui.components.form.DestructiveFormButton
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.form.SecondaryFormButton
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * A blank message or externalLink hides its text and its spacer; an empty actions list leaves only
 * the title, the optional message and the 46 dp gap.
 */
@Composable
fun PromptDialog(
    title: String,
    message: String,
    externalLink: String = "",
    actions: List<PromptDialogAction>,
    onExternalLinkClicked: () -> Unit = {},
    onDismiss: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current
    // Read here because each action title is resolved through asString(context) rather than passed
    // in as a plain string.
    val context = LocalContext.current
    BasicAlertDialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = Color.White,
            tonalElevation = AlertDialogDefaults.TonalElevation,
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp, top = 40.dp, bottom = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = title,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.brandGrey130,
                    textAlign = TextAlign.Center,
                )
                // isNotBlank treats whitespace-only text as absent, so a message of "  " adds
                // neither the 24 dp spacer nor the text.
                if (message.isNotBlank()) {
                    Spacer(Modifier.height(24.dp))
                    Text(
                        text = message,
                        fontSize = 15.sp,
                        color = colors.brandGrey100,
                        lineHeight = 22.sp,
                    )
                }
                Spacer(Modifier.height(46.dp))
                // Spacers go only between buttons: with three actions, indexes 1 and 2 each get 24
                // dp above them, which gives two gaps and none after the last button.
                actions.forEachIndexed { index, action ->
                    if (index > 0) {
                        Spacer(Modifier.height(24.dp))
                    }
                    when (action.theme) {
                        PromptDialogActionTheme.RED -> {
                            DestructiveFormButton(
                                text = action.title.asString(context),
                                onClick = action.onClick,
                            )
                        }

                        PromptDialogActionTheme.BLUE -> {
                            PrimaryFormButton(
                                text = action.title.asString(context),
                                onClick = action.onClick,
                            )
                        }

                        PromptDialogActionTheme.WHITE -> {
                            SecondaryFormButton(
                                text = action.title.asString(context),
                                onClick = action.onClick,
                            )
                        }
                    }
                }
                // The link text is shown exactly as passed; clicking it only calls
                // onExternalLinkClicked, which does nothing by default, so opening anything is up
                // to the caller.
                if (externalLink.isNotBlank()) {
                    Spacer(Modifier.height(24.dp))
                    // Modifiers apply in order: clip before clickable keeps the ripple within the
                    // 4 dp rounded corners, and padding after clickable puts the 5 dp side padding
                    // inside the clickable area.
                    Text(
                        text = externalLink,
                        fontSize = 14.sp,
                        color = colors.brandGreen100,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .clickable { onExternalLinkClicked() }
                            .padding(start = 5.dp, end = 5.dp),
                    )
                }
            }
        }
    }
}
