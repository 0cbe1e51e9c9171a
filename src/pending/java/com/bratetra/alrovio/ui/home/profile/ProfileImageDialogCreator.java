/*
 * Carries a ProfileImageDialog's image URL and owner flag through its argument Bundle.
 * Builder.build writes both under fixed keys, and read copies them back through the dialog's
 * setters, so the key strings in both methods must stay identical.
 */
package com.bratetra.alrovio.ui.home.profile;

import android.os.Bundle;

import d.t.a.b_2;

public final class ProfileImageDialogCreator extends b_2 {
  public static void read(com.bratetra.alrovio.ui.home.profile.ProfileImageDialog value) {
    // This is null when arguments were never set, which makes the next call throw.
    Bundle bundle = value.getArguments();
    String imageUrl = bundle.getString("imageUrl");
    checkRequire(imageUrl, "imageUrl");
    value.setImageUrl(imageUrl);
    // A missing owner key reads as false, per Bundle.getBoolean.
    boolean owner = bundle.getBoolean("owner");
    checkRequire(owner, "owner");
    value.setOwner(owner);
  }

  public static Builder newBuilder(String imageUrl, boolean owner) {
    Builder builder = new Builder();
    builder.imageUrl = imageUrl;
    builder.owner = owner;
    return builder;
  }

  public static final class Builder {
    public String imageUrl;

    public boolean owner;

    public Builder() {
    }

    public com.bratetra.alrovio.ui.home.profile.ProfileImageDialog build() {
      com.bratetra.alrovio.ui.home.profile.ProfileImageDialog fragment = new com.bratetra.alrovio.ui.home.profile.ProfileImageDialog();
      Bundle bundle = new Bundle();
      bundle.putString("imageUrl", imageUrl);
      bundle.putBoolean("owner", owner);
      fragment.setArguments(bundle);
      return fragment;
    }
  }
}
