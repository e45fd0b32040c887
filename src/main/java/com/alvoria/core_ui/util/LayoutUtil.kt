/*
 * Returns the height of the on-screen navigation bar in dp and keeps the first positive answer in
 * object state. navBarHeight first calls hasDigitalNavBar, which compares the real display size
 * with the size the app gets. It then picks a system dimen name by tablet and orientation and
 * converts that pixel size to dp.
 */
package com.alvoria.core_ui.util

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.WindowManager
import kotlin.math.ceil
import kotlin.math.roundToInt

object LayoutUtil {

    /**
     * Zero means nothing is cached yet, so a device with no bar repeats the lookup on every call.
     */
    private var cachedNavBarHeight = 0;

    fun navBarHeight(context: Context) : Int {
        // Once set, the value is returned even after a rotation, so it reflects the orientation of
        // the first successful call.
        if (cachedNavBarHeight > 0) return cachedNavBarHeight
        var result = 0
        if (hasDigitalNavBar(context)) {
            val resources = context.resources
            val orientation = resources.configuration.orientation
            // On phones in landscape the bar sits at the side, so its width is read instead of its
            // height.
            val resourceId = if (isTablet(context)) (if (orientation == Configuration.ORIENTATION_PORTRAIT) "navigation_bar_height" else "navigation_bar_height_landscape") else (if (orientation == Configuration.ORIENTATION_PORTRAIT) "navigation_bar_height" else "navigation_bar_width")
            var value = resources.getIdentifier(resourceId, "dimen", "android")
            if (value > 0) {
                // Pixels are divided by density and rounded up, for example 144 px at density 3.0
                // gives 48 dp.
                result = ceil(resources.getDimensionPixelSize(value).toFloat().div(resources.displayMetrics.density).toDouble()).toFloat().roundToInt()
            }
        }
        cachedNavBarHeight = result
        return result
    }

    private fun hasDigitalNavBar(context: Context) : Boolean {
        val windowDisplay = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val realDisplayMetrics = DisplayMetrics()
        windowDisplay.getRealMetrics(realDisplayMetrics)
        val displayMetrics = DisplayMetrics()
        windowDisplay.getMetrics(displayMetrics)
        // Real metrics include the system bars, so a larger real height or width means an on-screen bar.
        return realDisplayMetrics.heightPixels > displayMetrics.heightPixels || realDisplayMetrics.widthPixels > displayMetrics.widthPixels
    }

    private fun isTablet(context: Context) : Boolean {
        // Kotlin's infix and binds tighter than >=, so the size bits are masked first; large and
        // xlarge screens count as tablets.
        return context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}
