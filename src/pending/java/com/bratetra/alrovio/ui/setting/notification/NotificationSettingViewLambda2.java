/*
 * Forwards each object passed to call, cast to PushNotificationSettings, to the captured view's
 * _lambda$new$15. It keeps no state beyond the view fixed at construction.
 */
package com.bratetra.alrovio.ui.Setting.notification;

import com.bratetra.alrovio.data.entity.response.PushNotificationSettings;

import rx.c.b_2;

final class NotificationSettingViewLambda2 implements b_2 {
    private final NotificationSettingView view;

    NotificationSettingViewLambda2(NotificationSettingView notificationSettingView) {
        this.view = notificationSettingView;
    }

    @Override
    public final void call(Object obj) {
        this.view._lambda$new$15((PushNotificationSettings) obj);
    }
}
