/*
 * Binds a NotificationSettingView and two int values at construction, then forwards each object
 * given to call to _lambda$setMailStatusToIcons$13, together with both ints.
 */
package com.bratetra.alrovio.ui.Setting.notification;

import com.bratetra.alrovio.data.entity.response.MailNotificationSettings;

import rx.c.b_2;

final class NotificationSettingViewLambda18 implements b_2 {
    private final NotificationSettingView view;
    private final int first;
    private final int second;

    NotificationSettingViewLambda18(NotificationSettingView notificationSettingView, int first, int second) {
        this.view = notificationSettingView;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void call(Object obj) {
        // The incoming object is cast to MailNotificationSettings, so any other type throws
        // ClassCastException, while null passes the cast unchanged.
        this.view._lambda$setMailStatusToIcons$13(this.first, this.second, (MailNotificationSettings) obj);
    }
}
