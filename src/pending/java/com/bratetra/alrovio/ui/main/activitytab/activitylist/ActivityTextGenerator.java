/*
 * Picks a string or plural resource by ActivityType and fills it with the acting user's name, a
 * shortened question title, a month/day date or a point count. Plain templates pass through
 * convertTemplate, which adds bold tags before String.format fills the placeholders, and
 * setGeneratedText parses those tags into spans.
 */
package com.bratetra.alrovio.ui.main.activitytab.activitylist;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.bratetra.alrovio.AppController;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.entity.response.Activity;
import com.bratetra.alrovio.util.QuestionFormatter;
import com.bratetra.alrovio.util.enums.ActivityType;

/**
 * This is responsible to create spanned texts according to activity type.
 */
public class ActivityTextGenerator {

    /**
     * Html.fromHtml turns the <b> tags added by convertTemplate into bold styling on the TextView.
     */
    public static void setGeneratedText(TextView textView, Context context, ActivityType type, Activity activity) {
        textView.setText(Html.fromHtml(create(context, type, activity)));
    }

    private static String create(Context context, ActivityType type, Activity activity) throws NullPointerException {
        // Resolved for every type, including QUICK_POINT_LEVEL, which does not use it.
        String userName = getUserName(activity);
        switch (type) {
            case POINT_HISTORY:
                return convertPointHistoryTemplate(context, activity, userName);
            case QUICK_POINT_LEVEL:
                return convertQuickPointLevelUpTemplate(context, activity);
            case QUALITY_POINT_HISTORY:
                return convertQualityPointHistoryTemplate(context, activity, userName);
            case ANSWER:
                return String.format(convertTemplate(context, R.string.activity_answer_create, type), userName, getContent(context, activity));
            case MENTION:
                return String.format(convertTemplate(context, R.string.activity_mention_create, type), userName, getContent(context, activity));
            case LIKE:
                return String.format(convertTemplate(context, R.string.activity_like_create, type), userName, getContent(context, activity));
            case CHOICE:
                return String.format(convertTemplate(context, R.string.activity_choice_create, type), userName, getContent(context, activity));
            case CORRECT:
                // CORRECT and STUDENT_COMMENT take a date such as "3月14日" as the second argument
                // and the raw payload content as the third, which is not shortened the way
                // getContent output is.
                return String.format(convertTemplate(context, R.string.activity_correct_create, type), userName, getFormattedDate(activity.payload.month, activity.payload.day), activity.payload.content);
            case FEATURED:
                return String.format(convertTemplate(context, R.string.activity_featured_answer_create, type), userName);
            case STUDENT_COMMENT:
                return String.format(convertTemplate(context, R.string.activity_student_comment, type), userName, getFormattedDate(activity.payload.month, activity.payload.day), activity.payload.content);
            default:
                throw new IllegalStateException("UnKnown type of activity.");
        }
    }

    /**
     * Wraps placeholders in <b> tags: %1$s always, %3$s when present, and %2$s except for CORRECT
     * and STUDENT_COMMENT, where it holds the date. For example, "%1$s liked %2$s" becomes
     * "<b>%1$s</b> liked <b>%2$s</b>".
     */
    private static String convertTemplate(Context context, int resId, ActivityType activityType) {
        String base = context.getString(resId).replace("%1$s", "<b>%1$s</b>");
        if (base.contains("%2$s") && !activityType.equals(ActivityType.CORRECT) && !activityType.equals(ActivityType.STUDENT_COMMENT)) {
            base = base.replace("%2$s", "<b>%2$s</b>");
        }
        if (base.contains("%3$s")) {
            base = base.replace("%3$s", "<b>%3$s</b>");
        }
        return base;
    }

    private static String convertPointHistoryTemplate(Context context, Activity activity, String userName) {
        // The cast drops any fraction, and the int both selects the plural form and fills the
        // first placeholder, with the user name second.
        int points = (int) activity.payload.getQuickPoint();
        return context.getResources().getQuantityString(R.plurals.notification_remote_point_quick_answer, points, points, userName);
    }

    private static String convertQuickPointLevelUpTemplate(Context context, Activity activity) {
        int points = (int) activity.payload.getQuickPointLevel();
        // The quantity is fixed at 1, so the singular plural form is chosen whatever the level,
        // and the level is the only format argument.
        return context.getResources().getQuantityString(R.plurals.notification_quick_point_level_up, 1, points);
    }

    private static String convertQualityPointHistoryTemplate(Context context, Activity activity, String userName) {
        int points = (int) activity.payload.getQualityPoint();
        return context.getResources().getQuantityString(R.plurals.activity_quality_point_history, points, points, userName);
    }

    private static String getFormattedDate(String month, String day) {
        // Joins the strings as given with no padding: month "3" and day "14" give "3月14日".
        return month + "月" + day + "日";
    }

    private static String getContent(Context context, Activity activity) {
        String title = QuestionFormatter.INSTANCE.formatTitle(context, activity);
        // A title longer than 30 UTF-16 units keeps its first 30 plus "...", so a 45-unit title
        // becomes 33. A title of exactly 30 stays whole.
        if (title.length() > 30) {
            title = title.substring(0, 30) + "...";
        }
        return title;
    }

    private static String getUserName(Activity activity) {
        // A null action_user_id selects the localized unsubscribed-user label in place of
        // action_user_name.
        return activity.action_user_id == null ? AppController.getInstance().getString(R.string.common_unsubscribed_user) : activity.action_user_name;
    }
}
