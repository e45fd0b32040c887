/*
 * Renders a full-width white panel with a header row (icon, title, close control), an optional
 * message and two equal-width action buttons. It holds no state. Each callback goes straight to
 * one control: the close icon calls onClose, the secondary button onCancel and the primary button
 * onStart. Hiding the panel is therefore left to the caller.
 */
package com.alvoria.core_ui.components.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.R
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.form.SecondaryFormButton
import com.alvoria.core_ui.size.localDimens
import com.alvoria.core_ui.theme.localAlvoriaColors
import com.alvoria.core_ui.theme.night

/**
 * icon is a drawable resource id passed to painterResource. The default iconTint of
 * Color.Unspecified makes Icon draw the drawable in its own colours.
 */
@Composable
fun WalkthroughSheet(
    title: String,
    message: String,
    icon: Int = R.drawable.magnets_plain,
    iconTint: Color = Color.Unspecified,
    cancelButtonTitle: String,
    confirmButtonTitle: String,
    onStart: () -> Unit,
    onCancel: () -> Unit,
    onClose: () -> Unit,
) {
    val colors = localAlvoriaColors.current

    // navigationBarsPadding comes before padding, so the system bar inset lies outside the fixed
    // 30/24/30 margins. The 5.dp spacedBy gap sits between every child, Spacers included.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .navigationBarsPadding()
            .padding(
                start = 30.dp,
                top = 24.dp,
                end = 30.dp,
                bottom = localDimens.current.buttonMinimumBottomPadding
            ),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(30.dp),
                tint = iconTint
            )

            // weight(1f) gives the title whatever width the two fixed-size icons leave, so a long
            // title wraps instead of pushing the close icon out of the row.
            Text(
                modifier = Modifier.weight(1f, fill = true),
                text = title,
                color = Color.night,
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 26.sp
            )

            // Close modal
            Icon(
                painter = painterResource(id = R.drawable.close),
                contentDescription = "",
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(17.dp))
                    .clickable { onClose() }
                    .padding(14.dp),
                tint = colors.closeCross,
            )
        }

        // A blank or whitespace-only message drops both the spacer and the text, so the header is
        // followed straight by the 40.dp gap.
        if (message.isNotBlank()) {
            Spacer(modifier = Modifier.height(15.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = message,
                color = colors.primaryTextColor,
                fontSize = 16.sp,
                lineHeight = 24.sp,
            )
        }

        // With the column's 5.dp spacing on each side, the gap above the buttons is 5 + 40 + 5 =
        // 50.dp.
        Spacer(modifier = Modifier.height(40.dp))

        // Both buttons take weight(1f), so they split the width left after the 16.dp gap evenly; a
        // 300.dp row gives 142.dp each.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The cancel button sits on the start side and the confirm button on the end side.
            SecondaryFormButton(
                modifier = Modifier.weight(1f),
                text = cancelButtonTitle,
                onClick = onCancel
            )
            PrimaryFormButton(
                modifier = Modifier.weight(1f),
                text = confirmButtonTitle,
                onClick = onStart
            )
        }
    }
}
