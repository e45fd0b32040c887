/*
 * Shows a full-screen list of sites as flag-and-name rows, lets the user pick one, and tells the
 * caller when the choice is done. The screen reads its state from the view model and sends each
 * tap back through countrySelected. The view model answers on its uiEvent flow, and a Success
 * event calls onComplete. A loading overlay and a prompt dialog are drawn over the list when the
 * state asks for them, and closing the prompt is sent back as an event.
 */
package com.alvoria.onboarding_presentation.country_select

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.model.Site
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.onboarding_presentation.R

@Composable
fun CountrySelectScreen(
    paddingValues: PaddingValues,
    onComplete: () -> Unit,
    model: CountrySelectViewModel = hiltViewModel()
) {
    // The constant key starts the collector once, when the screen enters composition, and keeps it
    // running across recompositions; it is cancelled when the screen leaves composition. Events
    // other than Success are ignored here.
    LaunchedEffect(true){
        model.uiEvent.collect {
            when(it){
                is UIEvent.Success -> onComplete()
                else -> {}
            }
        }
    }

    // The list, the loading overlay and the prompt all read from this one state object on each
    // recomposition.
    val state = model.state
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val listState = rememberLazyListState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAlvoriaColors.current.pageBackground)
            .padding(bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageHeader(
            title = stringResource(R.string.country_select_header),
            topPadding = paddingValues.calculateTopPadding(),
            style = PageHeaderStyle.BASIC,
        )

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
        ) {
            // Rows are counted from state.sites and have no key, so they are tracked by position;
            // an empty list shows only the header.
            items(state.sites.size) { index ->
                val site = state.sites[index]
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .clickable { model.countrySelected(site) }
                    .padding(start = 40.dp, end = 40.dp, top = 20.dp, bottom = 20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = site.iconForSite(context = context),
                        contentDescription = "",
                        modifier = Modifier
                            .width(45.dp)
                            .height(32.dp)
                            .clip(RoundedCornerShape(4.dp))
                    )
                    Spacer(Modifier.width(20.dp))
                    Text(
                        text = site.name,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }

    // Drawn after the column in the same parent, so the overlay sits on top of the list.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The dialog shows whenever the state holds a prompt and stays until the view model clears it;
    // closing it sends OnDismissErrorAlert.
    state.prompt?.let {
        Prompt(
            title = it.title.asString(context),
            message = it.message.asString(context),
            actions = it.actions,
            onDismiss = { model.onEvent(CountrySelectEvent.OnDismissErrorAlert) }
        )
    }
}

// Flag drawables are named after the lowercase country code.
@Composable
private fun Site.iconForSite(context: Context): Painter {
    // getIdentifier returns 0 when no drawable of that name exists; for example, countryCode "GB"
    // looks up the resource "gb".
    val id = context.resources.getIdentifier(this.countryCode.lowercase(), "drawable", context.packageName)
    // A missing flag falls back to a transparent painter, so the row keeps its 45x32dp image slot
    // and the name stays in line with the other rows.
    return if (id != 0) painterResource(id) else ColorPainter(Color.Transparent)
}
