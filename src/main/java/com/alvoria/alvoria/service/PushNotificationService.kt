package com.alvoria.alvoria.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import com.alvoria.alvoria.activity.MainActivity
import com.alvoria.alvoria.model.notification.AlvoriaPushNotificationRsp
import com.alvoria.alvoria.model.notification.toNotification
import com.alvoria.alvoria_user_domain.repository.NotificationRegistrationRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.model.analytics.notification.PushNotificationAnalytics
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.util.JsonParser
import com.alvoria.core_ui.R
import com.alvoria.alvoria.model.notification.AlvoriaPushNotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The lateinit fields below are filled by Hilt when the service is created. Reading them earlier
 * throws.
 */
@AndroidEntryPoint(FirebaseMessagingService::class)
class PushNotificationService : Hilt_PushNotificationService() {

    @Inject
    lateinit var alvoriaUserRepository: UserRepository

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var notificationRegistrationRepository: NotificationRegistrationRepository

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        //As soon as we get a new token, we only register it if the user is logged on and on a trusted device,
        // otherwise just disregard it.
        val isLoggedInAndOnTrustedDevice =
            alvoriaUserRepository.loggedInUser()?.isTrustedDevice == true
        // GlobalScope lets registration outlive this callback. A failed registration is not
        // retried here.
        if (isLoggedInAndOnTrustedDevice) {
            (GlobalScope.launch(Dispatchers.IO) {
                notificationRegistrationRepository.registerToken(token)
            })
        }
    }

    //triggered when a FCM notification received
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val payload = remoteMessage.data
        // Messages with an empty data map show nothing.
        if (payload.isNotEmpty()) {
            // re-serialize the data map and parse it into the notification response
            val message = try {
                // Any parse exception, or a null result, drops the message silently.
                val json = JsonParser.moshi.adapter(Map::class.java).toJson(payload)
                JsonParser.moshi.adapter(AlvoriaPushNotificationRsp::class.java).fromJson(json)
            } catch (e: Exception) {
                null
            }
            // A null from toNotification also drops the message, and no analytics event is
            // tracked.
            val accurnotification = message?.toNotification()
            accurnotification?.let { showNotification(it) }
        }
    }

    private fun showNotification(notification: AlvoriaPushNotification) {
        eventTracker.track(
            PushNotificationAnalytics.PushNotificationReceived(
                notificationId = notification.notificationId,
                notificationType = notification.type.trackKey,
            )
        )
        val notificationManager = applicationContext.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        //create channel (no-op if id already exists)
        val channelId = "message_notifications"
        // The channel must exist before notify. On Android 8 and later, a notification posted to a
        // missing channel is not shown.
        createChannel(channelId, "Message notifications")

        //create intents that happen when a user click or swipes on the notification
        val pendingIntent = getPendingIntent(
            applicationContext,
            Random.nextInt(),
            createIntent(notification)
        )

        //create native android notification to send to system tray
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, channelId)
                .setContentTitle(notification.title)
                .setContentText(notification.message)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.magnets_plain)
                .setAutoCancel(true)

        //send notification to tray, which will eventually get displayed at the top with sound
        val uniqueId = System.currentTimeMillis().toInt()
        // toInt keeps only the low 32 bits of the time. Two notifications in the same millisecond
        // get the same id, and the second replaces the first.
        notificationManager.notify(uniqueId, notificationBuilder.build())
    }

    private fun createChannel(channelId: String, channelName: String) {
        val mChannel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        val notificationManager = getSystemService(
            NotificationManager::class.java
        )

        // If the manager is null, no channel is created and the later notify may not display.
        notificationManager?.createNotificationChannel(mChannel)
    }

    private fun getPendingIntent(
        context: Context,
        lastNotifId: Int,
        intent: Intent
    ): PendingIntent {

        // The caller passes a random request code, so each notification normally gets its own
        // PendingIntent. FLAG_UPDATE_CURRENT only replaces extras when request codes collide.
        // Android 12 and later require a mutability flag.
        return PendingIntent.getActivity(
            context,
            lastNotifId,
            intent,
            //don't build new pendingintent, use existing one
            FLAG_UPDATE_CURRENT
                //good practice to use immutable (until otherwise proven that mutation is necessary)
                or FLAG_IMMUTABLE
        )
    }

    private fun createIntent(notification: AlvoriaPushNotification): Intent {
        val intent = Intent(applicationContext, MainActivity::class.java)

        // CLEAR_TASK only works together with NEW_TASK. Together they clear the existing task and
        // start MainActivity as its root.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            // set activity to new root and clear existing root if there is
            .or(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The key "notificationData" must match the key used where MainActivity reads the payload.
        val extra = bundleOf("notificationData" to notification.bundle())
        intent.putExtras(extra)
        return intent
    }
}
