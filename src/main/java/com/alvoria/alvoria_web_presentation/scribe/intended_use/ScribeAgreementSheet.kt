/*
 * Lays out a Compose agreement panel that takes three quarters of the available height: a title
 * and message on top, a grey scrolling block of sectioned bullets and link rows, and an accept
 * button below it. Every link tap is passed to the caller through onLinkClicked with a
 * ScribeLinkType, so the caller decides where each link leads. ScribeAgreementBullet draws each
 * plain bullet row, and ScribeAgreementBulletLink draws the rows that carry inline links.
 */
package com.alvoria.alvoria_web_presentation.scribe.intended_use

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.alvoria_web_presentation.R
import com.alvoria.core_ui.components.LinkifyText
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.core_ui.theme.night
import com.alvoria.core_ui.theme.zinc
import com.alvoria.core_ui.theme.primaryBlue100

/**
 * The caller gets one callback per outcome: onAgree for the accept button and onLinkClicked for
 * each of the five link targets.
 */
@Composable
fun ScribeAgreementSheet(
    onAgree: () -> Unit,
    onClose: () -> Unit,
    onLinkClicked: (ScribeLinkType) -> Unit,
) {
    // Read once from the composition local; only the title uses it, and the other texts use fixed
    // theme colours.
    val colors = LocalAlvoriaColors.current

    // The white background comes before navigationBarsPadding, so it extends behind the system
    // navigation bar. The inset and the padding that follow keep the content and the button above
    // that bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.75f)
            .background(Color.White)
            .navigationBarsPadding()
            .padding(
                start = 30.dp,
                top = 30.dp,
                end = 30.dp,
                bottom = LocalDimens.current.buttonMinimumBottomPadding,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.scribe_dpa_title),
            color = colors.primaryTextColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 28.sp,
        )
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = stringResource(id = R.string.scribe_dpa_message),
            color = Color.zinc,
            fontSize = 16.sp,
            lineHeight = 24.sp,
        )
        // The scrolling Column below has weight(1f), so it takes whatever height remains after the
        // header, the spacers and the button, which keeps the button on screen however long the
        // text is. Its background comes before verticalScroll, so the grey box stays still while
        // its content moves, and the padding comes after, so it insets the scrolled content.
        Spacer(modifier = Modifier.height(15.dp))
        // scrollable section
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f)
                .background(Color(0xFFF6F6F8), RoundedCornerShape(2.dp))
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 1st section
            Text(
                text = stringResource(id = R.string.scribe_dpa_title_1),
                color = Color.night,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
            Spacer(modifier = Modifier.height(5.dp))
            // The bullet order here is the order the user reads, so new points go where they
            // belong in the text.
            ScribeAgreementBullet(
                stringResource(id = R.string.scribe_dpa_content_1_bullet1),
            )
            ScribeAgreementBullet(
                stringResource(id = R.string.scribe_dpa_content_1_bullet2),
            )
            Spacer(modifier = Modifier.height(10.dp))
            // 2nd section
            Text(
                text = stringResource(id = R.string.scribe_dpa_title_2),
                color = Color.night,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
            Spacer(modifier = Modifier.height(5.dp))
            ScribeAgreementBullet(
                stringResource(id = R.string.scribe_dpa_content_2_bullet1),
            )
            ScribeAgreementBullet(
                stringResource(id = R.string.scribe_dpa_content_2_bullet2),
            )
            ScribeAgreementBullet(
                stringResource(id = R.string.scribe_dpa_content_2_bullet3),
            )
            Spacer(modifier = Modifier.height(15.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the text carries the clickable, and a tap reports LEARN_MORE to the caller.
                LinkifyText(
                    text = stringResource(id = R.string.find_out_more_about_scribe),
                    modifier = Modifier.clickable { onLinkClicked(ScribeLinkType.LEARN_MORE) },
                    textColor = Color.primaryBlue100,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                )
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it and read only the link text.
                Icon(
                    painter = painterResource(id = com.alvoria.core_ui.R.drawable.open_window),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.primaryBlue100,
                )
            }
            Spacer(modifier = Modifier.height(15.dp))
            Text(
                text = stringResource(id = R.string.scribe_dpa_end_title),
                color = Color.night,
                fontSize = 14.sp,
                lineHeight = 20.sp,
            )
            ScribeAgreementBullet(
                stringResource(id = R.string.scribe_dpa_end_title_bullet1),
            )
            // The three texts are passed as text before the link, link text and text after the
            // link; only the middle text is tied to the GOVERNANCE callback.
            ScribeAgreementBulletLink(
                "all relevant",
                "governance and compliance",
                " steps have been completed",
                onClick = { onLinkClicked(ScribeLinkType.GOVERNANCE) },
            )
            ScribeAgreementBulletLink(
                "you accept the updates to the",
                "Data Processing Agreement",
                ", and instruct Northwind to process data in this way",
                onClick = { onLinkClicked(ScribeLinkType.DATA_PROCESSING) },
            )
            // This call passes two links, and the lambdas follow the order of the link texts: the
            // first reports TERMS and the second reports DISCLAIMER.
            ScribeAgreementBulletLink(
                "the use of Northwind Scribe is subject to the",
                "Terms and Conditions",
                " and the",
                "Disclaimer",
                { onLinkClicked(ScribeLinkType.TERMS) },
                { onLinkClicked(ScribeLinkType.DISCLAIMER) },
            )
        }
        // The button sits outside the scrolling Column, so it stays visible while the agreement
        // text scrolls.
        Spacer(modifier = Modifier.height(15.dp))
        // Tapping the button calls onAgree directly.
        PrimaryFormButton(
            text = stringResource(id = R.string.scribe_dpa_accept),
            onClick = onAgree,
        )
    }
}

/**
 * Draws one bullet row: a fixed bullet glyph followed by the given text, which wraps within the
 * rest of the row's width.
 */
@Composable
fun ScribeAgreementBullet(text: String) {
    // Top alignment keeps the bullet level with the first line when the text wraps onto several
    // lines.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        // Spaces pad the glyph on both sides. It is drawn at 16sp, larger than the 14sp body text,
        // so the dot stands out.
        Text(
            text = " \u2022 ",
            color = Color.night,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
        Text(
            text = text,
            color = Color.night,
            fontSize = 14.sp,
            lineHeight = 20.sp,
        )
    }
}
