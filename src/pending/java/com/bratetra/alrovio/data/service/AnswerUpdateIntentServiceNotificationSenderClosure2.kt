/*
 * A singleton factory that builds a new NotificationSender on each call, so no instance is shared
 * between callers.
 */
package com.bratetra.alrovio.data.service

import com.bratetra.alrovio.util.NotificationSender

internal object AnswerUpdateIntentServiceNotificationSenderClosure2 : () -> NotificationSender {
    override fun invoke(): NotificationSender = NotificationSender()
}
