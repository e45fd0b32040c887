package com.alvoria.alvoria_user_data.mapper

import com.alvoria.alvoria_user_domain.model.onboarding.OnboardingTour
import com.alvoria.alvoria_user_domain.model.onboarding.UserOnboarding
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_networking.dto.response.alvoria.onboarding.RspAlvoriaTour
import com.alvoria.core_networking.dto.response.alvoria.onboarding.RspAlvoriaUserOnboarding

/**
 * [RspAlvoriaUserOnboarding] to [UserOnboarding]
 */
fun RspAlvoriaUserOnboarding.toOnboarding(): UserOnboarding {
    // Nulls become empty or false rather than failing. A response with no tours gives an empty
    // list.
    return UserOnboarding(
        tours = tours?.map { it.toTour() } ?: emptyList(),
        isFirstTimeUser = isFirstTimeUser.orFalse(),
        hasAcceptedTermsService = hasAcceptedTermsService.orFalse(),
        hasAcceptedCookies = hasAcceptedCookies.orFalse(),
    )
}

/**
 * A null name maps to an empty string and a null isComplete maps to false.
 */
fun RspAlvoriaTour.toTour(): OnboardingTour {
    return OnboardingTour(
        name = name.orEmpty(),
        isComplete = isComplete.orFalse(),
    )
}
