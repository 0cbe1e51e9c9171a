/*
 * Posts four field-less marker events on the default EventBus, one per account-settings action:
 * email change, password change, logout dialog and account deletion. Subscribers can tell these
 * actions apart only by event class.
 */
package com.bratetra.alrovio.ui.setting.account.event;

import org.greenrobot.eventbus.EventBus;

public class ShowAccountSettingsEventSender {
    /**
     * show Email
     */
    public void sendEmailChangeEvent() {
        EventBus.getDefault().post(new ShowAccountSettingsEventSender.EmailChangeEvent());
    }

    /**
     * Change password
     */
    public void sendPasswordChangeEvent() {
        EventBus.getDefault().post(new ShowAccountSettingsEventSender.PasswordChangeEvent());
    }

    /**
     * logout
     */
    public void sendShowLogoutDialogEvent() {
        EventBus.getDefault().post(new ShowAccountSettingsEventSender.LogoutEvent());
    }

    /**
     * delete account
     */
    public void sendShowDeleteAccountEvent() {
        EventBus.getDefault().post(new ShowAccountSettingsEventSender.DeleteAccountEvent());
    }

    /**
     * These event classes are inner (non-static), so each instance is bound to the sender that
     * built it, and creating one elsewhere needs an enclosing sender instance.
     */
    public class EmailChangeEvent{

    }
    public class PasswordChangeEvent{

    }
    public class LogoutEvent{

    }
    public class DeleteAccountEvent{

    }
}
