/*
 * Acts as a no-argument factory that builds a new NotificationSender on every invocation.
 */
package com.bratetra.alrovio.data.service

import com.bratetra.alrovio.util.NotificationSender

internal object QuestionUpdateIntentServiceNotificationSenderClosure2 : () -> NotificationSender {
    
    override fun invoke(): NotificationSender = NotificationSender()
    
}
