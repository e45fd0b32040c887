/*
 * Renders a full-width, single-line text field with no title label. It shows a placeholder, an
 * optional error line aligned to the end, and an optional thin divider below. The caller owns the
 * text: each edit is passed to onValueChanged, and the field shows only the value handed back in.
 * For password keyboard types, a trailing show/hide button flips a saved local flag that decides
 * whether input is masked, and capitalization is turned off. Two private helpers support this: a
 * password-type check and a composable conditional.
 */
package com.alvoria.core_ui.components.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextButton
import androidx.compose.material3.Divider
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.core_ui.R
import com.alvoria.core_ui.size.localDimens
import com.alvoria.core_ui.theme.localAlvoriaColors

/**
 * Errors are shown only as the text line under the field; the TextField's own error state is
 * always passed as false, so its styling never changes.
 */
@Composable
fun DataFormNoTitleTextEntry(
    value: String,
    placeholder: String,
    error: String? = null,
    onValueChanged: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    divider: Boolean = true,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Sentences,
) {
    val dimens = localDimens.current
    val alvoriaColors = localAlvoriaColors.current
    // True for both Password and NumberPassword. This single flag controls the toggle button, the
    // masking and the capitalization override.
    val showPasswordStateHolder = keyboardType.isPassword()

    // The flag starts false, so a password field is masked when first shown. rememberSaveable
    // keeps the choice across configuration changes.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(start = 20.dp, top = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextField(
            modifier = Modifier.fillMaxWidth(),
            value = value,
            readOnly = false,
            textStyle =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                ),
            onValueChange = onValueChanged,
            placeholder = {
                Text(
                    text = placeholder,
                    modifier = Modifier.fillMaxWidth(),
                    color = alvoriaColors.dataFormEntryPlaceholder,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                )
            },
            trailingIcon =
                {
                    showPasswordStateHolder.ifTrue {
                        // The label reads the hide string while the text is visible and the show
                        // string while it is masked. A tap flips the flag, and recomposition swaps
                        // the visual transformation below.
                        TextButton(
                            onClick = {
                                passwordVisible = !passwordVisible
                            },
                            modifier = Modifier.padding(end = 5.dp),
                            content = {
                                Text(
                                    text = stringResource(id = if (passwordVisible) R.string.hide else R.string.show),
                                    color = Color(0xff0057c2),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                )
                            },
                        )
                    }
                },
            isError = false,
            visualTransformation =
                if (showPasswordStateHolder && !passwordVisible) {
                    PasswordVisualTransformation()
                } else {
                    visualTransformation
                },
            keyboardOptions =
                KeyboardOptions(
                    capitalization = if (showPasswordStateHolder) KeyboardCapitalization.None else capitalization,
                    keyboardType = keyboardType,
                    imeAction = imeAction,
                ),
            singleLine = true,
            colors =
                TextFieldDefaults.colors(
                    focusedTextColor = alvoriaColors.primaryTextColor, unfocusedTextColor = alvoriaColors.primaryTextColor,
                    focusedContainerColor = Color.Transparent, unfocusedContainerColor = Color.Transparent,
                    cursorColor = alvoriaColors.primaryTextColor,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
        )

        // Null, empty and whitespace-only messages all skip the error line. After this check, the
        // smart cast lets error be passed as a non-null String.
        if (!error.isNullOrBlank()) {
            Text(
                text = error,
                modifier =
                    Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 20.dp, bottom = 0.dp)
                        .align(Alignment.End),
                color = alvoriaColors.error,
                fontSize = dimens.dataFormErrorTextSize,
                fontWeight = FontWeight.Light,
            )
        }

        // This 5dp gap is added whether or not the divider is drawn, so the bottom spacing stays
        // the same in both cases.
        Spacer(modifier = Modifier.height(5.dp))

        divider.ifTrue {
            Divider(
                modifier = Modifier.fillMaxWidth().height(0.5.dp),
                color = alvoriaColors.dividerColor,
            )
        }
    }
}

/**
 * Only these two keyboard types are treated as password input; every other type keeps normal
 * visibility and the caller's capitalization.
 */
private fun KeyboardType.isPassword() = this == KeyboardType.Password || this == KeyboardType.NumberPassword

/**
 * When the receiver is false, content is never invoked, so nothing is emitted into the
 * composition.
 */
@Composable
private inline fun Boolean.ifTrue(content: @Composable () -> Unit) {
    if (this) content()
}
