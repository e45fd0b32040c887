/*
 * Pairs the walkthroughs to present with whether the user counts as new.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.home_domain.model.HomePageWalkthrough

data class HomePageWalkthroughData(
    val walkthroughs: List<HomePageWalkthrough>,
    val isNewUser: Boolean,
)
