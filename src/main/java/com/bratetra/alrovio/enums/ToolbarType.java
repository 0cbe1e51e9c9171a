/*
 * Gives each toolbar setup a fragment tag, a menu resource and a title string resource, and finds
 * the setup for a given tag. Every listed entry uses the same menu_home menu; only the title
 * differs.
 */
package com.bratetra.alrovio.enums;

import com.bratetra.alrovio.R;

public enum ToolbarType {
    QUESTIONS("questionFeed", R.menu.menu_home, R.string.app_name),
    ACTIVITIES("activities", R.menu.menu_home, R.string.common_notifications),
    COMPOSE_SELECT("questionSelection", R.menu.menu_home, R.string.ask_navigation_item_title),
    PROFILE("profileFragment", R.menu.menu_home, R.string.profile_navigation_item_title),
    SETTINGS("settingFragment", R.menu.menu_home, R.string.common_settings),
    NOTIFICATION_SETTING("notificationSetting", R.menu.menu_home, R.string.common_notifications),
    ACCOUNT_SETTING("accountSetting", R.menu.menu_home, R.string.settings_label_account),
    CHANGE_MAIL("changeMailAddress", R.menu.menu_home, R.string.edit_email_navigation_item_title),
    CHANGE_PASSWORD("changePassword", R.menu.menu_home, R.string.common_change_password),
    DELETE_ACCOUNT("deleteAccount", R.menu.menu_home, R.string.common_delete_account),
    /**
     * Fallback for tags that match nothing; its zero menu and title ids are not valid Android
     * resource ids.
     */
    OTHER("", 0, 0);

    public final String tag;
    public final int menuId;
    public final int titleId;

    ToolbarType(String tag, int menuId, int titleId) {
        this.tag = tag;
        this.menuId = menuId;
        this.titleId = titleId;
    }

    /**
     * Calls item.tag.equals(fragment), so a null argument matches no tag and falls through to
     * OTHER without throwing. For example, "activities" returns ACTIVITIES, while an unknown tag
     * such as "chat" returns OTHER.
     */
    public static ToolbarType from(String fragment) {
        for (final ToolbarType item : ToolbarType.values()) {
            if (item.tag.equals(fragment)) {
                return item;
            }
        }
        return OTHER;
    }
}
