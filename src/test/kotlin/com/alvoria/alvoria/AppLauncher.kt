package com.alvoria.alvoria

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs the app under Robolectric against the stand-in backend and
 * writes a PNG of each screen it reaches to target/screens/: the launch screen, the site choice
 * and landing page of a new install, then the Home tab of the backend's seeded user once signed in.
 * Run with `mvn -B test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        AppHost.startProviders()
        var count = 0
        val shot = { activity: com.alvoria.alvoria.activity.MainActivity, name: String ->
            AppHost.screenshot(activity, File("target/screens/${++count}-$name.png"))
        }
        val home = AppHost.signedIn(shot)
        AppHost.idleUntil(what = "Home tab") { AppHost.selectedTab(home) == home.getString(R.string.tab_home) }
        AppHost.idle(1000)
        shot(home, "home")
        println("Screens written to " + File("target/screens").absolutePath)
        AppHost.finish()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun prepareHost() = AppHost.prepare()
    }
}
