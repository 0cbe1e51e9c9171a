/*
 * Creates GotMissionRewardDialog instances whose arguments are an empty Bundle; read fetches the
 * target's arguments without taking any values from them.
 */
package com.bratetra.alrovio.ui.missionlist;

import android.os.Bundle;

public final class GotMissionRewardDialogCreator {

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {

    private Builder() {}

    public GotMissionRewardDialog build() {
      GotMissionRewardDialog fragment = new GotMissionRewardDialog();
      // The Bundle is attached even though it is empty, so the dialog's getArguments returns a
      // Bundle rather than null.
      fragment.setArguments(new Bundle());
      return fragment;
    }
  }

  public static void read(GotMissionRewardDialog target) {
    target.getArguments();
  }
}
