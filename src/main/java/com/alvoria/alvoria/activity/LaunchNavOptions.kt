package com.alvoria.alvoria.activity

import androidx.navigation.NavOptionsBuilder
import com.alvoria.alvoria.navigation.graph.NavRouteLaunch

/**
 * Navigation options that pop the back stack up to and including the launch route,
 * so navigating away from launch leaves no launch entries behind.
 */
object LaunchNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Removes every entry above the launch route and, through PopUpToInclusive, the launch
        // entry too.
        builder.popUpTo(NavRouteLaunch.route, PopUpToInclusive)
    }
}
