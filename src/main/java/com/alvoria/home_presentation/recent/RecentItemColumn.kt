/*
 * Draws a fixed-width, rounded, clickable card for one recent entry, with an icon tile on the left
 * and two single-line texts (name above hospitalName) on the right. The caller supplies a drawable
 * resource id for the icon and handles taps through onClick. Colours come from the theme's
 * LocalAlvoriaColors, apart from a fixed border colour and brandGrey10 behind the icon.
 */
package com.alvoria.home_presentation.recent

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.core_ui.theme.brandGrey10

@Composable
fun RecentItemColumn(
    modifier: Modifier = Modifier,
    name: String,
    icon: Int,
    hospitalName: String,
    onClick: () -> Unit,
) {
    // Reading the composition local here makes the card recompose with the current theme's page
    // background and text colour.
    val colors = LocalAlvoriaColors.current
 // Modifier order matters: border and background share the 10dp shape, clip before clickable keeps
 // the ripple inside the rounded corners, and padding comes last so taps on the 10dp inner margin
 // still count.
 Row(
     modifier
         .fillMaxHeight()
         .width(200.dp)
         .border(0.5.dp, color = Color(0xFFF2F2F5), RoundedCornerShape(10.dp))
         .background(colors.pageBackground, RoundedCornerShape(10.dp))
         .clip(RoundedCornerShape(10.dp))
         .clickable {
             onClick()
         }
         .padding(10.dp),
     horizontalArrangement = Arrangement.Start,
     verticalAlignment = Alignment.CenterVertically
 ) {
     // The icon's drawing area is 22dp (32dp tile minus 5dp padding per side), and tint
     // Unspecified keeps the resource's own colours.
     Icon(
         painter = painterResource(icon),
         contentDescription = "",
         modifier = Modifier
             .width(32.dp)
             .height(32.dp)
                .background(
                    Color.brandGrey10,
                    RoundedCornerShape(8.dp)
                )
                .padding(5.dp),
         tint = Color.Unspecified
     )
     Spacer(modifier= Modifier.height(5.dp))

     // Weight 1f gives the texts all row width left after the icon, e.g. 200 − 2×10 − 32 = 148dp,
     // minus 16dp of text padding.
     Column(
         modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top,
         horizontalAlignment = Alignment.Start
     ) {
         // Long names are cut to one line with an ellipsis rather than growing the card.
         Text(
            text = name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            color = colors.primaryTextColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
             Spacer(modifier= Modifier.height(5.dp))
         Text(
            text = hospitalName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp),
            color = colors.primaryTextColor,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
         }
 }


}
