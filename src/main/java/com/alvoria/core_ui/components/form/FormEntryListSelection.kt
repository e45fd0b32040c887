/*
 * Renders a read-only, dropdown-styled form field that displays a value and passes taps to the
 * caller, with one error line under it for each entry in errors. The TextField is disabled and its
 * onValueChange ignores input, so the shown text changes only when the caller recomposes with a
 * new value. Sizes and colors come from composition locals rather than parameters.
 */
package com.alvoria.core_ui.components.form

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * The caller owns the selection: onClick should open whatever picker it uses, and the result
 * should return through value. Material's TextField shows placeholder only while value is empty,
 * and visualTransformation reformats the displayed text without changing value itself.
 */
@Composable
fun FormEntryListSelection(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String = "",
    onClick: () -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    errors: List<UIText> = listOf(),
) {
    // Both are read from the current composition, so the field follows whatever dimensions and
    // palette the enclosing tree provides.
    val dimens = LocalDimens.current
    val colors = LocalAlvoriaColors.current

    // The column takes the caller's modifier and fills the width, so the field and its error lines
    // share one left edge.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Disabled, non-editable field that only reacts to clicks
        TextField(
            modifier =
            Modifier
                .fillMaxWidth()
                .height(dimens.formEntryFieldHeight)
                .border(
                    1.dp,
                    colors.fieldBorderColor,
                    shape = RoundedCornerShape(dimens.formEntryCornerRadius),
                ).clip(RoundedCornerShape(4.dp))
                .clickable(onClick = { onClick() }),
            enabled = false,
            shape = RoundedCornerShape(dimens.formEntryCornerRadius),
            value = value,
            textStyle =
            TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
            ),
            onValueChange = {},
            colors =
            TextFieldDefaults.textFieldColors(
                textColor = colors.primaryTextColor,
                disabledTextColor = colors.primaryTextColor,
                backgroundColor = colors.formEntryBackground,
                cursorColor = colors.primaryTextColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            ),
            visualTransformation = visualTransformation,
            singleLine = true,
            placeholder = {
                Text(
                    placeholder,
                    color = colors.formEntryPlaceholder,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Light,
                )
            },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                )
            },
        )
        // With an empty list nothing is drawn below the field, so it keeps only its fixed height.
        if (errors.isNotEmpty()) {
            for (error in errors) {
                // Each error gets its own 5dp gap, so two errors produce a gap, a text, a gap and
                // a text.
                Spacer(modifier = Modifier.height(5.dp))
                // Each UIText is resolved to a string through the current Android context, so
                // resource-based messages are looked up at render time.
                Text(
                    modifier = Modifier.padding(start = 5.dp),
                    text = error.asString(LocalContext.current),
                    color = colors.error,
                )
            }
        }
    }
}
