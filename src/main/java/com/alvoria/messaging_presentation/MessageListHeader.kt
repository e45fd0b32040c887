/*
 * Draws a chat header row with a back icon, a central title and status block, and an info icon,
 * each tap target only calling its callback. No state is kept; the theme's dimensions and colors
 * come from composition locals. An empty subtitle selects the shorter header height and changes
 * how the column's height is split between title and status row.
 */
package com.alvoria.messaging_presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.core_ui.components.AutoResizeText
import com.alvoria.core_ui.components.FontSizeRange
import com.alvoria.core_ui.size.localDimens
import com.alvoria.core_ui.theme.localAlvoriaColors

@Composable
fun MessageListHeader(
  modifier: Modifier = Modifier,
  title: String,
  subtitle: String,
  online: Boolean,
  onBackPressed: () -> Unit,
  onInfoPressed: () -> Unit,
  onHeaderPressed: () -> Unit
) {
  val dimens = localDimens.current
  val colors = localAlvoriaColors.current
  // An empty subtitle selects the shorter header height and gives the title full weight in the
  // column below.
  val hasSubtitle = subtitle.isNotEmpty()
  Row(
    modifier =
      modifier
        .fillMaxWidth()
        .height(if (hasSubtitle) dimens.headerHeight else dimens.headerHeightNoSubtitle)
        .background(Color.White)
        .padding(
          start = 15.dp,
          end = 15.dp,
        ),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Clipping before clickable rounds the ripple; padding after clickable shrinks only the drawn
    // chevron to 26dp, so the touch area stays 50dp square.
    Icon(
      painter = painterResource(com.alvoria.core_ui.R.drawable.chevron_left),
      contentDescription = "",
      modifier =
        Modifier
          .width(50.dp)
          .height(50.dp)
          .clip(RoundedCornerShape(10.dp))
          .clickable { onBackPressed() }
          .padding(12.dp)
    )
    // Weight 1 gives this column all width left after the two fixed 50dp icons.
    Column(
      modifier =
        Modifier
          .weight(1f)
          .fillMaxHeight()
          .clickable { onHeaderPressed() },
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start
    ) {
      // With a subtitle the title gets weight 0.6 against the status row's 0.4, which is 60% of
      // the height; without one it gets 1 against 0.4, about 71%. Bottom alignment keeps it close
      // to the status row.
      AutoResizeText(
        text = title,
        fontSizeRange =
          FontSizeRange(
            min = 12.sp,
            max = 18.sp
          ),
        modifier =
          Modifier
            .fillMaxWidth()
            .weight(
              weight = if (hasSubtitle) 0.6f else 1f
            ).wrapContentHeight(
              align = Alignment.Bottom
            ),
        color = colors.primaryTextColor,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        maxLines = 1
      )
      // This row is always laid out with weight 0.4, so the dot still shows when the subtitle is
      // empty.
      Row(
        modifier =
          Modifier
            .fillMaxWidth()
            .weight(1f - 0.6f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // A 10dp box with 5dp corners forms a circle.
        Box(
          modifier =
            Modifier
              .size(10.dp)
              .clip(RoundedCornerShape(5.dp))
              .background(if (online) Color(0xFF78DC56) else Color.LightGray)
        )
        Spacer(modifier = Modifier.width(10.dp))
        // Weight 1 lets a long subtitle ellipsize instead of pushing the dot aside.
        Text(
          text = subtitle,
          modifier = Modifier.weight(1f),
          color = colors.headerSubtitle,
          fontSize = 14.sp,
          textAlign = TextAlign.Center,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1
        )
      }
    }
    // Padding of 5dp draws the info glyph at 40dp, larger than the chevron, within the same 50dp
    // target.
    Icon(
      painter = painterResource(com.alvoria.core_ui.R.drawable.info),
      contentDescription = "",
      modifier =
        Modifier
          .width(50.dp)
          .height(50.dp)
          .clip(RoundedCornerShape(10.dp))
          .clickable { onInfoPressed() }
          .padding(5.dp)
    )
  }
}
