package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;

/**
 * The part of the app's data binding mapper for the mission screens and their rows and dialogs
 * and the card payment screen (part rest8X): each layout is bound by the first commit's binding class for it.
 */
public class Rest8XBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_mission_list) {
            return new com.bratetra.alrovio.databinding.ActivityMissionListBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_mission_like_list) {
            return new com.bratetra.alrovio.databinding.ActivityMissionLikeListBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_mission_vote_list) {
            return new com.bratetra.alrovio.databinding.ActivityMissionVoteListBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_mission_like_description) {
            return new com.bratetra.alrovio.databinding.ActivityMissionLikeDescriptionBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_mission_vote_description) {
            return new com.bratetra.alrovio.databinding.ActivityMissionVoteDescriptionBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_mission_get_like_description) {
            return new com.bratetra.alrovio.databinding.ActivityMissionGetLikeDescriptionBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_got_mission_reward) {
            return new com.bratetra.alrovio.databinding.DialogGotMissionRewardBindingImpl(component, view);
        }
        if (layoutId == R.layout.row_mission_item) {
            return new com.bratetra.alrovio.databinding.RowMissionItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.row_mission_header_item) {
            return new com.bratetra.alrovio.databinding.RowMissionHeaderItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.row_mission_got_reward) {
            return new com.bratetra.alrovio.databinding.RowMissionGotRewardBindingImpl(component, view);
        }
        if (layoutId == R.layout.row_mission_getlike) {
            return new com.bratetra.alrovio.databinding.RowMissionGetlikeBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_stripe) {
            return new com.bratetra.alrovio.databinding.ActivityStripeBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        if ("layout/activity_mission_list_0".equals(tag)) {
            return R.layout.activity_mission_list;
        }
        if ("layout/activity_mission_like_list_0".equals(tag)) {
            return R.layout.activity_mission_like_list;
        }
        if ("layout/activity_mission_vote_list_0".equals(tag)) {
            return R.layout.activity_mission_vote_list;
        }
        if ("layout/activity_mission_like_description_0".equals(tag)) {
            return R.layout.activity_mission_like_description;
        }
        if ("layout/activity_mission_vote_description_0".equals(tag)) {
            return R.layout.activity_mission_vote_description;
        }
        if ("layout/activity_mission_get_like_description_0".equals(tag)) {
            return R.layout.activity_mission_get_like_description;
        }
        if ("layout/dialog_got_mission_reward_0".equals(tag)) {
            return R.layout.dialog_got_mission_reward;
        }
        if ("layout/row_mission_item_0".equals(tag)) {
            return R.layout.row_mission_item;
        }
        if ("layout/row_mission_header_item_0".equals(tag)) {
            return R.layout.row_mission_header_item;
        }
        if ("layout/row_mission_got_reward_0".equals(tag)) {
            return R.layout.row_mission_got_reward;
        }
        if ("layout/row_mission_getlike_0".equals(tag)) {
            return R.layout.row_mission_getlike;
        }
        if ("layout/activity_stripe_0".equals(tag)) {
            return R.layout.activity_stripe;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
