/*
 * Draws a themed single-line form text field with a list of error messages below it, and can act
 * as a password entry. The caller owns the text: the field shows `value` and sends every edit to
 * `onValueChanged`. When `keyboardType` is Password, a saved `showPassword` flag and a Show/Hide
 * button pick whether the text is masked. Sizes come from `LocalDimens` and colors from
 * `LocalAlvoriaColors`, so both must be provided by an enclosing composition.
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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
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
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.R
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun FormEntryTextField(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String = "",
    onValueChanged: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Sentences,
    errors: List<UIText> = emptyList()
) {
    val paddings = LocalDimens.current
    // Kept with rememberSaveable so the choice survives configuration changes; it starts false
    // (masked) and is only read when the field is a password field.
    var showPassword by rememberSaveable { mutableStateOf(false) }
    val colors = LocalAlvoriaColors.current
    // Password behaviour depends on the keyboard type alone; any other type never shows the toggle
    // and always uses the caller's transformation.
    val isPasswordField = keyboardType == KeyboardType.Password

    val shape = RoundedCornerShape(paddings.formEntryCornerRadius)

    // For password fields the caller's capitalization is replaced with None, so the keyboard does
    // not capitalize the first character of the secret.
    val keyboardOptions = KeyboardOptions(
        capitalization = if (isPasswordField) KeyboardCapitalization.None else capitalization,
        keyboardType = keyboardType,
        imeAction = imeAction
    )

    Column(modifier.fillMaxWidth()) {
        // The border and the container shape both use `formEntryCornerRadius`, so the 1dp outline
        // follows the field's rounded background.
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(paddings.formEntryFieldHeight)
                .border(
                    1.dp,
                    colors.fieldBorderColor,
                    RoundedCornerShape(paddings.formEntryCornerRadius)
                ),
            value = value,
            onValueChange = {
                onValueChanged(it)
            },
            textStyle = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal
            ),
            placeholder = {
                Text(
                    text = placeholder,
                    color = colors.formEntryPlaceholder,
                    fontWeight = FontWeight.Light,
                    fontSize = 18.sp,
                    maxLines = 1,
                )
            },
            trailingIcon = {
                if (isPasswordField) {
                    // Each tap flips `showPassword`, which recomposes both this label and the
                    // visual transformation chosen below.
                    TextButton(
                        modifier = Modifier.padding(end = 5.dp),
                        onClick = { showPassword = !showPassword }
                    ) {
                        Text(
                            text = if (showPassword) stringResource(R.string.hide) else stringResource(R.string.show),
                            color = Color(0xFF007BC2),
                            fontWeight = FontWeight.Normal,
                            fontSize = 16.sp
                        )
                    }
                }
            },
            singleLine = true,
            keyboardOptions = keyboardOptions,
            visualTransformation = when (isPasswordField) {
                // With keyboardType Password and showPassword false, PasswordVisualTransformation
                // masks every character; with showPassword true, the caller's transformation is
                // used, which by default is None, so the text shows in full.
                true -> {
                    when (showPassword) {
                        true -> visualTransformation
                        false -> PasswordVisualTransformation()
                    }
                }

                // Non-password fields always use the caller's transformation, whatever
                // `showPassword` holds.
                false -> visualTransformation
            },
            shape = shape,
            colors = TextFieldDefaults.colors(
                focusedTextColor = colors.primaryTextColor,
                unfocusedTextColor = colors.primaryTextColor,
                focusedContainerColor = colors.formEntryBackground,
                unfocusedContainerColor = colors.formEntryBackground,
                disabledContainerColor = colors.formEntryBackground,
                cursorColor = colors.primaryTextColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )

        // Each error is drawn on its own line with a 5dp gap above it, in list order. An empty
        // list draws nothing below the field.
        if (errors.isNotEmpty()) {
            errors.forEach {
                Spacer(modifier = Modifier.height(5.dp))
                // `asString` resolves each UIText with the current Context, so it runs on every
                // recomposition.
                Text(
                    modifier = Modifier.padding(start = 5.dp),
                    text = it.asString(context = LocalContext.current),
                    color = colors.error
                )
            }
        }
    }
}
