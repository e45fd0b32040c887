/*
 * Holds three ready-made lazy-list item bodies, each drawing an OrganisationSelectHeader whose
 * title is a string resource resolved during composition.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.select

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alvoria.alvoria_onboarding_presentation.R

/**
 * With LazyItemScope as receiver, each lambda can be passed directly as a lazy list item's
 * content.
 */
val lambda1: @Composable LazyItemScope.() -> Unit = { OrganisationSelectHeader(text = stringResource(id = R.string.search_results)) }

val lambda2: @Composable LazyItemScope.() -> Unit = { OrganisationSelectHeader(text = stringResource(id = R.string.your_alvoria_organisations)) }

val lambda3: @Composable LazyItemScope.() -> Unit = { OrganisationSelectHeader(text = stringResource(id = R.string.suggested_organisations)) }
