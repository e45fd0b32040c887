/*
 * Picks the completion wording once, when the view model is created, from a single biometrics
 * query on the use cases. The state is Compose-observable and can only be replaced from inside the
 * class, so observers recompose when init swaps it.
 */
package com.alvoria.security_presentation.pin.setup.complete

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.security_domain.use_case.SecuritySetupCompleteUseCases
import com.alvoria.security_presentation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SecuritySetupCompleteViewModel @Inject constructor(
    private val useCases: SecuritySetupCompleteUseCases,
) : ViewModel() {
    var state by mutableStateOf(
        SecuritySetupCompleteState(),
    )
        private set

    init {
        // Read only once here; if the setting changes later, these texts keep the first choice
        // until a new instance is created.
        val isBiometricsEnabled = useCases.biometricsEnabled()

        // Title and message follow the same flag, e.g. true picks both biometrics strings, while
        // info is the same string in either case.
        state =
            state.copy(
                title =
                    if (isBiometricsEnabled) {
                        UIText.StringResource(R.string.security_complete_title_biometrics)
                    } else {
                        UIText.StringResource(R.string.security_complete_title_pin)
                    },
                message =
                    if (isBiometricsEnabled) {
                        UIText.StringResource(R.string.security_complete_message_biometrics)
                    } else {
                        UIText.StringResource(R.string.security_complete_message_pin)
                    },
                info = UIText.StringResource(R.string.security_complete_info),
            )
    }
}
