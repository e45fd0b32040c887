/*
 * Empty Hilt view model with no injected dependencies, state or behaviour.
 */
package com.alvoria.contact_gp_presentation.unavailable

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PracticeUnavailableViewModel @Inject constructor() : ViewModel()
