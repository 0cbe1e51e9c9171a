/*
 * Turns a push notification's type key into a constant whose format method builds the message text
 * from app string resources, looked up through AppController.getInstance(). The three string
 * arguments are positional, and each constant reads them differently. Most use only the first as a
 * name, SOMEONE_ANSWERED_OTHERS_QUESTION uses the first two, and FIREBASE returns the first
 * unchanged. The point types parse the third as a number that chooses the plural form.
 */
package com.bratetra.alrovio.enums;

import android.content.Context;
import android.text.TextUtils;

import com.bratetra.alrovio.AppController;
import com.bratetra.alrovio.R;

public enum NotificationType {
    GOT_ANSWER("n.r.an") {
        @Override
        public String format(String answerUserName, String questionerUserName, String points) {
            return AppController.getInstance().getString(R.string.n_r_an, answerUserName);
        }
    },
    GOT_MENTION("n.r.mn") {
        @Override
        public String format(String questionerUserName, String otherUserName, String points) {
            return AppController.getInstance().getString(R.string.n_r_mn, questionerUserName);
        }
    },
    GOT_REPLY("n.r.cm") {
        @Override
        public String format(String questionerUserName, String otherUserName, String points) {
            return AppController.getInstance().getString(R.string.n_r_cm, questionerUserName);
        }
    },
    GOT_LIKE("n.r.lk") {
        @Override
        public String format(String userName, String otherUserName, String points) {
            return AppController.getInstance().getString(R.string.n_r_lk, userName);
        }
    },
    GOT_FA("n.r.ft") {
        @Override
        public String format(String userName, String otherUserName, String points){
            return AppController.getInstance().getString(R.string.n_r_ft, userName);
        }
    },
    SELECTED("n.r.ch") {
        @Override
        public String format(String userName, String otherUserName, String points) {
            return AppController.getInstance().getString(R.string.n_r_ch, userName);
        }
    },
    SOMEONE_ANSWERED_OTHERS_QUESTION("n.r.ot") {
        @Override
        public String format(String answerUser, String questionUser, String points) {
            // Two arguments fill the resource, the answering user first and the asker second, so
            // argument order matters here.
            return AppController.getInstance().getString(R.string.n_r_ot, answerUser, questionUser);
        }
    },
    CORRECTED_FROM_TEACHER("n.r.cr") {
        @Override
        public String format(String teacherName, String anything, String points) {
            return AppController.getInstance().getString(R.string.n_r_an, teacherName);
        }
    },
    GOT_REPLY_FROM_STUDENT("n.r.sc") {
        @Override
        public String format(String userName, String anything, String points) {
            return AppController.getInstance().getString(R.string.n_r_an, userName);
        }
    },
    FIREBASE("n.r.lp") {
        @Override
        public String format(String notification, String lastMessage, String points) {
            // Passes the first argument through untouched and ignores the other two.
            return notification;
        }
    },
    POINT_HISTORY("notification.remote.points.quick.answer") {
        @Override
        public String format(String questionerName, String anything, String points) {
            Context appContext = AppController.getInstance().getApplicationContext();
            // Null or empty points becomes 0; any other non-numeric text throws
            // NumberFormatException. The plural form follows the point value.
            int point = Integer.parseInt(points == null || TextUtils.isEmpty(points) ? "0" : points);
            // getQuantityString picks the plural form from the first int and passes point and
            // questionerName as format arguments. With points "1" the one form is chosen, and with
            // "3" the other form, following the locale's plural rules.
            return appContext.getResources()
                    .getQuantityString(R.plurals.notification_remote_point_quick_answer_for_push, point, point, questionerName);
        }
    },
    /**
     * Gives the same output as POINT_HISTORY; only the key differs, with point instead of points.
     */
    POINT_HISTORY2("notification.remote.point.quick.answer") {
        @Override
        public String format(String questionerName, String anything, String points) {
            Context appContext = AppController.getInstance().getApplicationContext();
            int point = Integer.parseInt(points == null || TextUtils.isEmpty(points) ? "0" : points);
            return appContext.getResources()
                    .getQuantityString(R.plurals.notification_remote_point_quick_answer_for_push, point, point, questionerName);
        }
    },
    POINT_LEVEL_UP("notification.remote.points.quick.level_up") {
        @Override
        public String format(String questionerName, String anything, String levelPoints) {
            Context appContext = AppController.getInstance().getApplicationContext();
            int point = Integer.parseInt(levelPoints == null || TextUtils.isEmpty(levelPoints) ? "0" : levelPoints);
            // Only the third argument is used. It is both the plural selector and the single
            // format argument, so the name arguments have no effect.
            return appContext.getResources()
                    .getQuantityString(R.plurals.notification_quick_point_level_up_for_push, point, point);
        }
    };

    public final String type;

    NotificationType(String type) {
        this.type = type;
    }

    /**
     * Unknown or null keys fall back to GOT_ANSWER rather than null, so an unexpected push is
     * still formatted as an answer message.
     */
    public static NotificationType from(String type) {
        for (NotificationType notificationType : NotificationType.values()) {
            if (notificationType.type.equals(type)) {
                return notificationType;
            }
        }
        return NotificationType.GOT_ANSWER;
    }

    /**
     * Parameter names here are positional labels only; the overriding constants rename them by
     * role.
     */
    public abstract String format(String notification1, String lastMessage, String points);

    @Override
    public String toString() {
        // Shows only the key, for example NotificationType{type='n.r.lk'} for GOT_LIKE, not the
        // constant name.
        return "NotificationType{" +
                "type='" + type + '\'' +
                '}';
    }
}
