package com.bratetra.alrovio.util.event

/**
 * Posted on the EventBus when a push notification changes the activity badge, so that the activity
 * lists reload. It carries nothing.
 */
class PushNotificationEvent
