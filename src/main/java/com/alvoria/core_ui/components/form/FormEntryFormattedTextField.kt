/*
 * Draws a single-line form text field with a placeholder, optional password masking with a
 * show/hide button, and a list of error messages beneath it. The caller owns the text through
 * value and onValueChanged, while this composable remembers only the field's cursor state and
 * whether the password is shown. Keyboard options and the visual transformation are worked out
 * again on each recomposition from keyboardType, so passing KeyboardType.Password turns on masking
 * and the button and turns off capitalization. Each error is resolved with the current context and
 * shown on its own line in the error color.
 */
package com.alvoria.core_ui.components.form

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.R
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun FormEntryFormattedTextField(
    modifier: Modifier,
    value: String,
    placeholder: String = "",
    onValueChanged: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Sentences,
    errors: List<UIText> = emptyList(),
) {
    // The field height and corner radius come from these dimensions, and the same radius is used
    // for both the border and the field shape so that their outlines match.
    val dimens = LocalDimens.current
    val alvoriaColor = LocalAlvoriaColors.current

    // Saved across recreation and starting as hidden; it is read only when the field is in
    // password mode.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }

    // The last value the text field reported, with its cursor, selection and composition.
    var fieldValue by remember { mutableStateOf(TextFieldValue(text = value, selection = TextRange(value.length))) }

    // Password behaviour is chosen only by keyboardType, not by the visualTransformation the
    // caller passes.
    val isPasswordMode = keyboardType == KeyboardType.Password

    // In password mode capitalization is forced to None whatever the caller asked for, so the
    // keyboard does not capitalize the first letter of a password.
    val keyboardOptions = KeyboardOptions(
        capitalization = if (isPasswordMode) {
            KeyboardCapitalization.None
        } else {
            capitalization
        },
        keyboardType = keyboardType,
        imeAction = imeAction,
    )

    // For example, with KeyboardType.Password and passwordVisible false, every character is
    // masked; after the button is tapped, the caller's visualTransformation (None by default)
    // applies instead. Other keyboard types always use the caller's transformation.
    val transformation = when {
        isPasswordMode && !passwordVisible -> PasswordVisualTransformation()
        else -> visualTransformation
    }

    Column(modifier = modifier.fillMaxWidth()) {
        // The field keeps the user's cursor, selection and composition while its text is the
        // caller's value. When the caller changes the text, for example by formatting it, the
        // cursor is put at the end of the new text. Only the text is passed to onValueChanged.
        TextField(
            value = if (fieldValue.text == value) {
                // For example, if the user types "12" and the caller passes "12" back unchanged,
                // the remembered value is used and the cursor stays where the user left it. If the
                // caller instead formats it to "1-2", the texts differ and the cursor moves to
                // index 3. The remembered value is not changed here, and the field's next edit
                // replaces it.
                fieldValue
            } else {
                TextFieldValue(text = value, selection = TextRange(value.length))
            },
            onValueChange = {
                fieldValue = it
                onValueChanged(it.text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(dimens.formEntryFieldHeight)
                .border(
                    1.dp,
                    LocalAlvoriaColors.current.fieldBorderColor,
                    RoundedCornerShape(dimens.formEntryCornerRadius)

                ),
            singleLine = true,
            textStyle = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
            ),
            placeholder = {
                Text(
                    text = placeholder,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Light,
                    color = alvoriaColor.formEntryPlaceholder,
                    maxLines = 1,
                )
            },
            visualTransformation = transformation,
            keyboardOptions = keyboardOptions,
            trailingIcon = {
                if (isPasswordMode) {
                    // Composed only in password mode. Tapping it flips passwordVisible, which
                    // changes the transformation on the next recomposition.
                    TextButton(
                        onClick = { passwordVisible = !passwordVisible },
                        modifier = Modifier.padding(end = 5.dp),
                    ) {
                        // The label resource follows the current state: hide while the text is
                        // visible and show while it is masked.
                        Text(
                            text = stringResource(
                                if (passwordVisible) {
                                    R.string.hide
                                } else {
                                    R.string.show
                                },
                            ),
                            color = Color(0xFF007BC2),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                        )
                    }
                }
            },
            shape = RoundedCornerShape(
                dimens.formEntryCornerRadius,
            ),
            colors = TextFieldDefaults.colors(
                focusedTextColor = alvoriaColor.primaryTextColor,
                unfocusedTextColor = alvoriaColor.primaryTextColor,
                focusedContainerColor = alvoriaColor.formEntryBackground,
                disabledContainerColor = alvoriaColor.formEntryBackground,
                unfocusedContainerColor = alvoriaColor.formEntryBackground,
                cursorColor = alvoriaColor.primaryTextColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,

            ),
        )

        // Each error adds a 5 dp spacer before its text, so an empty list adds nothing under the
        // field.
        errors.forEach {
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = it.asString(LocalContext.current),
                modifier = Modifier.padding(start = 5.dp),
                color = alvoriaColor.error,
            )
        }
    }
}
