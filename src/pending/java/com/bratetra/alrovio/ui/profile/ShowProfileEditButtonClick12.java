package com.bratetra.alrovio.ui.Profile;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards each click to the fragment's _lambda$showProfileEditButton$12, and keeps the fragment
 * referenced while the view holds this listener.
 */
final class ShowProfileEditButtonClick12 implements View.OnClickListener {
  private final ProfileFragment fragment;

  private ShowProfileEditButtonClick12(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener lambdaFactory$(ProfileFragment fragment) {
    return new ShowProfileEditButtonClick12(fragment);
  }

  @Override
  @LambdaForm$Hidden
  public final void onClick(View view) {
    this.fragment._lambda$showProfileEditButton$12(view);
  }
}
