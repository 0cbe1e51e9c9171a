/*
 * Turns each settings navigation request into its own empty event class and posts it on the
 * default EventBus, so a subscriber picks the screen or dialog to show by event type alone. The
 * sender holds no state, so newInstance and direct construction are interchangeable and a new
 * sender can be made per call.
 */
package com.bratetra.alrovio.ui.setting.event;

import org.greenrobot.eventbus.EventBus;

public class SettingsShowFragmentEventSender {

    /**
     * Returns a fresh sender on every call; nothing is cached.
     */
    public static SettingsShowFragmentEventSender newInstance() {
        return new SettingsShowFragmentEventSender();
    }

    /**
     * move notification
     */
    public void sendNotificationEvent() {
        EventBus.getDefault().post(new ShowNotificationSettingEvent());
    }

    /**
     * move account
     */
    public void sendAccountEvent() {
        EventBus.getDefault().post(new ShowAccountSettingEvent());
    }

    /**
     * move premium
     */
    public void sendPremiumEvent() {
        EventBus.getDefault().post(new ShowPremiumSettingEvent());
    }

    /**
     * move help app
     */
    public void sendHelpEvent() {
        EventBus.getDefault().post(new ShowHelpEvent());
    }

    /**
     * move other
     */
    public void sendOtherEvent() {
        EventBus.getDefault().post(new ShowOtherEvent());
    }

    /**
     * confirm account deletion
     */
    public void sendDeleteAccountConfirmationEvent() {
        EventBus.getDefault().post(new ShowDeleteAccountConfirmationEvent());
    }

    /**
     * These nested event classes are static, so they can be built without a sender instance; none
     * has fields, so any two instances of one class carry the same meaning.
     */
    public static class ShowDeleteAccountConfirmationEvent {
    }

    public static class ShowOtherEvent {
    }

    public static class ShowHelpEvent {
    }
    
    public static class ShowPremiumSettingEvent{}

    public static class ShowAccountSettingEvent{}

    public static class ShowNotificationSettingEvent{}
}
