/*
 * Shows a full-screen notice that the entered email was not accepted, with a help link and a
 * button back to sign-up. An outer column paints the page background and applies only the top and
 * bottom of the given padding. Inside it, a weighted, scrollable column holds the title and an
 * annotated message whose middle word is a clickable link that starts a browser view intent. The
 * sign-up button sits below that column and hands control back through onNavigateUp.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.splash.invalid_email

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * The start and end insets of paddingValues are never read, so only vertical padding is applied
 * here. onNavigateUp runs only when the bottom button is tapped.
 */
@Composable
internal fun InvalidEmailSplashScreen(
  paddingValues: PaddingValues,
  onNavigateUp: () -> Unit,
) {
  val dimens = LocalDimens.current
  val colors = LocalAlvoriaColors.current
  val context = LocalContext.current

  Column(
    modifier =
      Modifier
        .fillMaxSize()
        .background(colors.pageBackground)
        .padding(
          top = paddingValues.calculateTopPadding(),
          bottom = paddingValues.calculateBottomPadding(),
        ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // weight(1f) gives this column all the height left after the button, which keeps the button at
    // the bottom. verticalScroll lets long text scroll on short screens, and Center places the
    // content mid-screen when it fits.
    Column(
      modifier =
        Modifier
          .fillMaxWidth()
          .weight(1f)
          .verticalScroll(rememberScrollState())
          .padding(30.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start,
    ) {
      // The strings are resolved here because stringResource is composable and cannot be called
      // inside the plain buildAnnotatedString lambda below.
      val titleString = stringResource(id = R.string.invalid_email_splash_title)
      val messagePrefixString = stringResource(id = R.string.invalid_email_splash_message_prefix)
      val messageSuffixString = stringResource(id = R.string.invalid_email_splash_message_suffix)
      val hereString = stringResource(id = R.string.here)
      Text(
        text = titleString,
        color = colors.primaryTextColor,
        fontSize = dimens.splashScreenTitleFontSize,
        fontWeight = FontWeight.Medium,
        lineHeight = dimens.splashScreenTitleLineHeight,
      )
      Spacer(
        modifier = Modifier.height(10.dp),
      )
      // Opens the help article about accepted email domains in the browser
      val uriHandler =
        LinkInteractionListener {
          // Each tap builds a new ACTION_VIEW intent for the fixed help URL and starts it from the
          // composition's context.
          val intent =
            Intent(Intent.ACTION_VIEW).apply {
              data =
                Uri.parse(
                  "https://help.example/en/articles/switch-accepted-email-domains",
                )
            }
          context.startActivity(intent)
        }
      // The message is assembled as prefix, space, link text, space, suffix. With prefix "A", link
      // text "B" and suffix "C", the result reads "A B C". Only "B " gets the highlight color and
      // responds to taps.
      Text(
        buildAnnotatedString {
          withStyle(
            style =
              SpanStyle(
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenMessageFontSize,
                fontWeight = FontWeight.Normal,
              ),
          ) {
            append(messagePrefixString)
          }

          append(" ")

          // A Clickable annotation does not open anything by itself; its tap is routed to
          // uriHandler. The trailing space appended inside this block is part of the tappable
          // span.
          withLink(
            link =
              LinkAnnotation.Clickable(
                tag = "click",
                styles =
                  TextLinkStyles(
                    style =
                      SpanStyle(
                        color = colors.highlight,
                        fontSize = dimens.splashScreenMessageFontSize,
                        fontWeight = FontWeight.Normal,
                      ),
                  ),
                linkInteractionListener = uriHandler,
              ),
          ) {
            append(hereString)
            append(" ")
          }

          withStyle(
            style =
              SpanStyle(
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenMessageFontSize,
                fontWeight = FontWeight.Normal,
              ),
          ) {
            append(messageSuffixString)
          }
        },
      )
    }
    // The button sits outside the scrolling column, so it stays visible while the message scrolls.
    // Its side padding comes from the form spacing and its bottom padding from the shared
    // dimensions.
    PrimaryFormButton(
      text = stringResource(id = R.string.sign_up),
      onClick = onNavigateUp,
      modifier =
        Modifier.padding(
          start = LocalSpacing.current.formSidePadding,
          end = LocalSpacing.current.formSidePadding,
          bottom = LocalDimens.current.buttonMinimumBottomPadding,
        ),
    )
  }
}
