/*
 * Builds the notification sentence for one Activity, marked up with bold tags, and puts it into a
 * TextView. create picks a string resource by ActivityType and convertTemplate wraps the
 * placeholders in bold tags. String.format then fills them with the user name and a shortened
 * question title, or a date and payload text; the two point types use plural resources instead.
 * setGeneratedText parses the result with Html.fromHtml so the tags show as bold text.
 */
package com.bratetra.alrovio.ui.Activity;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.bratetra.alrovio.AppController;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.entity.response.Activity;
import com.bratetra.alrovio.enums.ActivityType;
import com.bratetra.alrovio.util.QuestionFormatter;

public class ActivityTextGenerator {

    /**
     * Html.fromHtml turns the <b> tags added by convertTemplate into bold spans; setting the raw
     * string would show the tags as literal text.
     */
    public static void setGeneratedText(TextView textView, Context context, ActivityType type, Activity activity) {
        textView.setText(Html.fromHtml(create(context, type, activity)));
    }

    private static String create(final Context context, final ActivityType type, final Activity activity) {

        String userName = getUserName(activity);

        String text;
        // Every case passes userName as argument 1 and all but FEATURED pass more. CORRECT and
        // STUDENT_COMMENT pass the date as argument 2 and the full payload content as argument 3.
        // Any other type throws IllegalStateException.
        switch (type) {
            case ANSWER:
                text = String.format(convertTemplate(context, R.string.activity_answer_create, type), userName, getContent(context, activity));
                break;
            case LIKE:
                text = String.format(convertTemplate(context, R.string.activity_like_create, type), userName, getContent(context, activity));
                break;
            case CHOICE:
                text = String.format(convertTemplate(context, R.string.activity_choice_create, type), userName, getContent(context, activity));
                break;
            case FEATURED:
                text = String.format(convertTemplate(context, R.string.activity_featured_answer_create, type), userName);
                break;
            case MENTION:
                text = String.format(convertTemplate(context, R.string.activity_mention_create, type), userName, getContent(context, activity));
                break;
            case CORRECT:
                text = String.format(convertTemplate(context, R.string.activity_correct_create, type), userName, getFormattedDate(activity.payload.month, activity.payload.day), activity.payload.content);
                break;
            case STUDENT_COMMENT:
                text = String.format(convertTemplate(context, R.string.activity_student_comment, type), userName, getFormattedDate(activity.payload.month, activity.payload.day), activity.payload.content);
                break;
            case POINT_HISTORY:
                text = convertPointHistoryTemplate(context, activity, userName);
                break;
            case QUICK_POINT_LEVEL:
                text = convertQuickPointLevelUpTemplate(context, activity);
                break;
            default:
                throw new IllegalStateException("UnKnown type of activity.");
        }
        return text;
    }

    /**
     * Bolding is applied to the template before formatting, so it covers whatever value later
     * fills each slot. "%1$s liked %2$s" becomes "<b>%1$s</b> liked <b>%2$s</b>"; for CORRECT and
     * STUDENT_COMMENT argument 2 is the date and stays plain.
     */
    private static String convertTemplate(final Context context, final int resId, final ActivityType type) {
        String template = context.getString(resId).replace("%1$s", "<b>%1$s</b>");

        if (template.contains("%2$s")) {
            if (!type.equals(ActivityType.CORRECT)) {
                if (!type.equals(ActivityType.STUDENT_COMMENT)) {
                    template = template.replace("%2$s", "<b>%2$s</b>");
                }
            }
        }

        if (template.contains("%3$s")) {
            template = template.replace("%3$s", "<b>%3$s</b>");
        }

        return template;
    }


    private static String convertPointHistoryTemplate(final Context context, final Activity activity, final String userName) {

        // Quantity 1 is passed whatever the point value, so the singular plural form is always
        // chosen; the point is cast to int, dropping any fraction.
        return context.getResources().getQuantityString(R.plurals.notification_remote_point_quick_answer, 1, (int) activity.payload.getQuickPoint(), userName);

    }

    private static String convertQuickPointLevelUpTemplate(final Context context, final Activity activity) {

        return context.getResources().getQuantityString(R.plurals.notification_quick_point_level_up, 1, (int) activity.payload.getQuickPointLevel());
    }


    /**
     * Month "4" and day "12" give "4月12日"; the parts are joined as given, unpadded and unchecked.
     */
    private static String getFormattedDate(final String month, final String day) {
        return month + "月" + day + "日";
    }

    private static String getContent(final Context context, final Activity activity) {
        String title = QuestionFormatter.INSTANCE.formatTitle(context, activity);
        // A 45-character title becomes its first 30 characters plus "...", 33 in all; 30 or fewer
        // is returned whole.
        return title.length() > 30 ? title.substring(0, 30) + "..." : title;
    }

    private static String getUserName(final Activity activity) {
        // A null action_user_id picks the unsubscribed-user string through AppController rather
        // than the passed Context.
        return activity.action_user_id == null ? AppController.getInstance().getString(R.string.common_unsubscribed_user) : activity.action_user_name;
    }
}
