/*
 * Feeds a list of Activity records to an Android list view, giving each record a row layout chosen
 * by its activity type. getItemViewType maps the record's payload type to an ActivityType id, and
 * getView turns that id back into the enum. getView inflates the matching layout only when no
 * recycled row is given and caches a holder in the row's tag. It then binds the unread background,
 * the text from ActivityTextGenerator, the user image, the type icons, the elapsed time and a
 * click handler that opens the user's profile. POINT_HISTORY and QUICK_POINT_LEVEL share one
 * layout and holder class.
 */
package com.bratetra.alrovio.ui.Activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.entity.response.Activity;
import com.bratetra.alrovio.enums.ActivityType;
import com.bratetra.alrovio.ui.Activity.ActivityTextGenerator;
import com.bratetra.alrovio.ui.HomeActivity;
import com.bratetra.alrovio.util.CircleTransform;
import com.bratetra.alrovio.util.ElapsedDatesManager;
import com.squareup.a.u;

import java.util.ArrayList;
import java.util.List;

public class ActivityListAdapter extends BaseAdapter {
    /**
     * The list given to the constructor is stored as is, not copied; getCount, getItem, getItemId
     * and getView all index into it directly, so positions must stay valid for its current size.
     */
    private List<Activity> mActivities;
    private LayoutInflater mInflater;
    private Context mContext;

    public ActivityListAdapter(Context context, List<Activity> activities) {
        mContext = context;
        mActivities = activities;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mActivities.size();
    }

