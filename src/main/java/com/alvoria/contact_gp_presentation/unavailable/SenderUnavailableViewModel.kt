/*
 * Empty Hilt-injectable view model with no dependencies, state or behaviour.
 */
package com.alvoria.contact_gp_presentation.unavailable

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SenderUnavailableViewModel @Inject constructor() : ViewModel()
