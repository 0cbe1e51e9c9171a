/*
 * Hands every click, together with the clicked view, to ProfileFragment's _lambda$onCreateView$8
 * method.
 */
package com.bratetra.alrovio.ui.Profile;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class OnCreateViewClick8 implements View.OnClickListener {
  private final ProfileFragment fragment;

  private OnCreateViewClick8(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The constructor is private, so this factory is the only way to build the listener.
   */
  public static View.OnClickListener lambdaFactory$(ProfileFragment fragment) {
    return new OnCreateViewClick8(fragment);
  }

  @Override
  @LambdaForm$Hidden
  public final void onClick(View view) {
    this.fragment._lambda$onCreateView$8(view);
  }
}
