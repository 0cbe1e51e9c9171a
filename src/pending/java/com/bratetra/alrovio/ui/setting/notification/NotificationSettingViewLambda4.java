/*
 * Forwards each object passed to call, cast to MailNotificationSettings, to the captured view's
 * _lambda$new$17. A wrongly typed argument fails at the cast with ClassCastException.
 */
package com.bratetra.alrovio.ui.Setting.notification;

import com.bratetra.alrovio.data.entity.response.MailNotificationSettings;

import rx.c.b_2;

final class NotificationSettingViewLambda4 implements b_2 {
    private final NotificationSettingView view;

    NotificationSettingViewLambda4(NotificationSettingView notificationSettingView) {
        this.view = notificationSettingView;
    }

    @Override
    public final void call(Object obj) {
        this.view._lambda$new$17((MailNotificationSettings) obj);
    }
}
