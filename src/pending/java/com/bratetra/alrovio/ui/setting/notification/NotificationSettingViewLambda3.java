/*
 * Implements e_2.a_2 by casting the argument of call to j and handing it to the captured view's
 * _lambda$new$16.
 */
package com.bratetra.alrovio.ui.Setting.notification;

import rx.e_2;
import rx.j;

final class NotificationSettingViewLambda3 implements e_2.a_2 {
    private final NotificationSettingView view;

    NotificationSettingViewLambda3(NotificationSettingView notificationSettingView) {
        this.view = notificationSettingView;
    }

    @Override
    public final void call(Object obj) {
        this.view._lambda$new$16((j) obj);
    }
}
