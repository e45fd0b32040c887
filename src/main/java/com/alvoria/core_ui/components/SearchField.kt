/*
 * Draws a search bar in Jetpack Compose from three layers: a 56dp strip filled with the caller's
 * background colour, a 40dp rounded fill centred inside it, and a TextField over both whose
 * background and indicator lines are transparent so the rounded fill shows through. The caller
 * owns the query text, passes it in, and gets every edit back through onQueryChange. A clear icon
 * appears only while the query has text; tapping it runs onClear and then requests focus through
 * the optional FocusRequester.
 */
package com.alvoria.core_ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.alvoria.core_ui.theme.localAlvoriaColors

/**
 * The caller's modifier is applied before the fixed width, height and background, so it wraps
 * those settings rather than overriding them.
 */
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    query: String,
    placeholder: String,
    backgroundColor: Color = Color.White,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit,
    focusRequester: FocusRequester? = null
) {
    // Colours come from the nearest provided localAlvoriaColors, so this bar follows whatever
    // theme encloses it.
    val colors = localAlvoriaColors.current
    // zIndex(-1f) draws this strip beneath siblings with a higher zIndex in the same parent. The
    // focus requester is attached to this outer Box only when one is given; otherwise an empty
    // Modifier is chained.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .zIndex(-1f)
            .background(backgroundColor)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        // Rounded search bar background drawn behind the text field
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(horizontal = 15.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(colors.searchBarBackground)
        )
        // The field is 20dp in from each side, while the rounded fill is 15dp in, so the text sits
        // 5dp inside the fill. The field shows only the query passed in, so typing is visible only
        // if the caller feeds the new value back.
        TextField(
            query, onQueryChange,
            Modifier
                .padding(horizontal = 20.dp)
                .fillMaxSize(),
            textStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Normal),
            placeholder = { Text(text = placeholder, color = colors.formEntryPlaceholder, fontWeight = FontWeight.Light) },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Search, "",
                    tint = colors.headerSubtitle,
                )
            },
            trailingIcon = {
                if(query.isNotEmpty()) {
                    // An empty query composes no icon at all.
                    Icon(
                        imageVector = Icons.Default.Clear, "",
                        tint = colors.headerSubtitle,
                        modifier = Modifier.clickable {
                            // The component does not clear the text itself; the caller's onClear
                            // must reset the query.
                            onClear()
                            // Focus is requested only after onClear has run, and is skipped when
                            // no FocusRequester was given.
                            focusRequester?.requestFocus()
                        }
                    )
                }
            },
            colors = TextFieldDefaults.textFieldColors(
                textColor = colors.primaryTextColor,
                backgroundColor = Color.Transparent,
                cursorColor = colors.primaryTextColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search,
            ),
            singleLine = true,
        )
    }
}
