package com.alvoria.contact_gp_presentation.unavailable

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Holds no state; the injectable constructor lets hiltViewModel() create it.
 */
class PracticeUnavailableViewModel @Inject constructor() : ViewModel()
