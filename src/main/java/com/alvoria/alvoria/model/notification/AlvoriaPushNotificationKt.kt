package com.alvoria.alvoria.model.notification

// Returns null when the response, its title or its message is missing.
fun AlvoriaPushNotificationRsp?.toNotification(): AlvoriaPushNotification? {
    // The inner returns leave the whole function, so a missing title or message yields null rather
    // than a partly built notification.
    return this
        ?.let { rsp ->
            return AlvoriaPushNotification(
                title = rsp.title ?: return null,
                message = rsp.message ?: return null,
                type = PushNotificationType.type(rsp.notificationType),
                feature = rsp.feature ?: "",
                notificationId = rsp.notificationId ?: "",
            )
        }
}
