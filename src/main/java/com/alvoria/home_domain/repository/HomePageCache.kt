/*
 * Stores, then reads back, the flag that decides whether the introduction walkthrough is shown.
 */
package com.alvoria.home_domain.repository

interface HomePageCache {

    fun cacheShowIntroductionWalkthrough(show: Boolean)

    fun showIntroductionWalkthrough(): Boolean
}
