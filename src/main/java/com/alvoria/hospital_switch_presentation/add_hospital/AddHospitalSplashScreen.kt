/*
 * Shows a full-screen notice about adding a hospital, with a title, a message containing a
 * tappable support email address, and a close button. Taps on the link and the button do not act
 * directly; each is forwarded to AddHospitalSplashViewModel through onEvent. The screen collects
 * the view model's uiEvent stream and reacts to NavigateUp by calling onNavigateUp and to Email by
 * opening an external email composer.
 */
package com.alvoria.hospital_switch_presentation.add_hospital

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.form.SecondaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.email_domain.util.ExternalEmailUtil
import com.alvoria.hospital_switch_presentation.R

@Composable
fun AddHospitalSplashScreen(
    viewModel: AddHospitalSplashViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit
) {
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current

    // The constant key starts collection once, when the screen enters composition, and cancels it
    // when the screen leaves; recomposition does not restart it.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            // Any other UIEvent type falls through to the empty branch and is ignored.
            when (it) {
                is UIEvent.NavigateUp -> onNavigateUp()
                is UIEvent.Email -> {
                    // The recipient comes from the event, not from the address shown in the text,
                    // and the composable's context is used to launch the email action.
                    ExternalEmailUtil.sendEmail(
                        it.email,
                        context = context
                    )
                }

                else -> {}
            }
        }
    }

    // With Bottom arrangement and a weighted inner column, the header stays at the top and the
    // close button sits at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colors.pageBackground)
            .padding(30.dp),
        verticalArrangement = Arrangement.Bottom
    ) {

        // Only the top inset from paddingValues is used here; the title and subtitle are empty, so
        // the header adds just spacing.
        PageHeader(topPadding = paddingValues.calculateTopPadding(), title = "", subtitle = "")

        // weight(1f) takes all the height left between the header and the button, and Center
        // places the text in the middle of that space.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                color = colors.primaryTextColor,
                text = stringResource(id = R.string.add_hospital_splash_title),
                fontSize = 28.sp,
                fontWeight = FontWeight.Medium
            )

            Spacer(modifier = Modifier.height(10.dp))
            // This is a clickable annotation rather than a URL, so a tap only sends
            // OnSupportPressed to the view model; the tag is not read anywhere here.
            val supportAnnotatedLink = LinkAnnotation.Clickable(
                tag = "click",
                styles = TextLinkStyles(
                    SpanStyle(
                        color = colors.highlight,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                ),
                linkInteractionListener = {
                    viewModel.onEvent(AddHospitalSplashEvent.OnSupportPressed)
                }
            )
            val annotatedText = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = colors.primaryTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append(stringResource(id = R.string.add_hospital_splash_message_prefix))
                }
                append(" ")
                // The link span covers the address and one trailing space, and pop() closes it so
                // the suffix is not clickable. The span's look comes from TextLinkStyles, not from
                // withStyle.
                pushLink(supportAnnotatedLink)
                append("help@clinic-app.example")
                append(" ")
                pop()
                withStyle(
                    style = SpanStyle(
                        color = colors.primaryTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append(stringResource(id = R.string.add_hospital_splash_message_suffix))
                }
            }

            // Text handles taps on the LinkAnnotation itself, so no click modifier is needed.
            Text(
                text = annotatedText
            )
        }

        // Pressing close only sends OnBackPressed; the screen leaves only when a NavigateUp
        // arrives through uiEvent.
        SecondaryFormButton(
            text = stringResource(id = R.string.close),
            onClick = {
                viewModel.onEvent(AddHospitalSplashEvent.OnBackPressed)
            }
        )
    }
}
