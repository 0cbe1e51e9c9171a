/*
 * Routes each click it receives, and the View that was clicked, to _lambda$initView$1 on the
 * NotificationSettingView supplied to its constructor.
 */
package com.bratetra.alrovio.ui.Setting.notification;

import android.view.View;

final class NotificationSettingViewLambda6 implements View.OnClickListener {
    private final NotificationSettingView settingView;

    NotificationSettingViewLambda6(NotificationSettingView notificationSettingView) {
        this.settingView = notificationSettingView;
    }

    @Override
    public final void onClick(View view) {
        this.settingView._lambda$initView$1(view);
    }
}
