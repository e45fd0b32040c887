package com.alvoria.contact_gp_presentation.unavailable

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Holds no state; the injectable constructor lets Hilt create it.
 */
class SenderUnavailableViewModel @Inject constructor() : ViewModel()
