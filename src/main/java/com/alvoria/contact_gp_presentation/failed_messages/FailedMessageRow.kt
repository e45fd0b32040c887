/*
 * Draws one tappable failed-message entry: a title of up to five lines with a chevron at its end,
 * a one-line subtitle, bottom spacing and an optional thin divider. The whole column is the click
 * target. Colors and the chevron size come from composition locals.
 */
package com.alvoria.contact_gp_presentation.failed_messages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.R
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * Padding comes after clickable, so the tap area and ripple include the padded region. Only start
 * and top are padded here: the inner row adds the end inset and the closing spacer adds the bottom
 * gap.
 */
@Composable
fun FailedMessageRow(
    text: String,
    subtitle: String,
    divider: Boolean,
    onClick: () -> Unit,
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .clickable { onClick() }
        .padding(start = 15.dp, top = 15.dp),
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title whatever width the spacer and chevron leave, so long text
        // wraps and ellipsizes at five lines instead of pushing the chevron off the row.
        Text(
            modifier = Modifier
                .weight(1f),
            text = text,
            color = LocalAlvoriaColors.current.primaryTextColor,
            fontSize = 15.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 5,
        )
        Spacer(modifier = Modifier.width(10.dp))
        Icon(
            painter = painterResource(R.drawable.chevron_right),
            contentDescription = "",
            modifier = Modifier
                .width(LocalDimens.current.rightChevronSize)
                .height(LocalDimens.current.rightChevronSize),
            tint = LocalAlvoriaColors.current.chevron,
        )
    }
    // The subtitle has no end padding, so it can reach the column's right edge. It is cut to one
    // line without an ellipsis.
    Text(
        modifier = Modifier,
        text = subtitle,
        color = LocalAlvoriaColors.current.primaryTextColor,
        fontSize = 12.sp,
        maxLines = 1,
    )
    Spacer(modifier = Modifier.height(15.dp))
    // The divider sits inside the column's start padding, so it is inset by 15dp on the left and
    // reaches the right edge.
    if (divider) {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp),
            color = LocalAlvoriaColors.current.dividerColor,
        )
    }
}
