package com.bratetra.alrovio.ui.Profile;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards each click to the fragment's _lambda$showProfileEditButton$11, and keeps the fragment
 * referenced while the view holds this listener.
 */
final class ShowProfileEditButtonClick11 implements View.OnClickListener {
  private final ProfileFragment fragment;

  private ShowProfileEditButtonClick11(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener lambdaFactory$(ProfileFragment fragment) {
    return new ShowProfileEditButtonClick11(fragment);
  }

  @Override
  @LambdaForm$Hidden
  public final void onClick(View view) {
    this.fragment._lambda$showProfileEditButton$11(view);
  }
}
