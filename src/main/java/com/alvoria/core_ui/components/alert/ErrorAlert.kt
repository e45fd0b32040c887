package com.alvoria.core_ui.components.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.R

/**
 * An error dialog with one OK button; the button and a dismiss request both call onDismiss.
 */
@Composable
fun ErrorAlert(
    title: String,
    message: String,
    onDismiss: () -> Unit,
) {
    PromptDialog(
        title = title,
        message = message,
        actions = listOf(
            PromptDialogAction(
                title = UIText.DynamicString(stringResource(R.string.ok)),
                theme = PromptDialogActionTheme.BLUE,
                onClick = onDismiss,
            ),
        ),
        onDismiss = onDismiss,
    )
}
