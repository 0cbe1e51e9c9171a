package com.bratetra.alrovio.ui.search;

import android.os.Bundle;

import d.w.a.b_2;

public final class PremiumSearchDialogCreator extends b_2 {

    /**
     * Reads the arguments Bundle of the target object.
     *
     * @param target should be same type with newInstance's return type.
     */
    public static void read(PremiumSearchDialog target) {
        // Only the arguments Bundle is fetched; no fields are copied from it, since the builder
        // puts nothing into it.
        target.getArguments();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder() {
        }

        public PremiumSearchDialog build() {
            PremiumSearchDialog fragment = new PremiumSearchDialog();
            // An empty Bundle still gets set, so read() finds a non-null arguments Bundle on
            // fragments built here.
            fragment.setArguments(new Bundle());
            return fragment;
        }

    }
}
