/*
 * Renders a bordered, multi-line form text field with a list of error messages below it, all
 * styled from the theme's dimension and colour locals. The caller owns the text: the field shows
 * `value` and reports each edit through `onValueChanged`. Error messages are `UIText` values
 * resolved to strings at display time.
 */
package com.alvoria.core_ui.components.form

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * The field is stateless, so the caller must write each string it receives back into `value`, or
 * typing shows no change on screen. Keyboard type, IME action and visual transformation pass
 * straight into the field, while capitalization is always set to sentences.
 */
@Composable
fun FormEntryTextView(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String = "",
    onValueChanged: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    errors: List<UIText> = emptyList()
) {
    // Sizes and colours come from composition locals, so the theme setup higher in the tree
    // decides the field's height, corner radius and palette.
    val dimens = LocalDimens.current
    val colors = LocalAlvoriaColors.current

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The height is fixed at `formEntryMultiLineFieldHeight` whatever the content length, and
        // `singleLine = false` lets text wrap inside that box. The border and the `shape` use the
        // same corner radius so the outline follows the rounded background. All indicator colours
        // are transparent, so that border is the only outline drawn.
        TextField(
            value = value,
            onValueChange = onValueChanged,
            modifier = Modifier
                .fillMaxWidth()
                .height(dimens.formEntryMultiLineFieldHeight)
                .border(1.dp, colors.fieldBorderColor, RoundedCornerShape(dimens.formEntryCornerRadius)),
            textStyle = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal
            ),
            placeholder = {
                Text(
                    text = placeholder,
                    color = colors.formEntryPlaceholder,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Light
                )
            },
            singleLine = false,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = keyboardType,
                imeAction = imeAction
            ),
            shape = RoundedCornerShape(dimens.formEntryCornerRadius),
            colors = TextFieldDefaults.textFieldColors(
                textColor = colors.primaryTextColor,
                cursorColor = colors.primaryTextColor,
                backgroundColor = colors.formEntryBackground,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )

        // With an empty list, nothing is drawn under the field. Otherwise each error gets a 5 dp
        // spacer above it, so two errors add two spacer-and-text pairs.
        if (errors.isNotEmpty()) {
            errors.forEach { error ->
                Spacer(modifier = Modifier.height(5.dp))
                // `LocalContext` lets `asString` resolve the `UIText` into a displayable string,
                // and the text is shown in the theme's error colour.
                Text(
                    text = error.asString(LocalContext.current),
                    modifier = Modifier.padding(start = 5.dp),
                    color = colors.error
                )
            }
        }
    }
}
