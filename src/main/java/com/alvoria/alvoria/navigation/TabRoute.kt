/*
 * Lists the bottom tabs and maps each one to its icons, title, destination route, tracking key and
 * matching home-page option. Every property is an exhaustive when, so adding a constant forces
 * each mapping to be filled in. The companion maps the other way, from a home-page option to a tab
 * route, and returns null for options that have no tab.
 */
package com.alvoria.alvoria.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alvoria.alvoria.R
import com.alvoria.alvoria.navigation.graph.AlvoriaWebInboxRoute
import com.alvoria.alvoria.navigation.graph.AmbientScribeRoute
import com.alvoria.alvoria.navigation.graph.DirectoryRoute
import com.alvoria.alvoria.navigation.graph.HomeRoute
import com.alvoria.core_ui.navigation.NavRoute
import com.alvoria.home_domain.model.HomePageOptionType

enum class TabRoute {
  HOME,
  DIRECTORY,
  INBOX,
  SCRIBE,
  ;

  @get:DrawableRes
  val resId: Int
    get() {
      return when (this) {
        INBOX -> R.drawable.tab_inbox
        HOME -> R.drawable.tab_home
        DIRECTORY -> R.drawable.tab_directory
        SCRIBE -> R.drawable.tab_scribe
      }
    }

  @get:DrawableRes
  val selectedResId: Int
    get() {
      return when (this) {
        INBOX -> R.drawable.tab_inbox_selected
        HOME -> R.drawable.tab_home_selected
        DIRECTORY -> R.drawable.tab_directory_selected
        SCRIBE -> R.drawable.tab_scribe_selected
      }
    }

  /**
   * Only SCRIBE has its own locked icon; the other tabs reuse their selected icons.
   */
  @get:DrawableRes
  val disabledResId: Int
    get() {
      return when (this) {
        INBOX -> R.drawable.tab_inbox_selected
        HOME -> R.drawable.tab_home_selected
        DIRECTORY -> R.drawable.tab_directory_selected
        SCRIBE -> R.drawable.tab_scribe_locked
      }
    }

  @get:StringRes
  val titleResId: Int
    get() {
      return when (this) {
        INBOX -> R.string.tab_inbox
        HOME -> R.string.tab_home
        DIRECTORY -> R.string.tab_directory
        SCRIBE -> R.string.tab_scribe
      }
    }

  val route: NavRoute
    get() {
      return when (this) {
        HOME -> HomeRoute
        INBOX -> AlvoriaWebInboxRoute
        DIRECTORY -> DirectoryRoute
        SCRIBE -> AmbientScribeRoute
      }
    }

  /**
   * HOME has no home-page option, so it uses a literal key; the other tabs reuse their option's
   * key, so a tab and its home-page option share one key.
   */
  val trackKey: String
    get() {
      return when (this) {
        HOME -> "Home"
        INBOX -> HomePageOptionType.INBOX.trackKey
        DIRECTORY -> HomePageOptionType.DIRECTORY.trackKey
        SCRIBE -> HomePageOptionType.SCRIBE.trackKey
      }
    }

  /**
   * Null only for HOME, the one tab without a home-page option.
   */
  val homePageOptionType: HomePageOptionType?
    get() {
      return when (this) {
        HOME -> null
        DIRECTORY -> HomePageOptionType.DIRECTORY
        INBOX -> HomePageOptionType.INBOX
        SCRIBE -> HomePageOptionType.SCRIBE
      }
    }

  companion object {
    /**
     * Inverse of homePageOptionType for the three tab-backed options; for example, INBOX gives
     * AlvoriaWebInboxRoute and EMAILS gives null. Listing every option without else makes any new
     * option a compile error here.
     */
    fun tabRoute(homePageOptionType: HomePageOptionType): NavRoute? {
      return when (homePageOptionType) {
        HomePageOptionType.DIRECTORY -> DIRECTORY.route
        HomePageOptionType.INBOX -> INBOX.route
        HomePageOptionType.SCRIBE -> SCRIBE.route
        HomePageOptionType.EMAILS -> null
        HomePageOptionType.MESSAGE_GP -> null
        HomePageOptionType.SETTINGS -> null
        HomePageOptionType.QUICK_DIAL -> null
        HomePageOptionType.FAVOURITE_NUMBERS -> null
        HomePageOptionType.CONTACT_GP -> null
        HomePageOptionType.MESSAGE_PATIENT -> null
        HomePageOptionType.DEBUG -> null
      }
    }
  }
}
