/*
 * Converts activity ids and text codes into constants, and lets each constant mark its kind of
 * activity in a row of icons by making one view of a caller-supplied list visible. Several kinds
 * share a slot: ANSWER, CORRECT and STUDENT_COMMENT use index 0, and POINT_HISTORY and
 * QUICK_POINT_LEVEL use index 5.
 */
package com.bratetra.alrovio.enums;

import android.view.View;

import java.util.List;

public enum ActivityType {
    ANSWER(0, "Answer") {
        @Override
        public void setNotificationIcon(List<View> iconViews) {
            iconViews.get(0).setVisibility(View.VISIBLE);
        }
    },
    LIKE(3, "Like") {
        @Override
        public void setNotificationIcon(List<View> iconViews) {
            iconViews.get(1).setVisibility(View.VISIBLE);
        }
    },
    CHOICE(1, "Choice") {
        @Override
        public void setNotificationIcon(List<View> iconViews) {
            iconViews.get(2).setVisibility(View.VISIBLE);
        }
    },
    FEATURED(2, "CylaVan") {
        @Override
        public void setNotificationIcon(List<View> iconViews) {
            iconViews.get(3).setVisibility(View.VISIBLE);
        }
    },
    MENTION(4, "Mention") {
        @Override
        public void setNotificationIcon(List<View> iconViews) {
            iconViews.get(4).setVisibility(View.VISIBLE);
        }
    },
    CORRECT(5, "Correct") {
        @Override
        public void setNotificationIcon(List<View> iconViews) {
            iconViews.get(0).setVisibility(View.VISIBLE);
        }
    },
    STUDENT_COMMENT(6, "StudentComment") {
        @Override
        public void setNotificationIcon(List<View> iconViews) {
            iconViews.get(0).setVisibility(View.VISIBLE);
        }
    },
    POINT_HISTORY(7, "PointHistory") {
        @Override
        public void setNotificationIcon(List<View> iconViews) {
            iconViews.get(5).setVisibility(View.VISIBLE);
        }
    },
    QUICK_POINT_LEVEL(8, "QuickPointLevelUp") {
        @Override
        public void setNotificationIcon(List<View> iconViews) {
            iconViews.get(5).setVisibility(View.VISIBLE);
        }
    };

    /**
     * The numeric id does not follow declaration order. For example, LIKE is declared second but
     * has id 3.
     */
    public final int id;
    public final String code;

    ActivityType(int id, String code) {
        this.id = id;
        this.code = code;
    }

    /**
     * Scans values() in order. An unknown or null code matches nothing and returns null, so
     * callers must check the result.
     */
    public static ActivityType from(String code) {
        for (ActivityType activityType : ActivityType.values()) {
            if (activityType.code.equals(code)) {
                return activityType;
            }
        }
        return null;
    }

    /**
     * Matches on id, not on ordinal. from(3) yields LIKE, while values()[3] is FEATURED. Unknown
     * ids return null.
     */
    public static ActivityType from(int id) {
        for (ActivityType activityType : ActivityType.values()) {
            if (activityType.id == id) {
                return activityType;
            }
        }
        return null;
    }

    /**
     * Only sets one view VISIBLE and never hides the others, so the caller resets the row first.
     * The list needs at least six entries, or the index lookup throws IndexOutOfBoundsException.
     */
    public abstract void setNotificationIcon(List<View> iconViews);
}