    @Override
    public Object getItem(int position) {
        return mActivities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // If reading the id throws NullPointerException, for example because the element at this
        // position is null, the trace is printed and 0 is returned instead of failing.
        long id = 0;
        try {
            id = mActivities.get(position).id;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return id;
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter requires every value getItemViewType returns to lie from zero to this count
        // minus one, so each ActivityType id used below has to stay within the number of enum
        // constants.
        return ActivityType.values().length;
    }

    @Override
    public int getItemViewType(int position) {

        // The view type depends only on the payload's activity_type; an unrecognised value makes
        // ActivityType.from return null, and this method then throws rather than returning a type.
        Activity activity = (Activity) getItem(position);
        ActivityType type = ActivityType.from(activity.payload.activity_type);
        if (type == null) {
            throw new NullPointerException("通知タイプがnullってる。チェックだ。");
        }
        // Each listed constant returns its own id, so the result is the enum's id for these nine
        // types; any other constant reaching here throws IllegalStateException.
        switch (type) {
            case ANSWER:
                return ActivityType.ANSWER.id;
            case CHOICE:
                return ActivityType.CHOICE.id;
            case FEATURED:
                return ActivityType.FEATURED.id;
            case LIKE:
                return ActivityType.LIKE.id;
            case MENTION:
                return ActivityType.MENTION.id;
            case CORRECT:
                return ActivityType.CORRECT.id;
            case STUDENT_COMMENT:
                return ActivityType.STUDENT_COMMENT.id;
            case POINT_HISTORY:
                return ActivityType.POINT_HISTORY.id;
            case QUICK_POINT_LEVEL:
                return ActivityType.QUICK_POINT_LEVEL.id;
            default:
                throw new IllegalStateException("UnKnown View type");
        }
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // The list view only hands back a recycled row created for the same view type, which is
        // why each case can cast the cached tag to that case's holder class without checking.
        View rowView = convertView;
        ActivityViewHolder holder;

        final Activity activity = (Activity) getItem(position);
        // The id from getItemViewType is mapped back to an ActivityType here; a null result makes
        // the method return null instead of a row.
        ActivityType type = ActivityType.from(getItemViewType(position));
        if (type == null) {
            return null;
        }

        switch (type) {
            case ANSWER:
                // A row is inflated and its holder built only on first use; later calls reuse the
                // holder stored in the tag, so the layout's views are looked up once per row.
                if (rowView == null) {
                    rowView = mInflater.inflate(R.layout.activities_row_answer, parent, false);
                    holder = new AnswerHolder(rowView);
                    rowView.setTag(holder);
                } else {
                    holder = (AnswerHolder) rowView.getTag();
                }
                // Every case binds the same things in the same order: unread background,
                // notification text, user image, type icons, elapsed time from created_at, then
                // the profile click handler.
                showUnreadBg(activity, holder.unreadBg);
                // 通知文を設定する
                ActivityTextGenerator.setGeneratedText(holder.content, mContext, ActivityType.from(activity.payload.activity_type), activity);
                //各アイコンの設定
                setUserImage(activity, holder.userImage);
                // The icons are chosen from the list entry at this position, which is the same
                // record as activity above.
                setActivityIcon(mActivities, holder.activityIcons, position);
                holder.timeago.setText(ElapsedDatesManager.create(activity.created_at));
                showProfile(holder.userImage, activity);
                break;
            case CHOICE:
                if (rowView == null) {
                    rowView = mInflater.inflate(R.layout.activities_row_choice, parent, false);
                    holder = new ChoiceHolder(rowView);
                    rowView.setTag(holder);
                } else {
                    holder = (ChoiceHolder) rowView.getTag();
                }
                showUnreadBg(activity, holder.unreadBg);
                // 通知文を設定する
                ActivityTextGenerator.setGeneratedText(holder.content, mContext, ActivityType.from(activity.payload.activity_type), activity);
                setUserImage(activity, holder.userImage);
                setActivityIcon(mActivities, holder.activityIcons, position);
                holder.timeago.setText(ElapsedDatesManager.create(activity.created_at));
                showProfile(holder.userImage, activity);
                break;
            case FEATURED:
                if (rowView == null) {
                    rowView = mInflater.inflate(R.layout.activities_row_featured, parent, false);
                    holder = new FeaturedHolder(rowView);
                    rowView.setTag(holder);
                } else {
                    holder = (FeaturedHolder) rowView.getTag();
                }
                showUnreadBg(activity, holder.unreadBg);
                ActivityTextGenerator.setGeneratedText(holder.content, mContext, ActivityType.from(activity.payload.activity_type), activity);
                setUserImage(activity, holder.userImage);
                setActivityIcon(mActivities, holder.activityIcons, position);
                holder.timeago.setText(ElapsedDatesManager.create(activity.created_at));
                showProfile(holder.userImage, activity);
                break;
            case LIKE:
                if (rowView == null) {
                    rowView = mInflater.inflate(R.layout.activities_row_like, parent, false);
                    holder = new LikeHolder(rowView);
                    rowView.setTag(holder);
                } else {
                    holder = (LikeHolder) rowView.getTag();
                }
                showUnreadBg(activity, holder.unreadBg);
                ActivityTextGenerator.setGeneratedText(holder.content, mContext, ActivityType.from(activity.payload.activity_type), activity);
                setUserImage(activity, holder.userImage);
                setActivityIcon(mActivities, holder.activityIcons, position);
                holder.timeago.setText(ElapsedDatesManager.create(activity.created_at));
                showProfile(holder.userImage, activity);
                break;
            case MENTION:
                if (rowView == null) {
                    rowView = mInflater.inflate(R.layout.activities_row_mention, parent, false);
                    holder = new MentionHolder(rowView);
                    rowView.setTag(holder);
                } else {
                    holder = (MentionHolder) rowView.getTag();
                }
                showUnreadBg(activity, holder.unreadBg);
                ActivityTextGenerator.setGeneratedText(holder.content, mContext, ActivityType.from(activity.payload.activity_type), activity);
                setUserImage(activity, holder.userImage);
                setActivityIcon(mActivities, holder.activityIcons, position);
                holder.timeago.setText(ElapsedDatesManager.create(activity.created_at));
                showProfile(holder.userImage, activity);
                break;
            case CORRECT:
                if (rowView == null) {
                    rowView = mInflater.inflate(R.layout.activities_row_teacher, parent, false);
                    holder = new TeacherHolder(rowView);
                    rowView.setTag(holder);
                } else {
                    holder = (TeacherHolder) rowView.getTag();
                }
                showUnreadBg(activity, holder.unreadBg);
                ActivityTextGenerator.setGeneratedText(holder.content, mContext, ActivityType.from(activity.payload.activity_type), activity);
                setUserImage(activity, holder.userImage);
                setActivityIcon(mActivities, holder.activityIcons, position);
                holder.timeago.setText(ElapsedDatesManager.create(activity.created_at));
                showProfile(holder.userImage, activity);
                break;
            case STUDENT_COMMENT:
                if (rowView == null) {
                    rowView = mInflater.inflate(R.layout.activities_row_student_comment, parent, false);
                    holder = new StudentCommentHolder(rowView);
                    rowView.setTag(holder);
                } else {
                    holder = (StudentCommentHolder) rowView.getTag();
                }
                showUnreadBg(activity, holder.unreadBg);
                ActivityTextGenerator.setGeneratedText(holder.content, mContext, ActivityType.from(activity.payload.activity_type), activity);
                setUserImage(activity, holder.userImage);
                setActivityIcon(mActivities, holder.activityIcons, position);
                holder.timeago.setText(ElapsedDatesManager.create(activity.created_at));
                showProfile(holder.userImage, activity);
                break;
            case POINT_HISTORY:
                if (rowView == null) {
                    rowView = mInflater.inflate(R.layout.activities_row_point_history, parent, false);
                    holder = new PointHistoryViewHolder(rowView);
                    rowView.setTag(holder);
                } else {
                    holder = (PointHistoryViewHolder) rowView.getTag();
                }
                showUnreadBg(activity, holder.unreadBg);
                // The type is passed as a fixed constant here, while the earlier cases pass the
                // type read again from the payload; both give the same value because the view type
                // came from that payload.
                ActivityTextGenerator.setGeneratedText(holder.content, mContext, ActivityType.POINT_HISTORY, activity);
                setUserImage(activity, holder.userImage);
                setActivityIcon(mActivities, holder.activityIcons, position);
                holder.timeago.setText(ElapsedDatesManager.create(activity.created_at));
                showProfile(holder.userImage, activity);
                break;

            // The level-up row uses the same layout and holder class as point history and differs
            // only in the type passed to the text generator.
            case QUICK_POINT_LEVEL:
                if (rowView == null) {
                    rowView = mInflater.inflate(R.layout.activities_row_point_history, parent, false);
                    holder = new PointHistoryViewHolder(rowView);
                    rowView.setTag(holder);
                } else {
                    holder = (PointHistoryViewHolder) rowView.getTag();
                }

                showUnreadBg(activity, holder.unreadBg);
                ActivityTextGenerator.setGeneratedText(holder.content, mContext, ActivityType.QUICK_POINT_LEVEL, activity);
                setUserImage(activity, holder.userImage);
                setActivityIcon(mActivities, holder.activityIcons, position);
                holder.timeago.setText(ElapsedDatesManager.create(activity.created_at));
                showProfile(holder.userImage, activity);
                break;
            default:
                // Reached only if the enum gains a constant without a case here; convertView is
                // then returned unchanged, which may be null.
                break;
        }
        return rowView;
    }

    private void setUserImage(Activity activity, ImageView userImage) {

        // A non-empty URL other than "missing_thumb.png" is passed to u.a along with the target
        // view. An empty or missing URL, or that file name, passes the drawable icon_h120 instead.
        // Both branches pass a CircleTransform and the same ImageView.
        if (!TextUtils.isEmpty(activity.action_user_image_url) && !"missing_thumb.png".equals(activity.action_user_image_url)) {
            u.a(mContext).a(activity.action_user_image_url)
                    .a(new CircleTransform())
                    .a(userImage, null);
        } else {
            u.a(mContext)
                    .a(R.drawable.icon_h120)
                    .a(new CircleTransform())
                    .a(userImage, null);
        }
    }


    /**
     * Typeによって、アイコンの設定を行う
     *
     * @param notifications 配列
     * @param chatIcons     アイコンの配列
     * @param position      通知がきた位置
     */
    private void setActivityIcon(List<Activity> notifications, List<View> chatIcons, int position) {

        // The type is read from the record's payload; when it is unrecognised and from returns
        // null, the icons are left as the recycled row had them.
        Activity notification = notifications.get(position);
        ActivityType type = ActivityType.from(notification.payload.activity_type);

        if (type != null) {
            type.setNotificationIcon(chatIcons);
        }
    }


    private void showUnreadBg(Activity activity, View unreadBg) {
        // Only a read_flag of exactly 1 counts as read and hides the marker; 0 or any other value
        // shows it.
        if (activity.read_flag == 1L) {
            unreadBg.setVisibility(View.INVISIBLE);
        } else {
            unreadBg.setVisibility(View.VISIBLE);
        }
    }

    private void showProfile(ImageView imageView, final Activity activity) {
        // The listener is replaced on every bind, so a recycled row always opens the profile of
        // the record it shows now, not the one it showed before.
        imageView.setOnClickListener(v -> {
            if (activity.action_user_id != null) {
                // action_user_id is held as a string and parsed to a long here; a non-numeric id
                // would throw NumberFormatException at click time.
                mContext.startActivity(HomeActivity.createShowProfileIntent(Long.parseLong(activity.action_user_id)));
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.common_unsubscribed_user_message), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Holds the views shared by every row layout. Each layout must define these ids; findViewById
     * returns null for a missing id, and the null would then be stored in the field or icon list.
     */
    abstract static class ActivityViewHolder {
        ImageView userImage;
        TextView content;
        List<View> activityIcons;
        TextView timeago;
        View unreadBg;

        ActivityViewHolder(View rowView) {
            userImage = (ImageView) rowView.findViewById(R.id.userImage);
            content = (TextView) rowView.findViewById(R.id.content);
            activityIcons = createActivityIcons(rowView);
            timeago = (TextView) rowView.findViewById(R.id.timeago);
            unreadBg = rowView.findViewById(R.id.unread_bg);
        }

        /**
         * The icons are added in a fixed order (ask, like, vote, best, mention, point history).
         * The whole list is handed to ActivityType.setNotificationIcon, so that order must match
         * what the enum expects.
         */
        private List<View> createActivityIcons(View rowView) {
            List<View> activityIcons = new ArrayList<>();
            activityIcons.add(rowView.findViewById(R.id.activityAsk));
            activityIcons.add(rowView.findViewById(R.id.activityLike));
            activityIcons.add(rowView.findViewById(R.id.activityVote));
            activityIcons.add(rowView.findViewById(R.id.activityBest));
            activityIcons.add(rowView.findViewById(R.id.activityMenteion));
            activityIcons.add(rowView.findViewById(R.id.activityPointHistory));
            return activityIcons;
        }
    }

    /**
     * Each subclass below only calls the base constructor; a separate class per layout lets each
     * getView case cast the cached tag to its own row kind.
     */
    static class AnswerHolder extends ActivityViewHolder {
        AnswerHolder(View rowView) {
            super(rowView);
        }
    }

    static class ChoiceHolder extends ActivityViewHolder {
        ChoiceHolder(View rowView) {
            super(rowView);
        }
    }

    static class FeaturedHolder extends ActivityViewHolder {
        FeaturedHolder(View rowView) {
            super(rowView);
        }
    }

    static class LikeHolder extends ActivityViewHolder {
        LikeHolder(View rowView) {
            super(rowView);
        }
    }

    static class MentionHolder extends ActivityViewHolder {
        MentionHolder(View rowView) {
            super(rowView);
        }
    }

    static class TeacherHolder extends ActivityViewHolder {
        TeacherHolder(View rowView) {
            super(rowView);
        }

    }

    static class StudentCommentHolder extends ActivityViewHolder {
        StudentCommentHolder(View rowView) {
            super(rowView);
        }
    }

    /**
     * Shared by the POINT_HISTORY and QUICK_POINT_LEVEL cases, which inflate the same layout.
     */
    static class PointHistoryViewHolder extends ActivityViewHolder {
        PointHistoryViewHolder(View rowView) {
            super(rowView);
        }
    }

}
