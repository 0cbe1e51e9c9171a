/*
 * Creates LetUseTicketDialog instances through a Builder obtained from newBuilder, whose build
 * attaches an empty Bundle as the dialog's arguments.
 */
package com.bratetra.alrovio.ui.home.dialog.letuseticket;

import android.os.Bundle;

import vi.a_2;

public final class LetUseTicketDialogCreator extends a_2 {
  public static Builder newBuilder() {
    return new Builder();
  }

  public static void read(LetUseTicketDialog target) {
    target.getArguments();
  }

  public static final class Builder {
    /**
     * Private, so builders come only from newBuilder.
     */
    private Builder() {
    }

    public LetUseTicketDialog build() {
      LetUseTicketDialog fragment = new LetUseTicketDialog();
      fragment.setArguments(new Bundle());
      return fragment;
    }
  }
}
