/*
 * Draws a single-line text field with a dropdown of suggestions beneath it and the given error
 * messages below both. Text is owned by the caller: typing reports the new text to onValueChanged
 * with false and opens the dropdown, and picking a suggestion reports that suggestion with true
 * and closes it. A tap on the outer column also closes the dropdown. The field's measured size is
 * kept in local state and used to set the dropdown card's width, and ItemsCategory draws each
 * clickable suggestion row.
 */
package com.alvoria.core_ui.components.form

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.extensions.Shadow
import com.alvoria.core_ui.extensions.advancedShadow
import com.alvoria.core_ui.size.localDimens
import com.alvoria.core_ui.theme.localAlvoriaColors

/**
 * The Boolean passed to onValueChanged tells the caller where the text came from: false for
 * keyboard edits and true for a chosen suggestion. The field only shows a new value once the
 * caller passes it back in value. A null adapter gives an empty suggestion list.
 */
@Composable
fun AutoCompleteFormEntryTextField(
    adapter: AutoCompleteAdapter?,
    value: String,
    placeholder: String = "",
    onValueChanged: (String, Boolean) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    errors: List<UIText> = emptyList(),
) {
    // Theme dimensions and colours come from composition locals, so the field height, corner
    // radius, border and text colours follow whatever the enclosing theme provides.
    val dimens = localDimens.current
    val colors = localAlvoriaColors.current
    // This holds Size.Zero until the first layout pass reports the field's size, so the first
    // frame of the card is laid out with zero width.
    var textFieldSize by remember {
        mutableStateOf(Size.Zero)
    }
    // The dropdown starts hidden and is only opened by an edit in the field. Choosing a suggestion
    // or tapping the outer column closes it again.
    var expanded by remember {
        mutableStateOf(false)
    }

    // This is for removing the indicator click effect
    val source = remember { MutableInteractionSource() }

    // Passing null indication with a remembered interaction source makes this click area close the
    // dropdown without drawing any ripple.
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = source,
                indication = null
            ) {
                expanded = false
            }
    ) {
        Column(
            modifier =
            Modifier
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Every edit sets expanded, deleting text included. If the user clears the field,
                // the card still opens but lists nothing, because the adapter is only asked when
                // value is non-empty.
                TextField(
                    value = value,
                    onValueChange = {
                        onValueChanged(it, false)
                        expanded = true
                    },
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(dimens.formEntryFieldHeight)
                        .border(
                            1.dp,
                            colors.fieldBorderColor,
                            RoundedCornerShape(dimens.formEntryCornerRadius)
                        )
                        .onGloballyPositioned { coordinates ->
                            // This value is used to assign to
                            // the DropDown the same width
                            textFieldSize = coordinates.size.toSize()
                        },
                    textStyle =
                    TextStyle(
                        color = colors.primaryTextColor,
                        fontSize = 18.sp
                    ),
                    placeholder = {
                        Text(
                            text = placeholder,
                            color = colors.formEntryPlaceholder,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Light,
                            maxLines = 1
                        )
                    },
                    isError = false,
                    keyboardOptions =
                    KeyboardOptions(
                        capitalization = capitalization,
                        autoCorrect = false,
                        keyboardType = keyboardType,
                        imeAction = imeAction
                    ),
                    singleLine = true,
                    shape =
                    RoundedCornerShape(
                        dimens.formEntryCornerRadius
                    ),
                    colors =
                    TextFieldDefaults.colors(
                        focusedTextColor = colors.primaryTextColor,
                        unfocusedTextColor = colors.primaryTextColor,
                        focusedContainerColor = colors.formEntryBackground,
                        unfocusedContainerColor = colors.formEntryBackground,
                        disabledContainerColor = colors.formEntryBackground,
                        cursorColor = colors.primaryTextColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    )
                )
            }
            // AnimatedVisibility animates the card in and out whenever expanded changes, instead
            // of adding or removing it at once.
            AnimatedVisibility(expanded) {
                Card(
                    modifier =
                    Modifier
                        .width(textFieldSize.width.dp)
                        .background(Color.White, RoundedCornerShape(10.dp))
                        .advancedShadow(
                            Shadow(
                                0.dp,
                                2.dp,
                                8.dp,
                                Color(0x14000000)
                            ),
                            RoundedCornerShape(10.dp)
                        )
                ) {
                    // DropDown
                    LazyColumn(
                        modifier =
                        Modifier
                            .heightIn(max = 150.dp)
                    ) {
                        // With empty text the adapter is never queried. For example, typing "a"
                        // then deleting it reports "" with false, and the open card then shows no
                        // rows.
                        if (value.isNotEmpty()) {
                            // The adapter is asked again with the current value each time this
                            // lazy content is rebuilt. The LazyColumn's height is capped at 150dp,
                            // so longer lists scroll.
                            val items = adapter?.autoCompleteList(value) ?: listOf()
                            // No key is given, so rows are tracked by their position in the list.
                            // Each suggestion string is passed through unchanged as both the row
                            // label and the value selected.
                            items(items) { suggestions ->
                                ItemsCategory(
                                    suggestions,
                                    onSelect = remember(onValueChanged) {
                                        { text: String ->
                                            onValueChanged(text, true)
                                            // The dropdown closes only after the caller has been
                                            // told about the choice, and the next keystroke opens
                                            // it again.
                                            expanded = false
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
        // Errors are shown whether or not the dropdown is open, each preceded by a 5dp spacer. The
        // field itself is always drawn with isError false, so errors appear only as this text.
        if (errors.isNotEmpty()) {
            errors.forEach {
                Spacer(modifier = Modifier.height(5.dp))
                // Each UIText is resolved to a string with the current Android context. The text
                // is drawn with the older material Text, not the material3 one used elsewhere in
                // this file.
                androidx.compose.material.Text(
                    text = it.asString(LocalContext.current),
                    modifier = Modifier
                        .padding(start = 5.dp),
                    color = colors.error
                )
            }
        }
    }
}

/**
 * Draws one full-width white suggestion row with 10dp padding. A click passes the row's own title
 * to onSelect.
 */
@Composable
fun ItemsCategory(title: String, onSelect: (String) -> Unit) {
    // Keying the remember on title and onSelect keeps the same click lambda across recompositions.
    // It is rebuilt only when either key changes.
    val onClick = remember(title, onSelect) { { onSelect(title) } }

    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The title is drawn at 16sp, smaller than the field's 18sp text.
        Text(title, fontSize = 16.sp)
    }
}
