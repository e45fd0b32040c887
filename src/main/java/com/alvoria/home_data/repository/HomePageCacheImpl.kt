/*
 * Keeps the intro-walkthrough flag in memory only; it reads false until cached and is not
 * persisted.
 */
package com.alvoria.home_data.repository

import com.alvoria.home_domain.repository.HomePageCache

class HomePageCacheImpl : HomePageCache {
    private var showIntroWalkthrough: Boolean = false

    override fun cacheShowIntroductionWalkthrough(show: Boolean) {
        showIntroWalkthrough = show
    }

    override fun showIntroductionWalkthrough(): Boolean {
        return showIntroWalkthrough
    }
}
