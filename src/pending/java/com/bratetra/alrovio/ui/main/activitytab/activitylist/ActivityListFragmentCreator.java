/*
 * Packs an ActivityType and a shadow flag into a fragment's argument Bundle and later unpacks them
 * onto that fragment. newBuilder then build creates an ActivityListFragment with its arguments
 * set, and read, called on that fragment afterwards, reads back the same "activityType" and
 * "hasShadow" keys that build writes.
 */
package com.bratetra.alrovio.ui.main.activitytab.activitylist;

import android.os.Bundle;

import com.sys1yagi.fragmentcreator.a_2;

public final class ActivityListFragmentCreator extends a_2 {

    public static void read(ActivityListFragment target) {
        // Arguments must already be set, as build does; calling read on a fragment created any
        // other way leaves args null and fails at the first lookup.
        Bundle args = target.getArguments();
        ActivityListFragment.ActivityType activityType = (ActivityListFragment.ActivityType) args.getSerializable("activityType");
        a_2.checkRequire(activityType, "activityType");
        target.activityType = activityType;
        boolean hasShadow = args.getBoolean("hasShadow");
        a_2.checkRequire(hasShadow, "hasShadow");
        target.setHasShadow(hasShadow);
    }

    public static Builder newBuilder(ActivityListFragment.ActivityType activityType, boolean hasShadow) {
        Builder builder = new Builder();
        builder.activityType = activityType;
        builder.hasShadow = hasShadow;
        return builder;
    }

    public static final class Builder {
        private ActivityListFragment.ActivityType activityType;
        private boolean hasShadow;

        private Builder() {
        }

        public final ActivityListFragment build() {
            ActivityListFragment fragment = new ActivityListFragment();
            Bundle args = new Bundle();
            args.putSerializable("activityType", activityType);
            args.putBoolean("hasShadow", hasShadow);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
