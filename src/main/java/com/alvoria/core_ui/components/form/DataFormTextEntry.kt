/*
 * Renders one labelled form row: a title on the left, a single-line right-aligned text field
 * filling the rest of the width, an optional error line, a bottom gap and an optional divider. The
 * function keeps no state of its own. The caller passes the current value in and gets each edit
 * back through onValueChanged. Colours come from localAlvoriaColors and the error text size from
 * localDimens, so both must be provided above this composable.
 */
package com.alvoria.core_ui.components.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.size.localDimens
import com.alvoria.core_ui.theme.localAlvoriaColors

/**
 * TextField shows only the value passed in, so typed characters appear only if the caller writes
 * the string from onValueChanged back into value.
 */
@Composable
fun DataFormTextEntry(
    title: String,
    value: String,
    placeholder: String,
    error: String? = null,
    onValueChanged: (s: String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    divider: Boolean,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Sentences,
    titleFontWeight: FontWeight = FontWeight.Bold
) {
    // Only the error text size comes from dimens; every other size here is a fixed dp or sp
    // literal.
    val dimens = localDimens.current
    val colors = localAlvoriaColors.current
    // Password keyboards always mask the entered text
    val secure = keyboardType == KeyboardType.Password || keyboardType == KeyboardType.NumberPassword

    // The 20dp start padding indents the title, error and divider alike, while the column has no
    // end padding, so the divider runs from 20dp in to the right edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(
                start = 20.dp,
                top = 5.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 20dp end padding keeps the typed text off the right edge, unlike the divider below.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = title,
                color = colors.dataFormEntryTitle,
                fontSize = 16.sp,
                fontWeight = titleFontWeight
            )

            // weight(1f) gives the field whatever width the title leaves, so a long title narrows
            // the input. Transparent container and indicator colours remove the fill and underline
            // so the field blends into the white row. Autocorrect is turned off only for the Email
            // keyboard type.
            TextField(
                value = value,
                onValueChange = onValueChanged,
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.End
                ),
                placeholder = {
                    Text(
                        text = placeholder,
                        modifier = Modifier.fillMaxWidth(),
                        color = colors.dataFormEntryPlaceholder,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.End
                    )
                },
                visualTransformation = if (secure) {
                    // This branch replaces any visualTransformation the caller passed, so a
                    // password keyboard type cannot be shown unmasked through that parameter.
                    PasswordVisualTransformation()
                } else {
                    visualTransformation
                },
                keyboardOptions = KeyboardOptions(
                    capitalization = capitalization,
                    autoCorrect = keyboardType != KeyboardType.Email,
                    keyboardType = keyboardType,
                    imeAction = imeAction
                ),
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = colors.primaryTextColor,
                    unfocusedTextColor = colors.primaryTextColor,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    cursorColor = colors.primaryTextColor,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        }

        // Null, empty or whitespace-only errors draw nothing and reserve no space, so the row
        // grows taller only when a real message appears.
        error?.let {
            if (it.isNotBlank()) {
                // Aligned to End with the same 20dp end padding as the row, so the message sits
                // under the right-aligned input text.
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .align(alignment = Alignment.End),
                    color = colors.error,
                    fontSize = dimens.dataFormErrorTextSize,
                    fontWeight = FontWeight.Light
                )
            }
        }

        // This 5dp gap matches the 5dp top padding, keeping the content evenly spaced above the
        // divider.
        Spacer(modifier = Modifier.height(5.dp))

        // When divider is false the row ends at the spacer, and stacked rows have no separating
        // line.
        if (divider) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
                color = colors.dividerColor
            )
        }
    }
}
