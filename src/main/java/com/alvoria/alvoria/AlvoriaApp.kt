/*
 * Application entry point that gives WorkManager a configuration built on the Hilt worker factory.
 * On creation it initialises Talsano and registers activity lifecycle callbacks that emit
 * analytics. The callbacks share state through SystemPreferences: the launch count and last-used
 * version drive the install and update events in onActivityCreated. The notification permission
 * cached in onActivityStopped is compared in onActivityStarted to detect changes. Because the
 * callbacks fire for every activity, counters and events advance per activity, not once per
 * process start.
 */
package com.alvoria.alvoria

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.model.analytics.notification.NotificationPermissionAnalytics
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.util.SystemPermissionUtil
import com.talsano.surveys.Talsano
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class AlvoriaApp :
    Hilt_AlvoriaApp(),
    Configuration.Provider {
    @Inject
    lateinit var systemPreferences: SystemPreferences

    @Inject
    lateinit var buildRepository: BuildRepository

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var securityPinRepository: SecurityPinRepository

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Workers are built through the injected Hilt factory so they can receive dependencies, and
     * WorkManager logs at INFO level and above.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .setWorkerFactory(workerFactory)
            .build()
    }

    override fun onCreate() {
        // Hilt's generated base class injects the lateinit fields here, so this call must come
        // before any callback that reads them.
        super.onCreate()

        Talsano.init(this)

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Both conditions must hold for the install event: with a launch count of 0 but a site
            // already selected, control takes the update branch instead.
            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?,
            ) {
                // Check if app is being launched for the first time
                if (systemPreferences.launchCount() == 0 &&
                    systemPreferences.selectedSite() == null
                ) {
                    eventTracker.track(
                        analytic =
                            Analytic.AppInstalled(
                                appVersion = buildRepository.versionName(),
                                buildNumber = buildRepository.versionCode().toString(),
                            ),
                    )
                } else {
                    // A null stored version skips tracking entirely, and only the version name is
                    // compared. For example, stored ("1.2", 40) with running "1.3" tracks
                    // AppUpdated with "1.2" and "40", while a new build number under the same name
                    // tracks nothing.
                    systemPreferences.lastAppVersionUsed()?.let { (lastAppVersion, lastBuildNo) ->
                        // The stored version differs from the running one, so the app was updated
                        if (lastAppVersion != buildRepository.versionName()) {
                            eventTracker.track(
                                analytic =
                                    Analytic.AppUpdated(
                                        previousVersion = lastAppVersion,
                                        previousBuildNumber = lastBuildNo.toString(),
                                    ),
                            )
                        }
                    }
                }

                // This runs after the checks so they see the previous launch's values; swapping
                // the order would hide both the install and the update events.
                systemPreferences.incrementLaunchCount()
                systemPreferences.saveLastAppVersionUsed(
                    version = buildRepository.versionName(),
                    buildNumber = buildRepository.versionCode(),
                )
            }

            // This fires on every resume of any activity, including moves between the app's own
            // screens.
            override fun onActivityResumed(activity: Activity) {
                eventTracker.track(Analytic.AppOpened())
            }

            override fun onActivityStarted(activity: Activity) {
                // Nothing is compared until onActivityStopped has first cached a value, so a
                // permission changed while the app was stopped is reported on the next start.
                systemPreferences.cachedNotificationPermission()?.let { oldPermission ->
                    val newPermission =
                        SystemPermissionUtil.hasNotificationPermissionBeenGranted(
                            context = baseContext,
                        )

                    // Compare old and new permission and track if they have changed
                    if (newPermission != oldPermission) {
                        eventTracker.track(
                            NotificationPermissionAnalytics.NotificationPermissionsChanged(
                                isEnabled = newPermission,
                            ),
                        )

                        // identify() is called only when the permission actually changed.
                        eventTracker.identify()
                    }
                }
            }

            // Pausing, saving instance state and destruction do nothing here.
            override fun onActivityPaused(activity: Activity) = Unit

            override fun onActivityStopped(activity: Activity) {
                // AppClosed is tracked on every activity stop, not only when the whole app leaves
                // the foreground.
                eventTracker.track(Analytic.AppClosed())

                // With no logged-in user, or a user whose device is not trusted, the security
                // check date is left unchanged.
                userRepository.loggedInUser()?.let { user ->
                    if (user.isTrustedDevice) {
                        securityPinRepository.updateNextSecurityCheck(user.alvoriaUserId)
                    }
                }

                // Store current state of permission
                systemPreferences.saveNotificationPermission(
                    SystemPermissionUtil.hasNotificationPermissionBeenGranted(context = baseContext),
                )
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle,
            ) = Unit

            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}
