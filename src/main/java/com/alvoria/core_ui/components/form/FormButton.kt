/*
 * Renders full-width outlined form buttons in three styles that all draw through one shared
 * composable. FormButton draws the button itself: it shapes and clips it with the theme corner
 * radius, picks the border colour from the enabled flag, and lays out an optional leading icon
 * before the centred title. The primary, secondary and destructive variants only build a modifier
 * chain and choose colours before they delegate. That chain adds optional padding, a fixed theme
 * height and a shadow while enabled. Every size and colour except the shadow values is read from
 * the composition locals at composition time.
 */
package com.alvoria.core_ui.components.form

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.extensions.Shadow
import com.alvoria.core_ui.extensions.advancedShadow
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.core_ui.theme.brandBlue130

/**
 * The disabled content colour is the same textColor, so when disabled the text and icon keep their
 * colour and only the container and border colours switch. The caller's modifier comes before
 * fillMaxWidth, so any padding in it narrows the button.
 */
@Composable
fun FormButton(
    title: String,
    backgroundColor: Color,
    textColor: Color,
    borderColor: Color = Color.Transparent,
    disabledBackgroundColor: Color,
    disabledBorderColor: Color,
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    @DrawableRes icon: Int? = null,
) = OutlinedButton(
    onClick = onClick,
    modifier = modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(LocalDimens.current.formButtonCornerRadius)),
    enabled = enabled,
    shape = RoundedCornerShape(LocalDimens.current.formButtonCornerRadius),
    colors = ButtonDefaults.buttonColors(
        containerColor = backgroundColor,
        contentColor = textColor,
        disabledContainerColor = disabledBackgroundColor,
        disabledContentColor = textColor
    ),
    border = BorderStroke(
        width = 1.dp,
        color = if (enabled) borderColor else disabledBorderColor
    ),
) {
    // The icon and its 10dp gap are drawn only when a drawable id is given. It has a null content
    // description, so only the title describes the button.
    icon?.let {
        Icon(painter = painterResource(id = it), contentDescription = null, tint = textColor)
        Spacer(Modifier.width(10.dp))
    }
    // fillMaxHeight followed by wrapContentHeight makes the text take the button's height and then
    // centres it vertically within that height.
    Text(
        text = title,
        modifier = Modifier
            .fillMaxHeight()
            .wrapContentHeight(Alignment.CenterVertically),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        color = textColor,
    )
}

/**
 * Callers may override the background and text colours, but the border colours always come from
 * the theme. The disabled border uses the disabled background colour.
 */
@Composable
fun PrimaryFormButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    autoPadding: Boolean = false,
    backgroundColor: Color = LocalAlvoriaColors.current.buttonPrimaryBackground,
    textColor: Color = LocalAlvoriaColors.current.buttonPrimaryText,
    enabled: Boolean = true,
    @DrawableRes icon: Int? = null,
) = FormButton(
    title = text,
    modifier = modifier
        .run {
            // Padding comes before height, so it sits outside the button. For example, with
            // autoPadding the total height is formButtonHeight plus buttonMinimumBottomPadding.
            when (autoPadding) {
                true -> padding(
                    start = LocalSpacing.current.formSidePadding,
                    end = LocalSpacing.current.formSidePadding,
                    bottom = LocalDimens.current.buttonMinimumBottomPadding,
                )

                // Leaves the caller's modifier unchanged.
                false -> this
            }
        }
        .height(LocalDimens.current.formButtonHeight)
        .then(
            if (enabled) {
                // The shadow is drawn only while the button is enabled. Its corner radius is a
                // fixed 10dp and does not follow formButtonCornerRadius.
                Modifier.advancedShadow(
                    Shadow(0.dp, 1.dp, 2.dp, Color.brandBlue130),
                    RoundedCornerShape(10.dp),
                )
            } else {
                // An empty Modifier turns then into a no-op, so a disabled button gets no shadow.
                Modifier
            }
        ),
    onClick = onClick,
    enabled = enabled,
    backgroundColor = backgroundColor,
    textColor = textColor,
    borderColor = LocalAlvoriaColors.current.buttonPrimaryBorder,
    disabledBackgroundColor = LocalAlvoriaColors.current.buttonPrimaryDisabledBackground,
    disabledBorderColor = LocalAlvoriaColors.current.buttonPrimaryDisabledBackground,
    icon = icon,
)

/**
 * Every colour is fixed from the theme. The disabled background and border equal the enabled ones,
 * and the text colour never changes, so a disabled secondary button looks different only because
 * it loses its shadow.
 */
@Composable
fun SecondaryFormButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    autoPadding: Boolean = false,
    enabled: Boolean = true,
    @DrawableRes icon: Int? = null,
) = FormButton(
    title = text,
    modifier = modifier
        .run {
            when (autoPadding) {
                // The bottom inset here is formBottomPadding, whereas the primary variant uses
                // buttonMinimumBottomPadding.
                true -> padding(
                    start = LocalSpacing.current.formSidePadding,
                    end = LocalSpacing.current.formSidePadding,
                    bottom = LocalSpacing.current.formBottomPadding,
                )

                false -> this
            }
        }
        .height(LocalDimens.current.formButtonHeight)
        .then(
            if (enabled) {
                // This shadow uses the same offsets and blur as the primary one but a fixed
                // literal colour instead of a theme colour.
                Modifier.advancedShadow(
                    Shadow(0.dp, 1.dp, 2.dp, Color(0xffe0e1eb)),
                    RoundedCornerShape(10.dp),
                )
            } else {
                Modifier
            }
        ),
    onClick = onClick,
    enabled = enabled,
    backgroundColor = LocalAlvoriaColors.current.buttonSecondaryBackground,
    textColor = LocalAlvoriaColors.current.buttonSecondaryText,
    borderColor = LocalAlvoriaColors.current.buttonSecondaryBorder,
    disabledBackgroundColor = LocalAlvoriaColors.current.buttonSecondaryBackground,
    disabledBorderColor = LocalAlvoriaColors.current.buttonSecondaryBorder,
    icon = icon
)

/**
 * Same as the secondary button except for the destructive text colour. It takes modifier as its
 * first parameter, so pass text by name.
 */
@Composable
fun DestructiveFormButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    autoPadding: Boolean = false,
    enabled: Boolean = true,
    @DrawableRes icon: Int? = null,
) = FormButton(
    title = text,
    modifier = modifier
        .run {
            when (autoPadding) {
                // The padding is the same as in the secondary variant, so the two buttons line up
                // when they are stacked.
                true -> padding(
                    start = LocalSpacing.current.formSidePadding,
                    end = LocalSpacing.current.formSidePadding,
                    bottom = LocalSpacing.current.formBottomPadding,
                )

                false -> this
            }
        }
        .height(LocalDimens.current.formButtonHeight)
        .then(
            if (enabled) {
                // As in the secondary variant, the shadow appears only while enabled and is
                // dropped when disabled.
                Modifier.advancedShadow(
                    Shadow(0.dp, 1.dp, 2.dp, Color(0xffe0e1eb)),
                    RoundedCornerShape(10.dp),
                )
            } else {
                Modifier
            }
        ),
    onClick = onClick,
    enabled = enabled,
    backgroundColor = LocalAlvoriaColors.current.buttonSecondaryBackground,
    textColor = LocalAlvoriaColors.current.actionSheetDestructiveTextColor,
    borderColor = LocalAlvoriaColors.current.buttonSecondaryBorder,
    disabledBackgroundColor = LocalAlvoriaColors.current.buttonSecondaryBackground,
    disabledBorderColor = LocalAlvoriaColors.current.buttonSecondaryBorder,
    icon = icon
)
